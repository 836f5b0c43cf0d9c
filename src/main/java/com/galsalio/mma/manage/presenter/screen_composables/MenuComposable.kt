/*
 * Draws the main menu: a full-screen background, a centred title, three stacked buttons and two
 * corner icon buttons. The background bitmap is kept in remembered state, filled from
 * MenuBackground.findImage, and reloaded after a camera capture. The permission launcher starts
 * the camera launcher once access is granted, and both launchers go to MenuBackground from the
 * camera button. Navigation goes through the caller's navigate callback with destination strings
 * taken from Destinations.
 */
package com.galsalio.mma.manage.presenter.screen_composables

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.logic.other.MenuBackground
import com.galsalio.mma.manage.presenter.composables.button.ButtonRounded
import com.galsalio.mma.manage.presenter.composables.button.ButtonWithText
import com.galsalio.mma.manage.presenter.theme.bigFontSize
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily

@Composable
fun MenuComposable(modifier: Modifier, navigate: (String) -> Unit) {
    val context = LocalContext.current

    // remember keeps the state across recompositions, so findImage is not re-run on each redraw; a
    // null result falls back to the bundled drawable when the image is drawn.
    val imageBitmap = remember {
        mutableStateOf(MenuBackground.findImage(context = context))
    }

    // The TakePicture callback ignores its success flag and just re-reads the image, so a
    // cancelled capture reloads whatever findImage returns.
    val cameraLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) {
            imageBitmap.value = MenuBackground.findImage(context = context)
        }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                // The file passed to the camera comes from provideImageFile; if permission is
                // denied nothing happens.
                cameraLauncher.launch(MenuBackground.provideImageFile(context = context))
            }
        })

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // FillBounds stretches the bitmap to the Box on both axes, ignoring its aspect ratio.
        Image(
            bitmap = imageBitmap.value ?: ImageBitmap.imageResource(R.drawable.back_all),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Both columns fill the Box and overlap: this one pins the title to the top, the next one
        // centres the buttons.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                fontFamily = defaultFontFamily,
                fontSize = bigFontSize,
                textAlign = TextAlign.Center,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Button widths grow from 200 to 240 to 280 dp down the stack.
            ButtonWithText(
                modifier = Modifier.size(200.dp, 70.dp),
                text = "Play",
            ) {
                navigate(Destinations.Pharaoh.destination)
            }
            Spacer(modifier = Modifier.height(12.dp))

            ButtonWithText(
                modifier = Modifier.size(240.dp, 70.dp),
                text = "Symbols",
            ) {
                navigate(Destinations.Symbols.destination)
            }
            Spacer(modifier = Modifier.height(12.dp))

            ButtonWithText(
                modifier = Modifier.size(280.dp, 70.dp),
                text = "Quit",
            ) {
                // Unwrap the context chain to reach the hosting activity
                var activityContext: Context? = context
                // Walks the baseContext chain until it finds a ComponentActivity; a context that
                // is not a ContextWrapper ends the walk with null.
                while (activityContext != null) {
                    if (activityContext is ComponentActivity) break
                    activityContext = if (activityContext is ContextWrapper) activityContext.baseContext else null
                }
                // The pid of the current process is read before the activities are finished, and
                // that same process is then killed.
                val processId = android.os.Process.myPid()
                // finishAffinity is only called when the walk found an activity; the process is
                // killed either way.
                if (activityContext != null) {
                    (activityContext as ComponentActivity).finishAffinity()
                }
                android.os.Process.killProcess(processId)
            }
        }

        ButtonRounded(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(64.dp),
            imageResource = R.drawable.button_camera
        ) {
            // The toast is shown before MenuBackground receives both launchers, so the permission
            // and capture results come back through the callbacks above.
            Toast.makeText(
                context,
                "Change your background",
                Toast.LENGTH_LONG,
            ).show()
            MenuBackground.updateBackgroundImage(context, cameraLauncher, cameraPermissionLauncher)
        }

        ButtonRounded(
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(64.dp),
            imageResource = R.drawable.button_policy
        ) {
            // The top-left button opens the Info destination, just as the centred buttons open
            // their destinations.
            navigate(Destinations.Info.destination)
        }
    }
}
