// Stand-in for the Facebook SDK app events: takes the calls, sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }
}
