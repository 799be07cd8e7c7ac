// Stand-in for Firebase (core): nothing is initialized or sent.
package com.google.firebase

import android.content.Context

object Firebase

class FirebaseApp private constructor() {
    companion object {
        /**
         * Never null here, unlike FirebaseApp, which returns null when it finds no options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = FirebaseApp()
    }
}
