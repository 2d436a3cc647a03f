package cn.dalvotor.commonsdk.api;

/** Results of a plug-in's jobs, implemented by the host that loads it. */
public interface CommonSdkCallBack {

    /**
     * The plug-in tests expect code 0 for success and -1 for a failed init.
     */
    void initOnFinish(String message, int code);

    void loginOnFinish(String message, int code);

    void ReloginOnFinish(String message, int code);
}
