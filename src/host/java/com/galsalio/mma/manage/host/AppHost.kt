package com.galsalio.mma.manage.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of starting the app, as Android would do it under Robolectric: launches the
 * manifest's MAIN/LAUNCHER activity under the manifest's application, runs the main looper past
 * the app's own delays, starts each activity the app asks for, and prints and renders each screen.
 * Run it with the README's start command; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val shots = File(System.getProperty("host.screens", "target/screens")).apply { mkdirs() }
        var step = 0
        while (intent != null && step < MAX_SCREENS) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            step++
            // A device draws every frame; Robolectric lays Compose out only when drawn, so draw a
            // few frames before looking, as the screen would have been drawn by then.
            repeat(FRAMES) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                activity.window.decorView.drawToBitmap()
            }
            println("screen $step: ${activity.javaClass.name} (${activity.application.javaClass.simpleName})")
            println("  shows: ${describe(activity)}")
            val png = File(shots, "$step-${activity.javaClass.simpleName}.png")
            png.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  png: ${png.absolutePath}")
            shadowOf(Looper.getMainLooper()).idleFor(APP_DELAYS)
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val FRAMES = 3
        val APP_DELAYS: Duration = Duration.ofSeconds(3)
    }
}

/** What a screen shows: a web page's URL, or the texts of a Compose screen. */
fun describe(activity: Activity): String {
    shadowOf(Looper.getMainLooper()).idle()
    val root = activity.window.decorView
    (findView(root) { it is WebView } as WebView?)?.let { return "web page ${shadowOf(it).lastLoadedUrl}" }
    val compose = findView(root) { it is ViewRootForTest } as ViewRootForTest? ?: return "no content"
    return screenTexts(compose.semanticsOwner.unmergedRootSemanticsNode).joinToString(", ").ifEmpty { "images only" }
}

fun screenTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { screenTexts(it) }

fun findView(view: View, match: (View) -> Boolean): View? {
    if (match(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
    return null
}
