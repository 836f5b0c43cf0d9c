/*
 * Configures the WebView view itself: go runs the base view-flag and layer/autofill steps, then
 * turns on cookies through the shared CookieManager.
 */
package com.galsalio.mma.manage.webview_utils.suppliers

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

class WebViewSupplier(webView: WebView) : Supplier(webView) {

    override fun applyProperties() {
        with(webView) {
            isSaveEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    override fun applyCompositeProperties() {
        with(webView) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Keeps both the WebView and all its descendants out of autofill.
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    override fun go() {
        super.go()
        applyCookieManager()
    }

    private fun applyCookieManager() {
        with(CookieManager.getInstance()) {
            // Accepting cookies is an app-wide CookieManager setting, while third-party acceptance
            // is set for this WebView only.
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
    }
}
