// Stand-in for Firebase Analytics: events are taken and sent nowhere.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics internal constructor() {
    /**
     * Empty body, so every event is dropped, where Firebase Analytics would log it.
     */
    fun logEvent(name: String, params: Bundle?) {
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun param(key: String, value: Double) {
        bundle.putDouble(key, value)
    }
}
