package com.galsalio.mma.manage.authorities

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.galsalio.mma.manage.authorities.model.IAuthority
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Fills deeplinkData from Facebook's deferred app link. Without an application id, offline, or
 * when the answer holds no link, nothing is written.
 */
class FacebookAuthority @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uniformResourceLocatorData: UniformResourceLocatorData
) : IAuthority {

    override suspend fun authorize(firebaseAuthority: FirebaseAuthority) {
        val applicationId = firebaseAuthority.facebookApplicationId?.takeIf { it.isNotBlank() } ?: return
        val response = try {
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(firebaseAuthority.facebookClientToken)
            FacebookSdk.sdkInitialize(context)
            val parameters = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                AttributionIdentifiers.getAttributionIdentifiers(context),
                AppEventsLogger.getAnonymousAppDeviceGUID(context),
                FacebookSdk.getLimitEventAndDataUsage(context),
                context
            ).put(EVENT, DEFERRED_APP_LINK)
            // A slow network must not hold up the rest of the collection.
            withTimeoutOrNull(TIMEOUT_MILLIS) {
                runInterruptible {
                    GraphRequest.newPostRequest(null, "$applicationId/activities", parameters, null).executeAndWait()
                }
            }
        } catch (_: Exception) {
            null
        }
        response?.jsonObject?.optString(APPLINK_ARGS)?.takeIf { it.isNotEmpty() }?.let { arguments ->
            JSONObject(arguments).optString(TARGET_URL).takeIf { it.isNotEmpty() }?.let {
                uniformResourceLocatorData.deeplinkData = it
            }
        }
    }

    private companion object {
        const val EVENT = "event"
        const val DEFERRED_APP_LINK = "DEFERRED_APP_LINK"
        const val APPLINK_ARGS = "applink_args"
        const val TARGET_URL = "target_url"
        const val TIMEOUT_MILLIS = 10_000L
    }
}
