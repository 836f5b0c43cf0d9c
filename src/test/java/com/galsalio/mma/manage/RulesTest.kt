package com.galsalio.mma.manage

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.authorities.NavigationAuthority
import com.galsalio.mma.manage.authorities.ReferrerAuthorityHelper
import com.galsalio.mma.manage.logic.data.SymbolsPreferences
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.symbol.Symbol
import com.galsalio.mma.manage.presenter.main.PharaohViewModel
import com.galsalio.mma.manage.presenter.theme.formatted
import com.galsalio.mma.manage.solid_values.SolidValues.ReferrerAuthorityValues.UTM_CONTENT
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun symbolDrawsOnlySwitchedOnSymbols() {
        Symbol.reset()
        val drawn = Symbol.getList(200, "0000000101").map { it.imageResource }.toSet()
        assertEquals(setOf(R.drawable.ten, R.drawable.queen), drawn)
        Symbol.reset()
        assertEquals(10, Symbol.getList(200, "0000000000").map { it.imageResource }.toSet().size)
        Symbol.reset()
    }

    @Test
    fun statusStringRoundTripsThroughThePreferences() {
        assertEquals("1111111111", SymbolsPreferences(context).symbolsToggleStatus)
        SymbolsPreferences(context).symbolsToggleStatus = "0000000101"
        val viewModel = PharaohViewModel(SymbolsPreferences(context))
        assertEquals(listOf(true, false, true) + List(7) { false }, viewModel.uiState.value.symbolsToggleStatus)
        viewModel.handleUiAction(PharaohUiAction.ToggleSymbolStatus(1))
        assertEquals("0000000111", SymbolsPreferences(context).symbolsToggleStatus)
    }

    @Test
    fun formattedShowsTwoDecimals() {
        assertEquals("1.50", 1.5f.formatted())
        assertEquals("3.00", 3f.formatted())
        assertEquals("2.35", 2.345f.formatted())
        assertEquals("0.13", 0.125f.formatted())
    }

    @Test
    fun referrerWithoutMarkerOrWithBadContentGivesNothing() {
        FirebaseRemoteConfig.serverValues = mapOf(FirebaseAuthority.F_KEY to "abc")
        val firebaseAuthority = firebaseAuthority(UniformResourceLocatorData())
        assertNull(runBlocking { firebaseAuthority.obtainUniformResourceLocator(this) })
        val helper = ReferrerAuthorityHelper()
        val source = """{"source":"{\"data\":\"00ff\",\"nonce\":\"00ff\"}"}"""
        for (referrer in listOf("utm_source=store", "$UTM_CONTENT{bad", "$UTM_CONTENT{\"other\":1}", UTM_CONTENT + URLEncoder.encode(source, "UTF-8"))) {
            assertNull(referrer, helper.parseReferrerToJson(referrer, firebaseAuthority))
        }
        val answer = runBlocking {
            suspendCoroutine { continuation ->
                helper.getInstallReferrerStateListener(InstallReferrerClient.newBuilder(context).build(), continuation, firebaseAuthority).apply {
                    onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE)
                    onInstallReferrerServiceDisconnected()
                }
            }
        }
        assertNull(answer)
    }

    @Test
    fun navigationGivesAStoredIntentPrecedenceAndCachedStartsWait() {
        val navigationAuthority = NavigationAuthority()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigationAuthority.navigationIntent = Intent("stored")
        navigationAuthority.navigate(activity, Intent("given"))
        assertEquals("stored", shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(navigationAuthority.navigationIntent)
        assertTrue(activity.isFinishing)

        val cached = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigationAuthority.navigate(cached, Intent("given"), isFromCache = true)
        idle(999)
        assertNull(shadowOf(cached).nextStartedActivity)
        idle(1)
        assertEquals("given", shadowOf(cached).nextStartedActivity.action)
    }
}
