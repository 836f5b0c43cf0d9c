package com.galsalio.mma.manage.webview_utils.action_processors

import android.Manifest
import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.galsalio.mma.manage.webview_utils.camera.CameraActionProcessor
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class ChromeActionProcessor @Inject constructor(
    @ActivityContext context: Context,
    private val cameraActionProcessor: CameraActionProcessor
) : WebChromeClient() {

    private var cameraPermissionRequest: PermissionRequest? = null
    private val requestCameraPermission = (context as ComponentActivity)
        .registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                cameraPermissionRequest?.grant(cameraPermissionRequest?.resources)
            } else {
                cameraPermissionRequest?.deny()
            }
        }

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request?.resources?.find { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE } != null) {
            cameraPermissionRequest = request
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        } else {
            super.onPermissionRequest(request)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        pathCallback: ValueCallback<Array<Uri>>?,
        chooserParams: FileChooserParams?
    ): Boolean {
        cameraActionProcessor.receiveFilePathCallback(pathCallback)
        return true
    }
}
