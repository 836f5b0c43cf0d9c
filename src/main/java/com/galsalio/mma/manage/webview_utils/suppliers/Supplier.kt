/*
 * Base for WebView configurators: go runs applyProperties and then applyCompositeProperties on the
 * held WebView.
 */
package com.galsalio.mma.manage.webview_utils.suppliers

import android.webkit.WebView

@Suppress("LeakingThis")
abstract class Supplier(protected val webView: WebView) {

    open fun go() {
        applyProperties()
        applyCompositeProperties()
    }

    abstract fun applyProperties()

    abstract fun applyCompositeProperties()
}
