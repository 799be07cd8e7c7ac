// Stand-in for the Adjust SDK (v4 API): takes the calls, sends nothing; no attribution ever arrives.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private Adjust() {}

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /** No attribution here, so no Adjust id. */
    public static String getAdid() {
        return null;
    }

    /**
     * The event is dropped here; the real SDK queues it and sends it to Adjust.
     */
    public static void trackEvent(AdjustEvent event) {
    }

    /** Play services' advertising id is not available here, so the listener is never called. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
    }
}
