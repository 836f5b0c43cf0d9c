package com.galsalio.mma.manage

import android.os.Looper
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.start_screen.StartScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Test
    fun firstStartWithTheShippedDefaultsOpensTheGame() {
        val activity = Robolectric.buildActivity(StartScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PharaohActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
