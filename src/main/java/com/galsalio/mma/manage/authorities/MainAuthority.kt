/*
 * Collects data in two stages. First, referrer authorization and the advertising id lookup run at
 * the same time in the caller's scope, and the id is written to the shared
 * UniformResourceLocatorData. Once both finish, Facebook authorization runs on the IO dispatcher.
 * Both authorizations get the same FirebaseAuthority.
 */
package com.galsalio.mma.manage.authorities

import android.content.Context
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class MainAuthority
@Inject constructor(
    @ApplicationContext private val context: Context,
    internal val facebookAuthority: FacebookAuthority,
    private val referrerAuthority: ReferrerAuthority,
    private val uniformResourceLocatorData: UniformResourceLocatorData
) {
    // Suspends until all three steps finish; a failure in referrer authorization is rethrown by
    // awaitAll and stops Facebook from running.
    suspend fun collect(coroutineScope: CoroutineScope, firebaseAuthority:FirebaseAuthority) {
            listOf(
                coroutineScope.async { referrerAuthority.authorize(firebaseAuthority) },
                coroutineScope.async { uniformResourceLocatorData.googleAdId = googleAdvertisementId(this).await() },
            ).awaitAll()
        // Facebook runs only after the referrer and the ad id are done
        withContext(Dispatchers.IO) { facebookAuthority.authorize(firebaseAuthority) }
    }
    private fun googleAdvertisementId(coroutineScope: CoroutineScope): Deferred<String?> {
        return coroutineScope.async {
        // Any exception gives null, so a failed lookup stores a null id instead of failing
        // collect.
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (exception: Exception) {
            null
        }
        }
    }

}
