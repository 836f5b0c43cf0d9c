package com.galsalio.mma.manage.authorities

import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.uniform_resource_locator.factory.UniformResourceLocatorFactory
import com.galsalio.mma.manage.utils.Encoder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the remote configuration, whose defaults are R.xml.config_values, and hands its values to
 * the URL factory.
 */
class FirebaseAuthority @Inject constructor(
    private val uniformResourceLocatorFactory: UniformResourceLocatorFactory,
    private val encoder: Encoder
) {
    /** The web screen's base link; blank means the game. */
    var link: String? = null
        private set
    /** The hex key that ReferrerAuthorityHelper decrypts the install referrer with. */
    var fKey: String? = null
        private set
    var facebookApplicationId: String? = null
        private set
    var facebookClientToken: String? = null
        private set

    /** The web URL made from the remote link and the collected data, or null when no link is set. */
    suspend fun obtainUniformResourceLocator(coroutineScope: CoroutineScope): String? {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.config_values)
        // A failed fetch leaves the defaults in force.
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate().addOnCompleteListener { continuation.resume(Unit) }
        }
        link = remoteConfig.getString(LINK)
        fKey = remoteConfig.getString(F_KEY)
        facebookApplicationId = remoteConfig.getString(FACEBOOK_APPLICATION_ID)
        facebookClientToken = remoteConfig.getString(FACEBOOK_CLIENT_TOKEN)
        if (!encoder.isNotNull(link)) return null
        return uniformResourceLocatorFactory.collectDataAndCreate(coroutineScope, this)
    }

    companion object {
        const val LINK = "link"
        const val F_KEY = "f_key"
        const val FACEBOOK_APPLICATION_ID = "facebook_app_id"
        const val FACEBOOK_CLIENT_TOKEN = "facebook_client_token"
    }
}
