/*
 * Shows a long toast at the bottom of the screen whose view is a centred text view holding the
 * wait-please string. A coroutine in the activity's lifecycleScope then animates dots at the end
 * of that same text view. It is called as an extension on a ComponentActivity, which supplies both
 * the context and the coroutine scope.
 */
package com.galsalio.mma.manage.toast

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.galsalio.mma.manage.R

import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ObfustringThis
object ToastFunctions {
	fun ComponentActivity.showWaitingToast() {
		val textView = TextView(this).apply {
			id = View.generateViewId()
			textAlignment = View.TEXT_ALIGNMENT_CENTER
			text = getString(R.string.wait_please)
			textSize = 32f
			setTextColor(Color.parseColor(ObfStr("comWfunrockEmmaLmanage").v("#664422")))
		}
		Toast(this).apply {
			setGravity(Gravity.BOTTOM, 0, 40)
			duration = Toast.LENGTH_LONG
			view = textView
		}.show()

		// Animates up to three trailing dots, then clears them and starts over
		lifecycleScope.launch {
			val maxSteps = 10
			val stepDelay = 400L

			// With no dots in the starting text, the ten steps give 1, 2, 3, 0, 1, 2, 3, 0, 1, 2
			// dots, so after about four seconds the text ends with two. The count and the replace
			// look at every dot in the text, including any in the string resource.
			repeat(maxSteps) {
				val dotsCount = textView.text.count { it == '.' }
				textView.apply {
					if (dotsCount == 3)
						text = textView.text.toString().replace(ObfStr("comWfunrockEmmaLmanage").v("."), "")
					else append(ObfStr("comWfunrockEmmaLmanage").v("."))
				}
				delay(timeMillis = stepDelay)
			}
		}
	}
}
