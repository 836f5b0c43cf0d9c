package com.galsalio.mma.manage

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.galsalio.mma.manage.host.findView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Runs the main looper until the activity starts another one, for work that leaves the main thread. */
fun awaitStartedActivity(activity: Activity): Intent {
    repeat(200) {
        idle(50)
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    error("${activity.javaClass.simpleName} started no activity")
}

/** The clickable nodes of the activity's Compose screen, their descendants merged. */
fun clickables(activity: Activity): List<SemanticsNode> {
    idle()
    val root = findView(activity.window.decorView) { it is ViewRootForTest } as ViewRootForTest
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return walk(root.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
}

fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

fun clickText(activity: Activity, text: String) =
    clickables(activity).first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }.click()

/** Answers the activity's last runtime-permission request as the user would. */
fun answerPermission(activity: Activity, granted: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission
    if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    idle()
}
