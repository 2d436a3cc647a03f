// Stand-in for the channel SDK com.flamingo.sdk.access (a sign-in and billing service, not rebuilt here).
// All in memory, no UI and no network: it keeps what it is handed so that a caller can read it back.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GPApiStandIn implements IGPApi {

    public String appId;
    /** 0 lets login and reLogin open a session; 1 makes them fail. */
    public int loginErrCode = 0;
    /** 1 is the player confirming the exit dialog. */
    public int exitResultCode = 1;
    public GPSDKGamePayment lastPayment;
    public final List<GPSDKPlayerInfo> playerInfos = new ArrayList<>();

    private IGPSDKInnerEventObserver innerEventObserver;
    private long nextUin = 100001;
    private String uin;
    private String token;
    private String accountName;

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    /** A channel app id is a number, and the key must be given: else 2, a configuration error. */
    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        this.appId = appId;
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = appId != null && appId.matches("\\d+") && !TextUtils.isEmpty(appKey) ? 0 : 2;
        obsv.onInitFinish(result);
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerEventObserver = observer;
    }

    @Override
    public void login(Context context, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = loginErrCode;
        if (loginErrCode == 0) {
            uin = String.valueOf(nextUin++);
            token = UUID.randomUUID().toString();
            accountName = "gp" + uin;
        }
        obsv.onFinish(result);
    }

    @Override
    public void reLogin(Context context, IGPUserObsv obsv) {
        login(context, obsv);
    }

    /** The SDK's own logout button. */
    public void logout() {
        uin = token = accountName = null;
        innerEventObserver.onSdkLogout();
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    /** Nothing is ever charged: the payment is kept and answered unpaid. */
    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        lastPayment = payment;
        obsv.onPayFinish(new GPPayResult());
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        playerInfos.add(info);
        obsv.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = exitResultCode;
        obsv.onExitFinish(result);
    }
}
