package com.galsalio.mma.manage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTest {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun menuCameraTakesTheBackgroundAndTheButtonsNavigateAndQuit() {
        val activity = openGame()
        clickables(activity).maxBy { it.boundsInWindow.right - it.boundsInWindow.top }.click()
        assertEquals("Change your background", ShadowToast.getTextOfLatestToast())
        answerPermission(activity, granted = true)
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        application.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!
            .use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        idle()
        val screen = activity.window.decorView.drawToBitmap()
        assertEquals(Color.GREEN, screen.getPixel(2, screen.height - 2))

        assertTrue(shows(activity, "Play, Symbols, Quit"))
        clickText(activity, "Play")
        assertTrue(shows(activity, "Turn: 0"))
        activity.onBackPressedDispatcher.onBackPressed()
        clickText(activity, "Symbols")
        assertTrue(shows(activity, activity.getString(R.string.symbols_screen_tip)))
        activity.onBackPressedDispatcher.onBackPressed()
        clickText(activity, "Quit")
        assertTrue(activity.isFinishing)
    }
}
