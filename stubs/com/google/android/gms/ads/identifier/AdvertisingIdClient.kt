// Stand-in for the Google Play services advertising-id client, an ad service not served here.
// It answers with an id it makes itself once per process: a random UUID.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

class AdvertisingIdClient {
    class Info(val id: String?)

    companion object {
        private val processId = UUID.randomUUID().toString()

        @JvmStatic
        fun getAdvertisingIdInfo(@Suppress("UNUSED_PARAMETER") context: Context): Info = Info(processId)
    }
}
