// Stand-in for the Adjust SDK (v4 API): takes the calls, sends nothing; no attribution ever arrives.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String URL_STRATEGY_CHINA = "url_strategy_china";

    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }

    public void setUrlStrategy(String urlStrategy) {
    }

    /**
     * The listener is not kept, so it is never called; the real SDK calls it when attribution
     * arrives.
     */
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }
}
