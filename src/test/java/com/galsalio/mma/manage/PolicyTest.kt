package com.galsalio.mma.manage

import android.webkit.WebView
import com.galsalio.mma.manage.host.findView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyTest {
    @Test
    fun policyPageLoadsAndItsButtonStepsBackBeforeLeaving() {
        val activity = openGame()
        clickables(activity).minBy { it.boundsInWindow.left + it.boundsInWindow.top }.click()
        val webView = findView(activity.window.decorView) { it is WebView } as WebView
        assertEquals("http://policy-host.example/storyofpharaoh/policy", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).setCanGoBack(true)
        homeButton(activity).click()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        shadowOf(webView).setCanGoBack(false)
        homeButton(activity).click()
        assertTrue(shows(activity, "Play"))
    }
}
