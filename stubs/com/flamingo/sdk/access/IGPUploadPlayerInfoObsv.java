// Stand-in for the channel SDK com.flamingo.sdk.access (a sign-in and billing service, not rebuilt here).
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {

    void onUploadFinish(GPUploadPlayerInfoResult result);
}
