/*
 * Opens a chooser for a WebView file request and hands the chosen Uri back to the WebView. The
 * chooser offers image pickers and, when camera permission is held, a camera capture into a new
 * file. receiveFilePathCallback stores the callback and either calls invokeCamera directly or
 * requests CAMERA permission, whose result also leads to invokeCamera. invokeCamera builds and
 * launches the chooser, with createCameraIntent recording imageFilePath. receiveFinalResult
 * answers the stored callback with a picked Uri, the camera file Uri, or null. Both launchers are
 * registered in the constructor, so the instance must be created while the activity can still
 * register for results.
 */
package com.galsalio.mma.manage.webview_utils.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.DATE_FORMAT
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.FILE
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.FORMAT
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.FORMAT_CAPS
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.IMAGE
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.IMAGE_CHOOSER
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.PHOTO_PATH
import com.galsalio.mma.manage.solid_values.SolidValues.CameraComponentValues.PROVIDER
import io.github.talrolor.bundle.ObfustringThis
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

@ObfustringThis
class CameraActionProcessor @Inject constructor(
    @ActivityContext private val context: Context
) {
    /**
     * The single pending WebView request; it is answered and cleared in receiveFinalResult, or
     * answered with null when a new request replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Path of the last camera output file, with the FILE prefix added; receiveFinalResult reads it
     * once and then clears it.
     */
    private var imageFilePath: String? = null

    private val requestCameraPermission: ActivityResultLauncher<String> =
        (context as ComponentActivity).registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // `it` is whether permission was granted; a denial still opens the chooser, only
            // without the camera entry.
            invokeCamera(filePathCallback, it)
        }

    private val chooseImageIntentLauncher: ActivityResultLauncher<Intent> =
        (context as ComponentActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::receiveFinalResult
        )

    fun receiveFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Any earlier request still waiting is answered with null before it is replaced.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        onCameraPermissionToggle(
            onCameraPermitted = {
                invokeCamera(this.filePathCallback, true)
            },
            onCameraForbidden = {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        )
    }

    /**
     * Example: RESULT_OK with no data Uri and imageFilePath set gives a one-element array of that
     * file's Uri. A cancel or a missing callback gives null.
     */
    private fun receiveFinalResult(finalResult: ActivityResult?) {
        val results: Array<Uri>? = if (
            finalResult == null ||
            finalResult.resultCode != Activity.RESULT_OK ||
            filePathCallback == null
        ) {
            null
        } else if (finalResult.data?.data == null) {
            // No picked content: use the photo taken with the camera, if any
            when (imageFilePath) {
                null -> null
                else -> arrayOf(imageFilePath!!.let {
                    imageFilePath = null
                    it.toUri()
                })
            }
        } else {
            // A null dataString also gives null.
            finalResult.data?.dataString?.let {
                arrayOf(it.toUri())
            }
        }
        filePathCallback?.onReceiveValue(results)
        // Clearing the callback stops a later result from reaching a request that was already
        // answered.
        filePathCallback = null
    }

    private fun invokeCamera(newFilePathCallback: ValueCallback<Array<Uri>>?, grantedCamera: Boolean) {
        filePathCallback = newFilePathCallback
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = IMAGE
        val cameraIntent = createCameraIntent(grantedCamera)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, IMAGE_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        // An empty array is used when createCameraIntent returns null, so the chooser shows only
        // the content pickers.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, if (cameraIntent != null) {
            arrayOf(cameraIntent)
        } else {
            arrayOf<Parcelable>()
        })
        chooseImageIntentLauncher.launch(chooserIntent)
    }

    private fun createCameraIntent(cameraGranted: Boolean): Intent? {
        var imageIntent: Intent? = null
        if (cameraGranted) {
            imageIntent = try {
                // The name is the FORMAT_CAPS prefix, a timestamp and "_", with the FORMAT suffix.
                // If getExternalFilesDir returns null, the default temp directory is used.
                val capturedImageFile = File.createTempFile(
                    FORMAT_CAPS + SimpleDateFormat(
                        DATE_FORMAT,
                        Locale.getDefault()
                    ).format(Date()) + "_",
                    FORMAT,
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )

                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(
                        PHOTO_PATH,
                        imageFilePath
                    ).run {
                        // This runs after the putExtra call and records the file location that
                        // receiveFinalResult turns into a Uri.
                        imageFilePath = "$FILE${capturedImageFile.absolutePath}"
                    }
                    // The camera app writes the photo through this FileProvider content Uri. The
                    // authority is the package name plus PROVIDER.
                    putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}$PROVIDER",
                            capturedImageFile
                        )
                    )
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            } catch (_: Exception) {
                null
            }
        }
        return imageIntent
    }

    private fun onCameraPermissionToggle(
        onCameraPermitted: () -> Unit,
        onCameraForbidden: () -> Unit
    ) {
        // The when picks one of the two lambdas, and the trailing () invokes it.
        return (
            when (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)) {
                PackageManager.PERMISSION_GRANTED -> onCameraPermitted
                else -> onCameraForbidden
            }
        )()
    }
}
