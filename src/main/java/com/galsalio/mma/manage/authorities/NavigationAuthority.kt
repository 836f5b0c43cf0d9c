/*
 * Starts an activity and finishes the current one on the main dispatcher. A pending intent held by
 * this singleton is used before the one passed in, and it is cleared after use so it fires only
 * once.
 */
package com.galsalio.mma.manage.authorities

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class NavigationAuthority
@Inject constructor() {

    var navigationIntent: Intent? = null

    private val dispatcher: CoroutineContext = Dispatchers.Main.immediate

    fun navigate(activity: Activity, intent: Intent? = null, isFromCache: Boolean = false) {
        // Each call uses a new scope that is not tied to the activity's lifecycle.
        CoroutineScope(SupervisorJob()).launch(dispatcher) {
            // Navigation from cache waits one second first.
            if (isFromCache) delay(1000)
            // A stored navigation intent takes precedence over the given one
            navigationIntent?.let {
                activity.startActivity(it)
                navigationIntent = null
                activity.finish()
            } ?: intent?.let {
                activity.startActivity(it)
                activity.finish()
            }
        }
    }
}
