// Stand-in for Firebase Remote Config, a server not served here. It serves the defaults from the
// app's XML and finds no server: a fetch fails unless a test has set serverValues, the values that
// a server would send.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text.trim() }
                }
            }
        }
        return Task(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        // A fetch with no server completes with false here. The real fetchAndActivate task fails
        // instead.
        val fetched = serverValues ?: return Task(false)
        activated.clear()
        activated.putAll(fetched)
        return Task(true)
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    companion object {
        /** What a server would send; null means no server answers. Only a test sets it. */
        @JvmStatic
        var serverValues: Map<String, String>? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig(FirebaseApp.getInstance())
    }
}
