package com.galsalio.mma.manage.presenter.screen_composables

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.presenter.composables.button.ButtonRounded

/**
 * Shows the policy page full size, with a rounded button in the top-left corner.
 */
@Composable
fun InfoComposable(
    modifier: Modifier,
    navigate: (destination: String) -> Unit
) {
    // Holds the WebView built by the factory so the corner button can query its history. It stays
    // null until the factory runs.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Whether the page has history to step back through; set each time the history changes.
    val canGoBack = remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AndroidView(
            factory = { context ->
                webView.value = WebView(context).apply {
                    // Setting a WebViewClient keeps link loads inside this view, so visited pages
                    // join its back history, and tells the corner button when that history changes.
                    webViewClient = object : WebViewClient() {
                        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                            canGoBack.value = view.canGoBack()
                        }
                    }
                }
                webView.value ?: WebView(context)
            },
            modifier = Modifier.fillMaxSize(),
            update = { webViewCompose ->
                webViewCompose.loadUrl("http://policy-host.example/storyofpharaoh/policy")
            }
        )
        // The icon follows the page history. Until the first page is recorded there is none, so
        // the home icon shows.
        val buttonImageRes = if (canGoBack.value) {
            R.drawable.button_back
        } else {
            R.drawable.button_home
        }

        ButtonRounded(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.TopStart),
            imageResource = buttonImageRes,
            onClick = {
                // Step back in the page history first, leave to the menu only when there is none
                if (webView.value?.canGoBack() == true) {
                    webView.value?.goBack()
                } else {
                    navigate(Destinations.Menu.destination)
                }
            }
        )
    }
}
