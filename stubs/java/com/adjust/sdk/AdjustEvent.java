// Stand-in for the Adjust SDK (v4 API): takes the calls, sends nothing; no attribution ever arrives.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    /**
     * Ignored here; the real SDK keeps the pair and sends it with the event.
     */
    public void addCallbackParameter(String key, String value) {
    }
}
