/*
 * Declares the calls the common SDK makes on a channel plug-in, handing each the game's Activity
 * where one is needed. Results of init, login and relogin come back later through the
 * CommonSdkCallBack and ImplCallback given to init, so init is the call that wires a plug-in to
 * its host.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;

/** What the common SDK asks of every channel plug-in. */
public interface CommonInterface {

    void init(Activity context, CommonSdkInitInfo initData, CommonSdkCallBack back, ImplCallback callback);

    void initNoPermission(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack back);

    void login(Activity activity, CommonSdkLoginInfo info);

    void reLogin(Activity activity, CommonSdkLoginInfo info);

    void charge(Activity activity, CommonSdkChargeInfo info);

    ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity);

    boolean isNeedChargeSign();

    void submitExtendData(Activity activity, CommonSdkExtendData extendData);

    boolean hasExitView();

    boolean showExitView(Activity activity);

    boolean showPersonView(Activity activity);

    boolean getAdult(Activity activity);

    void controlFlow(Activity context, boolean status);

    String getChannelID();

    String getVersionName();

    String getUserId();

    void setDebug(boolean isDebug);

    void DoRelease(Activity activity);
}
