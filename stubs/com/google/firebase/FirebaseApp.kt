// Stand-in for FirebaseApp, not served here: it only keeps the application context for the
// remote-configuration stand-in.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext).also { defaultApp = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(defaultApp) { "FirebaseApp is not initialized" }
    }
}
