package com.prilelor.newenergyandroid.widget.camera

/**
 * Asked by [CameraView.start] when the camera permission is missing; the screen requests it and
 * starts the camera again once it is granted.
 */
interface PermissionCallback {
    fun onRequestPermission()
}
