package com.prilelor.newenergyandroid.widget.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream

/**
 * The back camera's preview for photographing documents (CameraX). [start]/[stop] follow the
 * screen, [getCameraControl] pauses the preview while a shot is being confirmed, and [takePicture]
 * saves the upright shot to a file and hands it over as a bitmap (null when it failed).
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnTakePictureCallback {
        fun onPictureTaken(bitmap: Bitmap?)
    }

    /** Pause and resume of the preview; asks the permission callback when the camera can't start. */
    inner class CameraControl {
        internal var permissionCallback: PermissionCallback? = null

        fun setPermissionCallback(callback: PermissionCallback) {
            permissionCallback = callback
        }

        fun pause() = controller.unbind()

        fun resume() = start()
    }

    private val previewView = PreviewView(context)
    private val controller = LifecycleCameraController(context)
    private val cameraControl = CameraControl()

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        previewView.controller = controller
    }

    fun getCameraControl() = cameraControl

    /** The document frame is drawn by the screens' own layouts (imvIDFrame), whatever the type. */
    fun setMaskType(type: Int) {}

    fun start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraControl.permissionCallback?.onRequestPermission()
            return
        }
        (context as? LifecycleOwner)?.let { controller.bindToLifecycle(it) }
    }

    fun stop() = controller.unbind()

    /** May be called from any thread (the preview screen's capture timer); CameraX takes the picture on the main thread. */
    fun takePicture(file: File, callback: OnTakePictureCallback) = ContextCompat.getMainExecutor(context).execute {
        controller.takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val rotation = image.imageInfo.rotationDegrees
                val raw = image.toBitmap()
                image.close()
                val bitmap = if (rotation == 0) raw else
                    Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onPictureTaken(bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                callback.onPictureTaken(null)
            }
        })
    }
}
