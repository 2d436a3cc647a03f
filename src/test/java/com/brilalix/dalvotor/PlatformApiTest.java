package com.brilalix.dalvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;

import com.dalvotor.commonsdk_platformsdk.present.platformApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest {

    /**
     * JUnit makes a new instance per test, so calls and api start fresh; CommonBackLoginInfo and
     * the factory's instance are static and outlive a test.
     */
    private final List<String> calls = new ArrayList<>();
    private final platformApi api = new platformApi();
    private Activity activity;
    private JSONObject loginData;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private GPApiStandIn init() {
        api.init(activity, null, new CommonSdkCallBack() {
            @Override
            public void initOnFinish(String message, int code) {
                calls.add("init " + message + " " + code);
            }

            @Override
            public void loginOnFinish(String message, int code) {
                calls.add("login " + message + " " + code);
            }

            @Override
            public void ReloginOnFinish(String message, int code) {
                calls.add("relogin " + message + " " + code);
            }
        }, (uid, userName, data, ext1, ext2) -> {
            calls.add("success " + uid + " " + userName);
            loginData = data;
        });
        // Read after init because the factory holds an instance only once getGPApiForMarshmellow
        // has run.
        return (GPApiStandIn) GPApiFactory.getGPApi();
    }

    private static CommonSdkExtendData role(String serverId, String money) {
        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setRoleId("r1");
        role.setRoleName("Ayla");
        role.setRoleLevel("5");
        role.setServceId(serverId);
        role.setServceName("S7");
        role.setUserMoney(money);
        role.setVipLevel("2");
        role.setPartyname("Dawn");
        return role;
    }

    @Test
    public void initHandsTheAppIdWithoutItsPrefix() {
        GPApiStandIn sdk = init();
        assertEquals(List.of("init 初始化成功 0"), calls);
        assertEquals("112233", sdk.appId);
    }

    @Test
    public void initFailsWithoutAppMetaData() throws Exception {
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        // With both keys gone, init is expected to report code -1 through initOnFinish.
        metaData.remove("dalvotor_guopan_appid");
        metaData.remove("dalvotor_guopan_appkey");
        init();
        assertEquals(List.of("init 初始化失败 -1"), calls);
    }

    @Test
    public void loginAfterInitReportsTheSdkSession() throws Exception {
        GPApiStandIn sdk = init();
        api.login(activity, null);
        assertEquals("success " + sdk.getLoginUin() + " " + sdk.getAccountName(), calls.get(1));
        // The login JSON carries the SDK token and uin under token and game_uin.
        assertEquals(sdk.getLoginToken(), loginData.getString("token"));
        assertEquals(sdk.getLoginUin(), loginData.getString("game_uin"));
    }

    @Test
    public void loginBeforeInitIsRetriedUntilInitHasFinished() {
        // Login before init cannot finish at once; the plug-in is expected to retry on the main
        // looper.
        api.login(activity, null);
        GPApiStandIn sdk = init();
        assertEquals(1, calls.size());
        // Advancing the main looper clock by 1000 ms lets the queued retry run, now that init is
        // done; until then calls held only the init report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("success " + sdk.getLoginUin() + " " + sdk.getAccountName(), calls.get(1));
    }

    @Test
    public void loginFailureReportsMinusTwo() {
        init().loginErrCode = 1;
        api.login(activity, null);
        assertEquals(List.of("init 初始化成功 0", "login 登录失败 -2"), calls);
    }

    @Test
    public void reLoginOpensANewSessionAndSdkLogoutReportsARelogin() {
        GPApiStandIn sdk = init();
        api.login(activity, null);
        String first = sdk.getLoginUin();
        api.reLogin(activity, null);
        assertNotEquals(first, sdk.getLoginUin());
        assertEquals("success " + sdk.getLoginUin() + " " + sdk.getAccountName(), calls.get(2));
        sdk.logout();
        // logout fires the inner-event observer the plug-in registered, reported to the host as a
        // relogin with code 0.
        assertEquals("relogin 切换成功 0", calls.get(3));
    }

    @Test
    public void chargeTakesRoleFieldsFromTheLastUploadOverTheChargeInfo() {
        GPApiStandIn sdk = init();
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        info.setProductName("60 gems");
        info.setProductId("gems60");
        info.setOrderId("order-1");
        // 650 fen with no role uploaded yet, so c1, Bo, 9 and S9 are expected to come from the
        // charge info itself.
        info.setAmount(650);
        info.setRoleId("c1");
        info.setRoleName("Bo");
        info.setServerId("9");
        info.setServerName("S9");
        api.charge(activity, info);
        GPSDKGamePayment pay = sdk.lastPayment;
        // 9527 is the dalvotor_game_id meta-data, the same value getMetaMsg returns below.
        assertEquals(List.of("60 gems", "gems60", "order-1", "9527", "c1", "Bo", "9", "S9"), List.of(pay.mItemName,
                pay.mItemId, pay.mSerialNumber, pay.mReserved, pay.mPlayerId, pay.mPlayerNickName, pay.mServerId, pay.mServerName));
        assertEquals(6f, pay.mItemPrice, 0f);
        assertEquals(1, pay.mItemCount);
        assertEquals(10f, pay.mRate, 0f);

        // After an upload the same charge info should carry the uploaded role r1, Ayla, 7, S7
        // instead.
        api.submitExtendData(activity, role("7", "1"));
        api.charge(activity, info);
        pay = sdk.lastPayment;
        assertEquals(List.of("r1", "Ayla", "7", "S7"), List.of(pay.mPlayerId, pay.mPlayerNickName, pay.mServerId, pay.mServerName));
    }

    @Test
    public void roleUploadsCarryTheirTypeAndTheRoleFields() {
        GPApiStandIn sdk = init();
        // Server "007" becomes 7 and money "12.5" balance 12.5.
        api.submitExtendData(activity, role("007", "12.5"));
        // Non-numeric server "abc" is expected as 1 and empty money as balance 1.
        api.roleLevelUpdate(activity, role("abc", ""));
        api.roleCreate(activity, role("3", null));
        List<GPSDKPlayerInfo> infos = sdk.playerInfos;
        GPSDKPlayerInfo first = infos.get(0);
        assertEquals(List.of("5", "r1", "Ayla", "7", "S7", "2", "Dawn"), List.of(first.mGameLevel, first.mPlayerId,
                first.mPlayerNickName, first.mServerId, first.mServerName, first.mGameVipLevel, first.mPartyName));
        assertEquals(12.5f, first.mBalance, 0f);
        // Upload types follow the call: submitExtendData 100, roleLevelUpdate 101, roleCreate 102.
        assertEquals(List.of(100, 101, 102), List.of(first.mType, infos.get(1).mType, infos.get(2).mType));
        assertEquals("1", infos.get(1).mServerId);
        assertEquals(1f, infos.get(1).mBalance, 0f);
        // Unlike "abc" for the server, unparsable money gets no default and the exception reaches
        // the caller.
        assertThrows(NumberFormatException.class, () -> api.submitExtendData(activity, role("1", "lots")));
    }

    @Test
    public void confirmedExitUploadsTheExitTypeAndFinishesTheActivity() {
        GPApiStandIn sdk = init();
        assertTrue(api.hasExitView());
        // Role data is uploaded first, so entry 0 is that upload and entry 1 the exit upload of
        // type 103.
        api.submitExtendData(activity, role("7", "1"));
        assertTrue(api.showExitView(activity));
        assertEquals(103, sdk.playerInfos.get(1).mType);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherExitCodeLeavesTheActivityAndUploadsNothingWithoutRoleData() {
        GPApiStandIn sdk = init();
        // With code 0 and no role ever uploaded, nothing reaches uploadPlayerInfo and the Activity
        // stays open.
        sdk.exitResultCode = 0;
        api.showExitView(activity);
        assertTrue(sdk.playerInfos.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void channelInfo() {
        // Sets the shared singleton directly; getUserId should return it unchanged, with no login.
        CommonBackLoginInfo.getInstance().userId = "100001";
        assertEquals("guopan", api.getChannelID());
        assertEquals("100001", api.getUserId());
    }

    @Test
    public void getMetaMsgCutsOnlyTheWholePrefix() {
        assertEquals("A1B2C3D4E5F6", platformApi.getMetaMsg(activity, "dalvotor_guopan_appkey"));
        assertEquals("9527", platformApi.getMetaMsg(activity, "dalvotor_game_id"));
        // A missing key gives the four-letter text null, not a null reference, so a null check
        // would not catch it.
        assertEquals("null", platformApi.getMetaMsg(activity, "dalvotor_missing"));
    }
}
