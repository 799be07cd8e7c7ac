/*
 * Logs Firebase Analytics events under a name the caller supplies, each with one "value"
 * parameter. The constants are event names that callers can pass.
 */
package com.video.videochat.utils

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

object FirebaseEventUtils {
    const val MANUAL_EVENT = "manual_event"
    const val MANUAL_RECHARGE_PURCHASE = "manual_recharge_purchase"
    const val MANUAL_VIP_PURCHASE = "manual_vip_purchase"

    fun reportEvent(name: String) {
        val firebaseAnalytics = Firebase.analytics
        val params = ParametersBuilder()
        params.param("value", 1L)
        firebaseAnalytics.logEvent(name, params.bundle)
    }

    fun reportEvent(name: String,price: Double) {
        val firebaseAnalytics = Firebase.analytics
        val params = ParametersBuilder()
        // This overload sends the price as a Double, while the single-argument overload always
        // sends 1 as a Long.
        params.param("value", price)
        firebaseAnalytics.logEvent(name, params.bundle)
    }
}
