package com.galsalio.mma.manage.logic.other

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.FORMAT
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.PROVIDER
import java.io.File

/**
 * The photo the player takes as the background of the menu and the symbols screen.
 */
object MenuBackground {
    /** The FileProvider Uri last handed to the camera. */
    var uri: Uri? = null
        private set

    private fun imageFile(context: Context) =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "menu_background$FORMAT")

    /** The taken photo, or null while there is none. */
    fun findImage(context: Context): ImageBitmap? =
        imageFile(context).takeIf { it.length() > 0 }
            ?.let { BitmapFactory.decodeFile(it.path) }
            ?.asImageBitmap()

    /** The Uri that TakePicture writes the photo to. */
    fun provideImageFile(context: Context): Uri {
        val file = imageFile(context).apply { parentFile?.mkdirs() }
        return FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER", file)
            .also { uri = it }
    }

    /** Takes the photo when the camera permission is held, otherwise asks for it first. */
    fun updateBackgroundImage(
        context: Context,
        cameraLauncher: ActivityResultLauncher<Uri>,
        cameraPermissionLauncher: ActivityResultLauncher<String>
    ) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraLauncher.launch(provideImageFile(context))
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
