/*
 * Adapts the common SDK interfaces to the platform SDK reached through IGPApi. init reads the app
 * id and key from manifest meta-data, gets IGPApi asynchronously and starts SDK init. The init
 * observer sets the inited flag, and login waits on that flag by polling through a Handler. Login
 * results flow through mUserObsv to implCallback or mBack, while charge, exit and the role hooks
 * build payment or player-info objects. The role data from the most recent upload is kept and
 * reused by charge and by the exit flow.
 */
package com.dalvotor.commonsdk_platformsdk.present;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.IApplication;
import cn.dalvotor.commonsdk.api.IRoleDataAnaly;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.util.Logger;
import cn.dalvotor.commonsdk.util.PhoneInfoUtil;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import org.json.JSONException;
import org.json.JSONObject;

public class platformApi implements CommonInterface,  IApplication, IRoleDataAnaly {

    protected ImplCallback implCallback;
    private IGPApi mIGPApi;
    private Activity mActivity;
    private CommonSdkCallBack mBack;
    /**
     * Becomes true only when the init observer sees result code 0; login checks it to decide
     * between calling the SDK and scheduling a retry.
     */
    private boolean inited = false;

    /**
     * Code 0 marks the instance ready and reports success with 0. Codes 2 and 1 fall through into
     * case 3, so each logs its own message and every later one before failure is reported with -1.
     * Any other code logs nothing further and reports nothing.
     */
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

        @Override
        public void onInitFinish(GPSDKInitResult result) {
            Logger.d("GPSDKInitResult mInitErrCode: " + result.mInitErrCode);
            Logger.d("loginToken" + mIGPApi.getLoginToken());
            switch (result.mInitErrCode) {
                case 0:
                    Logger.d("初始化回调:初始化成功");
                    inited = true;
                    mBack.initOnFinish("初始化成功", 0);
                    break;
                case 2:
                    Logger.d("初始化回调:初始化配置错误");
                case 1:
                    Logger.d("初始化回调:游戏需要更新");
                case 3:
                    Logger.d("初始化回调:初始化网络错误");
                    mBack.initOnFinish("初始化失败", -1);
                    break;
                default:
                    break;
            }
        }
    };

    private String appKey;
    private String appId;

    @Override
    public void init(final Activity context, CommonSdkInitInfo initData, CommonSdkCallBack back, ImplCallback callback) {
        mActivity = context;
        mBack = back;
        implCallback = callback;
        appId = getMetaMsg(context, "dalvotor_guopan_appid");
        appKey = getMetaMsg(context, "dalvotor_guopan_appkey");
        GPApiFactory.getGPApiForMarshmellow(context, new Callback() {

            @Override
            public void onCallBack(IGPApi igpApi) {
                // Once the factory is ready, the API is fetched, created and initialized with
                // mInitObsv; the init outcome arrives later through that observer, not here.
                mIGPApi = GPApiFactory.getGPApi();
                mIGPApi.setLogOpen(true);
                mIGPApi.onCreate(context);
                mIGPApi.initSdk(context, appId, appKey, mInitObsv);
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkSwitchAccount() {

                    }

                    // An SDK-side logout is reported to the caller as a relogin with code 0; an
                    // SDK account switch triggers nothing here.
                    @Override
                    public void onSdkLogout() {
                        mBack.ReloginOnFinish("切换成功", 0);
                    }
                });

            }
        });
    }

    // 未初始化完成时延迟重试登录
    Handler mHandler = new Handler() {
        // Message 1000 re-enters login on the UI thread with null login info; since login posts
        // the same message again while inited is false, this polls once a second until init
        // succeeds.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        login(mActivity, null);
                    }
                });
            }
        }
    };

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        mActivity = activity;
        Logger.d("登陆");
        if (inited) {
            mIGPApi.login(activity.getApplication(), mUserObsv);
        } else {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
        }
    }


    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        mActivity = activity;
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = info.getProductName();
        payment.mPaymentDes = info.getProductName();
        // The charge amount is divided by 100 before being sent as the item price, and the item
        // count is fixed at 1.
        payment.mItemPrice = info.getAmount() / 100;
        payment.mItemCount = 1;
        payment.mCurrentActivity = activity;
        payment.mSerialNumber = info.getOrderId();
        payment.mItemId = info.getProductId();
        // The reserved field carries the game id read from the activity.
        payment.mReserved = PhoneInfoUtil.getGameId(activity);
        // Role and server fields come from the role data last passed through getPlayUserInfo when
        // there is any, otherwise from the charge info itself.
        payment.mPlayerId = mCommonSdkExtendData != null ? mCommonSdkExtendData.getRoleId() : info.getRoleId();
        payment.mPlayerNickName = mCommonSdkExtendData != null ? mCommonSdkExtendData.getRoleName() : info.getRoleName();
        payment.mServerId = mCommonSdkExtendData != null ? mCommonSdkExtendData.getServceId() : info.getServerId();
        payment.mServerName = mCommonSdkExtendData != null ? mCommonSdkExtendData.getServceName() : info.getServerName();
        //充值比率
        payment.mRate = 10;

        mIGPApi.buy(payment, new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult gpPayResult) {

            }
        });
    }

    /**
     * Returning true pairs with showExitView, which opens the SDK's own exit flow.
     */
    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {

        // The SDK exit flow is opened and true is returned at once, before the user answers. When
        // the flow finishes, the last role data, if any, is uploaded with type 103, and result
        // code 1 then kills the process.
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {
                if(mCommonSdkExtendData!=null){
                    mIGPApi.uploadPlayerInfo(getPlayUserInfo(mCommonSdkExtendData,103), new IGPUploadPlayerInfoObsv() {
                        @Override
                        public void onUploadFinish(GPUploadPlayerInfoResult result) {
                        }
                    });
                }
                if(result.mResultCode == 1){
                    android.os.Process.killProcess(android.os.Process.myPid());
                    mActivity.finish();
                }
            }
        });

        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        mActivity = activity;
        return false;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        mActivity = activity;
        // The relogin outcome arrives in mUserObsv, the same observer login uses.
        mIGPApi.reLogin(activity.getApplication(), mUserObsv);
    }


    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Role data is uploaded with type 100 here; level changes use 101, role creation 102 and
        // the exit flow 103. The result is only logged.
        mIGPApi.uploadPlayerInfo(getPlayUserInfo(extendData,100), new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if(result.mResultCode==0){
                    Logger.d("果盘上传角色数据成功");
                }else {
                    Logger.d("果盘上传角色数据失败");
                }
            }
        });
    }


    /**
     * Holds the role data from the latest getPlayUserInfo call; charge and the exit flow read it,
     * and it stays null until the first upload.
     */
    private CommonSdkExtendData mCommonSdkExtendData;
    /**
     * Besides building the player info, this stores extendData in mCommonSdkExtendData, so every
     * upload changes what later charges and exits send.
     */
    public GPSDKPlayerInfo getPlayUserInfo(CommonSdkExtendData extendData ,int type){
        mCommonSdkExtendData = extendData;
        GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
        playerInfo.mType = type;
        playerInfo.mGameLevel = extendData.getRoleLevel();
        playerInfo.mPlayerId = extendData.getRoleId();
        playerInfo.mPlayerNickName = extendData.getRoleName();
        // A server id that does not parse as an int falls back to 1, so "s12" is sent as "1",
        // while "007" goes through the int and is sent as "7".
        int serverId = 1;
        try {
            serverId = Integer.parseInt(extendData.getServceId());
        }catch (Exception e){

        }
        playerInfo.mServerId = serverId+"";
        playerInfo.mServerName = extendData.getServceName();
        // A null or empty money string gives a balance of 1; any other string is parsed as a
        // float.
        playerInfo.mBalance = !TextUtils.isEmpty(extendData.getUserMoney()) ? Float.parseFloat(extendData.getUserMoney()):1;
        playerInfo.mGameVipLevel = extendData.getVipLevel();
        playerInfo.mPartyName = extendData.getPartyname();
        return playerInfo;
    }

    @Override
    public void controlFlow(Activity context, boolean status) {

    }

    /**
     * The channel name and version are fixed strings returned to the common layer.
     */
    @Override
    public String getChannelID() {
        return "guopan";
    }

    @Override
    public String getVersionName() {
        return "4.2.0.1";
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void initNoPermission(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack back) {

    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {

    }

    @Override
    public String getUserId() {
        // The user id comes from the shared login-info singleton, not from the SDK.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean isNeedChargeSign() {
        return false;
    }

    @Override
    public void initGamesApi(Application application) {


    }
    /**
     * Handles login and relogin results. Code 0 packs the SDK token and uin into JSON and passes
     * uin, account name and that JSON to implCallback. Code 1 reports failure with -2 to mBack.
     * Every other code produces no callback.
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult result) {
            switch (result.mErrCode) {
                case 0:
                    JSONObject object = new JSONObject();
                    try {
                        object.put("token",mIGPApi.getLoginToken());
                        object.put("game_uin",mIGPApi.getLoginUin());
                        implCallback.onLoginSuccess(mIGPApi.getLoginUin(),mIGPApi.getAccountName(),object,null,null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    mBack.loginOnFinish("登录失败", -2);
                default:
                    break;
            }
        }
    };

    /**
     * Reads a value from the application's manifest meta-data and returns an empty string if the
     * package lookup fails. String.valueOf turns a missing key into the text "null", which is then
     * returned unchanged.
     */
    public static String getMetaMsg(Context context, String key) {
        String result = "";
        PackageManager pkgManager = context.getPackageManager();
        try {
            ApplicationInfo info = pkgManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = String.valueOf(info.metaData.get(key));
            // A leading "dalvotor" is stripped, so "dalvotor123" becomes "123". Values without the
            // prefix are returned unchanged.
            if (value.startsWith("dalvotor")) {
                result = value.substring("dalvotor".length());
            } else {
                result = value;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
        // Reports role creation with type 102; like every upload, it also replaces the stored role
        // data.
        mIGPApi.uploadPlayerInfo(getPlayUserInfo(extendData,102), new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if(result.mResultCode==0){
                    Logger.d("果盘上传角色数据成功");
                }else {
                    Logger.d("果盘上传角色数据失败");
                }
            }
        });
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
        // Reports a level change with type 101 and replaces the stored role data used by charge
        // and exit.
        mIGPApi.uploadPlayerInfo(getPlayUserInfo(extendData,101), new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if(result.mResultCode==0){
                    Logger.d("果盘上传角色数据成功");
                }else {
                    Logger.d("果盘上传角色数据失败");
                }
            }
        });
    }
}
