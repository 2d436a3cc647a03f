// Stand-in for the channel SDK com.flamingo.sdk.access (a sign-in and billing service, not rebuilt here).
package com.flamingo.sdk.access;

import android.content.Context;

public class GPApiFactory {

    private static IGPApi api;

    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        api = new GPApiStandIn();
        callback.onCallBack(api);
    }

    public static IGPApi getGPApi() {
        return api;
    }
}
