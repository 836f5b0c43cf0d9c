package com.galsalio.mma.manage

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.galsalio.mma.manage.authorities.FacebookAuthority
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.authorities.MainAuthority
import com.galsalio.mma.manage.authorities.ReferrerAuthority
import com.galsalio.mma.manage.authorities.ReferrerAuthorityHelper
import com.galsalio.mma.manage.host.describe
import com.galsalio.mma.manage.host.findView
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.javascript.Javascripter
import com.galsalio.mma.manage.presenter.main.PharaohViewModel
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import com.galsalio.mma.manage.uniform_resource_locator.factory.CombinedUniformResourceLocatorFactory
import com.galsalio.mma.manage.uniform_resource_locator.factory.UniformResourceLocatorFactory
import com.galsalio.mma.manage.utils.Encoder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun idle(millis: Long = 0) {
    // Runs the main-looper tasks due within millis. With 0 it runs only those already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Runs the main looper until the activity starts another one, for work that leaves the main thread. */
fun awaitStartedActivity(activity: Activity): Intent {
    // Up to 200 rounds of 50 ms looper time plus 50 ms of real sleep, about 10 s each. The real
    // sleep gives background threads time to post back.
    repeat(200) {
        idle(50)
        // nextStartedActivity removes the intent it returns.
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(50)
    }
    error("${activity.javaClass.simpleName} started no activity")
}

/** The clickable nodes of the activity's Compose screen, their descendants merged. */
fun clickables(activity: Activity): List<SemanticsNode> {
    // Pending composition runs first, so the semantics tree is current.
    idle()
    val root = findView(activity.window.decorView) { it is ViewRootForTest } as ViewRootForTest
    // Pre-order: each node comes before its children.
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return walk(root.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
}

fun SemanticsNode.click() {
    // Invokes the action directly, without touch events. It throws if the node's OnClick holds no
    // action.
    config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

fun clickText(activity: Activity, text: String) =
    clickables(activity).first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }.click()

/** Answers the activity's last runtime-permission request as the user would. */
fun answerPermission(activity: Activity, granted: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission
    // The grant is recorded before the callback, so a permission check in the handler already sees
    // it.
    if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every requested permission gets the same answer.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    idle()
}

fun openGame(route: String? = null): PharaohActivity {
    val application = ApplicationProvider.getApplicationContext<android.app.Application>()
    // The route is passed under the key of the activity's simple class name. A null route puts a
    // null extra.
    val intent = Intent(application, PharaohActivity::class.java).putExtra(PharaohActivity::class.simpleName, route)
    return Robolectric.buildActivity(PharaohActivity::class.java, intent).setup().get().also { idle() }
}

fun viewModel(activity: PharaohActivity) = ViewModelProvider(activity)[PharaohViewModel::class.java]

fun shows(activity: Activity, text: String) = describe(activity).contains(text)

fun toggles(activity: Activity) = clickables(activity).filter { SemanticsProperties.ToggleableState in it.config }

/**
 * Home is the topmost clickable that is not a toggle.
 */
fun homeButton(activity: Activity) = clickables(activity).filter { SemanticsProperties.ToggleableState !in it.config }
    .minBy { it.boundsInWindow.top }

/** FirebaseAuthority over the URL chain, joined as the Hilt component joins it. */
fun firebaseAuthority(data: UniformResourceLocatorData): FirebaseAuthority {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val mainAuthority = MainAuthority(context, FacebookAuthority(context, data), ReferrerAuthority(context, ReferrerAuthorityHelper(), data), data)
    val combined = CombinedUniformResourceLocatorFactory(context, Encoder(), data, Javascripter(context))
    return FirebaseAuthority(UniformResourceLocatorFactory(combined, mainAuthority), Encoder())
}
