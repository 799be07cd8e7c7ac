// Stand-in for the Facebook SDK app events: takes the calls, sends nothing.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart";
    public static final String EVENT_NAME_SUBSCRIBE = "Subscribe";

    private AppEventsConstants() {}
}
