package com.brilalix.dalvotor;

import android.app.Activity;

import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;

import com.dalvotor.commonsdk_platformsdk.present.platformApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, played once: the game's common SDK loads the plug-in and runs one session
 * through its interfaces, against the channel SDK stand-in in stubs/. Run it with
 * mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playOneSession() {
        // Routes android.util.Log output, including Logger.d lines, to the console next to the
        // printlns.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        platformApi api = new platformApi();

        api.init(activity, new CommonSdkInitInfo(), new CommonSdkCallBack() {
            @Override
            public void initOnFinish(String message, int code) {
                System.out.println("host: initOnFinish(" + message + ", " + code + ")");
            }

            @Override
            public void loginOnFinish(String message, int code) {
                System.out.println("host: loginOnFinish(" + message + ", " + code + ")");
            }

            @Override
            public void ReloginOnFinish(String message, int code) {
                System.out.println("host: ReloginOnFinish(" + message + ", " + code + ")");
            }
        }, (uid, userName, data, ext1, ext2) -> {
            System.out.println("host: onLoginSuccess(" + uid + ", " + userName + ", " + data + ")");
            // Stores the uid where getUserId reads it, so the line printed near the end shows the
            // latest login.
            CommonBackLoginInfo.getInstance().userId = uid;
        });
        // The factory holds an instance only once getGPApiForMarshmellow has run, so this read
        // must follow api.init; the cast relies on the stubs supplying GPApiStandIn.
        GPApiStandIn sdk = (GPApiStandIn) GPApiFactory.getGPApi();
        api.login(activity, new CommonSdkLoginInfo());

        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setRoleId("r1");
        role.setRoleName("Ayla");
        role.setRoleLevel("1");
        role.setServceId("3");
        role.setServceName("S3");
        role.setUserMoney("120");
        role.setVipLevel("0");
        role.setPartyname("Dawn");
        api.roleCreate(activity, role);
        api.submitExtendData(activity, role);
        role.setRoleLevel("2");
        api.roleLevelUpdate(activity, role);
        // Three entries in call order, roleCreate type 102, submitExtendData 100, roleLevelUpdate
        // 101; the first two keep level 1 because setRoleLevel replaced the role's string only
        // after they were built.
        for (GPSDKPlayerInfo p : sdk.playerInfos) {
            System.out.println("sdk got player info: type " + p.mType + ", " + p.mPlayerId + " " + p.mPlayerNickName
                    + " level " + p.mGameLevel + ", server " + p.mServerId + " " + p.mServerName + ", balance " + p.mBalance);
        }

        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setProductName("60 gems");
        charge.setProductId("gems60");
        charge.setOrderId("order-1");
        charge.setAmount(600);
        api.charge(activity, charge);
        GPSDKGamePayment pay = sdk.lastPayment;
        System.out.println("sdk got payment: " + pay.mItemName + " (" + pay.mItemId + ") x" + pay.mItemCount + " at "
                + pay.mItemPrice + ", order " + pay.mSerialNumber + ", game " + pay.mReserved + ", role "
                + pay.mPlayerId + " on " + pay.mServerId + ", rate " + pay.mRate);

        api.reLogin(activity, new CommonSdkLoginInfo());
        sdk.logout();
        System.out.println("channel " + api.getChannelID() + ", version " + api.getVersionName() + ", user " + api.getUserId());
        api.showExitView(activity);
        System.out.println("exit dialog confirmed, activity finishing: " + activity.isFinishing());
    }
}
