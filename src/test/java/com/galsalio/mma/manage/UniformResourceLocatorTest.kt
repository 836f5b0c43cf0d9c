package com.galsalio.mma.manage

import androidx.test.core.app.ApplicationProvider
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import com.galsalio.mma.manage.utils.Encoder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniformResourceLocatorTest {
    @Test
    fun collectedDataGoesIntoTheUrlAndItsFieldsCanBeChanged() {
        val adId = AdvertisingIdClient.getAdvertisingIdInfo(ApplicationProvider.getApplicationContext()).id!!
        // The campaign is set before the URL is built. It must survive and appear form-encoded as
        // spring+sale.
        val data = UniformResourceLocatorData().apply { campaign.value = "spring sale" }
        FirebaseRemoteConfig.serverValues = mapOf(
            FirebaseAuthority.LINK to "https://game.example/start",
            FirebaseAuthority.FACEBOOK_APPLICATION_ID to "1234",
            FirebaseAuthority.FACEBOOK_CLIENT_TOKEN to "token"
        )
        // runBlocking supplies the coroutine scope. The !! fails the test on a null URL.
        val url = runBlocking { firebaseAuthority(data).obtainUniformResourceLocator(this) }!!

        // Obtaining the URL fills googleAdId into the shared data.
        assertEquals(adId, data.googleAdId)
        assertNull(data.deeplinkData)
        assertNull(data.accountId)
        assertEquals("spring sale", data.campaign.value)
        assertTrue(url, url.startsWith("https://game.example/start?"))
        assertTrue(url, url.contains(adId) && url.contains("spring+sale") && url.contains("${data.adId.key}="))

        val encoder = Encoder()
        // NOT_ID replaces the ad id's value and keeps the other fields.
        val withoutId = encoder.changeFieldValue(url, Encoder.Field.NOT_ID, "hidden")
        assertFalse(withoutId.contains(adId))
        assertTrue(withoutId.contains("hidden") && withoutId.contains("spring+sale"))
        val withSub = encoder.changeFieldValue(url, Encoder.Field.SUB_10, "sub")
        assertTrue(withSub.contains("sub") && withSub.contains(adId))
        // As this test holds, a CAMPAIGN change gives back the same URL.
        assertEquals(url, encoder.changeFieldValue(url, Encoder.Field.CAMPAIGN, "other"))
    }
}
