// Stand-in for the channel SDK com.flamingo.sdk.access (a sign-in and billing service, not rebuilt here).
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {

    void setLogOpen(boolean open);

    void onCreate(Activity activity);

    void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv);

    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

    void login(Context context, IGPUserObsv obsv);

    void reLogin(Context context, IGPUserObsv obsv);

    String getLoginUin();

    String getLoginToken();

    String getAccountName();

    void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

    void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);

    void exit(IGPExitObsv obsv);
}
