/*
 * Writes a log entry under the PERMISSION tag recording that camera permission was allowed.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.data.XLogUtils

suspend fun logCameraPermissionGranted() {
    XLogUtils.insertItem("PERMISSION", "Manifest.permission.CAMERA允许")
}
