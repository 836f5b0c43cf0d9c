/*
 * Shows a full-screen WebView that opens an address taken from the launching intent, and stores
 * that address only when storage holds none yet. Page scripts can call a bridge object to turn off
 * JavaScript and either open PharaohActivity with a destination extra or close every activity in
 * the task and end the process. onCreate must run first, because it builds the WebView that state
 * saving, state restoring and back handling all use. On Android 13 and later, the first page load
 * waits until the notification permission check or request has finished.
 */
package com.galsalio.mma.manage.wv

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.galsalio.mma.manage.javascript.JSInterface
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.solid_values.SolidValues
import com.galsalio.mma.manage.toast.ToastFunctions
import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage
import com.galsalio.mma.manage.webview_utils.action_processors.ChromeActionProcessor
import com.galsalio.mma.manage.webview_utils.action_processors.CommonActionProcessor
import com.galsalio.mma.manage.webview_utils.suppliers.WebSettingsSupplier
import com.galsalio.mma.manage.webview_utils.suppliers.WebViewSupplier
import dagger.hilt.android.AndroidEntryPoint
import io.github.talrolor.bundle.ObfustringThis
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ObfustringThis
@AndroidEntryPoint
class WVActivity: Hilt_WVActivity() {
    @Inject
    lateinit var commonActionProcessor: CommonActionProcessor
    @Inject
    lateinit var chromeActionProcessor: ChromeActionProcessor
    @Inject
    lateinit var uniformResourceLocatorStorage: UniformResourceLocatorStorage

    private var uniformResourceLocator: String = ""
    private lateinit var webView: WebView
    private var doublePress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so every later loadUrl call gets a non-null
        // value.
        uniformResourceLocator = intent.getStringExtra(SolidValues.UniformResourceLocatorValues.KEY)?:""
        // A value that is already stored is never replaced, so only the first non-blank address is
        // kept across launches.
        if (uniformResourceLocatorStorage.fetchUniformResourceLocator().isBlank()) {
            uniformResourceLocatorStorage.storeUniformResourceLocator(uniformResourceLocator)
        }
        initWebViewBody()
    }

    override fun onPause() {
        // Writes cookies to persistent storage while the activity leaves the foreground, so the
        // session survives if the process is killed.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // webView is already set here, because onCreate runs before onRestoreInstanceState.
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewBody() {
        webView = WebView(this).apply {
            WebViewSupplier(this).go()
            WebSettingsSupplier(this).go()
            webViewClient = commonActionProcessor
            webChromeClient = chromeActionProcessor
        }
        setContentView(webView)

        // Bridge methods run on a WebView background thread, so changes to settings are posted to
        // the UI thread.
        webView.addJavascriptInterface(object: JSInterface() {
            @JavascriptInterface
            override fun play() {
                runOnUiThread { webView.settings.javaScriptEnabled = false }
                val intent = Intent(
                    this@WVActivity, PharaohActivity::class.java)
                // The destination is stored under the simple class name of PharaohActivity as its
                // extra key.
                intent.putExtra(PharaohActivity::class.simpleName, Destinations.Pharaoh.destination)
                startActivity(intent)
                finish()
            }
            @JavascriptInterface
            override fun symbols() {
                runOnUiThread { webView.settings.javaScriptEnabled = false }
                val intent = Intent(
                    this@WVActivity, PharaohActivity::class.java)
                intent.putExtra(PharaohActivity::class.simpleName, Destinations.Symbols.destination)
                startActivity(intent)
                finish()
            }
            @JavascriptInterface
            override fun quit() {
                runOnUiThread { webView.settings.javaScriptEnabled = false }
                // The pid is read before finishAffinity, then the process is killed after every
                // activity in the task has been asked to finish.
                val pid = android.os.Process.myPid()
                finishAffinity()
                android.os.Process.killProcess(pid)
            }
        }, "cbpvtcq")
        // The waiting toast appears before any page load starts.
        with(ToastFunctions) { showWaitingToast() }
        addOnBackPressedCallback()
        askForPushNotifications()
    }

    // A second back press within two seconds reloads the start page.
    private fun addOnBackPressedCallback() {
        // The callback is always enabled, so a back press with no WebView history is consumed and
        // does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    if (doublePress) {
                        webView.loadUrl(uniformResourceLocator)
                    }
                    doublePress = true
                    webView.goBack()
                    // Each press starts its own two-second coroutine, tied to the activity
                    // lifecycle, that clears the flag.
                    lifecycleScope.launch {
                        delay(2000)
                        doublePress = false
                    }
                }
            }
        })
    }

    private fun askForPushNotifications() {
        // Below API 33 notifications need no runtime permission, so the page loads right away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            webView.loadUrl(uniformResourceLocator)
            return
        }
        when {
            // Any result other than DENIED counts as granted and loads the page at once.
            checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_DENIED -> {
                webView.loadUrl(uniformResourceLocator)
            }
            else -> {
                // This registration works because it happens during onCreate, before the activity
                // starts. The page loads whatever the user answers.
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { _ ->
                    webView.loadUrl(uniformResourceLocator)
                }.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
