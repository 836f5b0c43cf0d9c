package com.galsalio.mma.manage

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.solid_values.SolidValues
import com.galsalio.mma.manage.start_screen.StartScreenActivity
import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage
import com.galsalio.mma.manage.wv.WVActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * serverValues lives on the stub's companion, so it is reset to keep the next test without a
     * server.
     */
    @After
    fun noServer() {
        FirebaseRemoteConfig.serverValues = null
    }

    private fun start() = Robolectric.buildActivity(StartScreenActivity::class.java).setup().get()

    @Test
    fun firstStartWithTheShippedDefaultsOpensTheGame() {
        // With no server values the fetch fails and only the defaults from the app's XML apply.
        // Those defaults lead to the game.
        val intent = awaitStartedActivity(start())
        assertEquals(PharaohActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun remoteLinkOpensTheWebScreenWithTheCollectedDataAndStoresTheUrl() {
        FirebaseRemoteConfig.serverValues = mapOf(
            FirebaseAuthority.LINK to "https://game.example/start",
            FirebaseAuthority.FACEBOOK_APPLICATION_ID to "1234",
            FirebaseAuthority.FACEBOOK_CLIENT_TOKEN to "token"
        )
        val intent = awaitStartedActivity(start())
        assertEquals(WVActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra(SolidValues.UniformResourceLocatorValues.KEY)!!
        assertTrue(url, url.startsWith("https://game.example/start?"))
        // The stub gives one id per process, so this equals the id put into the URL.
        assertTrue(url, url.contains(AdvertisingIdClient.getAdvertisingIdInfo(context).id!!))

        // Storage is checked only after the web screen has been built from the intent.
        Robolectric.buildActivity(WVActivity::class.java, intent).setup()
        assertEquals(url, UniformResourceLocatorStorage(context).fetchUniformResourceLocator())
    }

    @Test
    fun storedUrlOpensTheWebScreenAfterTheCacheDelay() {
        UniformResourceLocatorStorage(context).storeUniformResourceLocator("https://game.example/stored")
        val activity = start()
        // At 900 ms nothing has started yet, so the cached start comes later than that.
        idle(900)
        // nextStartedActivity consumes the intent, so the wait below sees only a later start.
        assertNull(shadowOf(activity).nextStartedActivity)
        val intent: Intent = awaitStartedActivity(activity)
        assertEquals(WVActivity::class.java.name, intent.component?.className)
        assertEquals("https://game.example/stored", intent.getStringExtra(SolidValues.UniformResourceLocatorValues.KEY))
    }
}
