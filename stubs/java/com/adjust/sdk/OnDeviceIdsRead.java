// Stand-in for the Adjust SDK (v4 API): takes the calls, sends nothing; no attribution ever arrives.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
