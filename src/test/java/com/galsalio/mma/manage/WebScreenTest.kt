package com.galsalio.mma.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.galsalio.mma.manage.javascript.JSInterface
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.solid_values.SolidValues
import com.galsalio.mma.manage.solid_values.SolidValues.CommonActionProcessorValues.HTTPS
import com.galsalio.mma.manage.solid_values.SolidValues.CommonActionProcessorValues.JOIN_CHAT
import com.galsalio.mma.manage.solid_values.SolidValues.CommonActionProcessorValues.MAILTO
import com.galsalio.mma.manage.solid_values.SolidValues.CommonActionProcessorValues.TEL
import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage
import com.galsalio.mma.manage.wv.WVActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun open(url: String, notificationsAllowed: Boolean = true): WVActivity {
        // A granted permission means the screen asks nothing and loads at once.
        if (notificationsAllowed) shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(application, WVActivity::class.java).putExtra(SolidValues.UniformResourceLocatorValues.KEY, url)
        return Robolectric.buildActivity(WVActivity::class.java, intent).setup().get()
    }

    /**
     * The web view is the first child of the content view.
     */
    private fun webView(activity: Activity) = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView

    @Test
    fun loadsItsUrlAfterTheNotificationQuestionAndStoresOnlyTheFirstUrl() {
        val first = open("https://game.example/first", notificationsAllowed = false)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first).lastRequestedPermission.requestedPermissions.single())
        // Nothing loads until the notification question is answered.
        assertNull(shadowOf(webView(first)).lastLoadedUrl)
        // A denial still loads the page.
        answerPermission(first, granted = false)
        assertEquals("https://game.example/first", shadowOf(webView(first)).lastLoadedUrl)

        val second = open("https://game.example/second")
        assertEquals("https://game.example/second", shadowOf(webView(second)).lastLoadedUrl)
        // A later URL does not replace the stored one.
        assertEquals("https://game.example/first", UniformResourceLocatorStorage(application).fetchUniformResourceLocator())
    }

    @Test
    fun bridgeOpensTheGameAtItsRouteAndQuitEndsTheApp() {
        for ((call, route) in listOf(JSInterface::play to "pharaoh", JSInterface::symbols to "symbols")) {
            val activity = open("https://game.example/")
            // The bridge is looked up by the name the activity registers it under.
            call(shadowOf(webView(activity)).getJavascriptInterface("cbpvtcq") as JSInterface)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PharaohActivity::class.java.name, intent.component?.className)
            assertEquals(route, intent.getStringExtra(PharaohActivity::class.simpleName))
            // Opening the game also finishes the web screen.
            assertTrue(activity.isFinishing)
        }
        val activity = open("https://game.example/")
        (shadowOf(webView(activity)).getJavascriptInterface("cbpvtcq") as JSInterface).quit()
        assertTrue(activity.isFinishing)
        // quit ends the screen without starting another one.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backGoesBackAndASecondPressWithinTwoSecondsReloadsTheStartUrl() {
        val activity = open("https://game.example/start")
        val webView = webView(activity)
        // With canGoBack true, back calls goBack. The shadow's goBack leaves lastLoadedUrl as it
        // was.
        shadowOf(webView).setCanGoBack(true)
        webView.loadUrl("https://game.example/page")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals("https://game.example/page", shadowOf(webView).lastLoadedUrl)

        // A second press within two seconds also reloads the start URL.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, shadowOf(webView).goBackInvocations)
        assertEquals("https://game.example/start", shadowOf(webView).lastLoadedUrl)

        webView.loadUrl("https://game.example/page")
        // 2,100 ms is past the two-second window, so this press only goes back.
        idle(2100)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://game.example/page", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun linksAreHandedOnByScheme() {
        val activity = open("https://game.example/")
        val client = activity.commonActionProcessor
        fun load(url: String) = client.shouldOverrideUrlLoading(webView(activity), object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Drains every started intent, so each check sees only what the last load started.
        val started = { generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed() }
        // Mail and tel links start a chooser that wraps the real intent in EXTRA_INTENT. Chat and
        // other links are started directly.
        val chosen = { intent: Intent -> intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! }

        // For https the web view keeps the load (false) and nothing is started.
        assertFalse(load("${HTTPS}game.example/next"))
        assertEquals(emptyList<Intent>(), started())

        assertTrue(load("${MAILTO}player@game.example"))
        val mail = started().single()
        assertEquals(Intent.ACTION_SEND, chosen(mail).action)
        assertArrayEquals(arrayOf("player@game.example"), chosen(mail).getStringArrayExtra(Intent.EXTRA_EMAIL))

        assertTrue(load("${TEL}123"))
        assertEquals(Intent.ACTION_DIAL, chosen(started().single()).action)

        assertTrue(load("${JOIN_CHAT}group"))
        assertEquals(Intent.ACTION_VIEW, started().single().action)

        // Any other scheme is handed on with the URL as the intent's data.
        assertTrue(load("market://details"))
        assertEquals(Uri.parse("market://details"), started().single().data)
    }

    @Test
    fun aPageTitleWithTheMarkerSwitchesToTheGame() {
        val activity = open("https://game.example/")
        // A finished page whose title is this marker opens the game and finishes the web screen.
        activity.commonActionProcessor.onPageFinished(object : WebView(activity) {
            override fun getTitle() = "PfmdxcreLgvgsttx2221"
        }, "https://game.example/")
        assertEquals(PharaohActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileChooserAsksForTheCameraThenGetsThePickedFile() {
        val activity = open("https://game.example/")
        val received = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { received += it }
        // The chooser opens only after the camera permission has been answered.
        activity.chromeActionProcessor.onShowFileChooser(webView(activity), callback, null)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        answerPermission(activity, granted = true)

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val picked = Uri.parse("content://gallery/photo/1")
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        // The picked URI reaches the callback as a one-element array.
        assertEquals(picked, received.single()!!.single())

        activity.chromeActionProcessor.onShowFileChooser(webView(activity), callback, null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // A cancelled chooser gives the callback null.
        assertNull(received.last())
    }

    @Test
    fun pageCameraRequestIsGrantedOrDeniedAfterThePermissionAnswer() {
        for (granted in listOf(false, true)) {
            val activity = open("https://game.example/")
            var answer: String? = null
            activity.chromeActionProcessor.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse("https://game.example/")
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<out String>?) { answer = "granted ${resources?.single()}" }
                override fun deny() { answer = "denied" }
            })
            // The page gets no answer until the user has answered.
            assertNull(answer)
            answerPermission(activity, granted)
            // A grant passes on exactly the requested video-capture resource.
            assertEquals(if (granted) "granted ${PermissionRequest.RESOURCE_VIDEO_CAPTURE}" else "denied", answer)
        }
    }
}
