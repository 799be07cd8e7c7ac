// Stand-in for BRV's global settings object (com.drake.brv.utils.BRV): the default click debounce.
package com.drake.brv.utils;

public class BRV {

    /** Milliseconds two clicks on the same item view must be apart; read by each new BindingAdapter. */
    public static long debounceClickInterval = 500;

    public static void setDebounceClickInterval(long interval) {
        debounceClickInterval = interval;
    }
}
