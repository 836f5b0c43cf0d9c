/*
 * Configures the WebView's WebSettings through the Supplier steps. The first step sets a fixed set
 * of flags: JavaScript, DOM storage, database, file and content access, overview and wide
 * viewport, and zoom without on-screen controls. The second sets the cache mode, saves form data
 * on older releases, and edits the user agent.
 */
package com.galsalio.mma.manage.webview_utils.suppliers

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis

@ObfustringThis
class WebSettingsSupplier(webView: WebView) : Supplier(webView) {

    override fun applyProperties() {
        with(webView.settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            databaseEnabled = true
            useWideViewPort = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            allowContentAccess = true
            // With multiple windows off, links that target a new window load in this same WebView.
            setSupportMultipleWindows(false)
            builtInZoomControls = true
            displayZoomControls = false
            safeBrowsingEnabled = true
        }
    }

    override fun applyCompositeProperties() {
        with(webView.settings) {
            cacheMode = WebSettings.LOAD_DEFAULT
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                saveFormData = true
            }
            // Every occurrence of the ObfStr-produced text is removed from the current user agent;
            // if it is absent, the string stays unchanged.
            userAgentString = userAgentString.replace(ObfStr("comWfunrockEmmaLmanage").v("; yj"), "")
        }
    }
}
