/*
 * Writes a log entry under the PERMISSION tag recording that camera permission was refused.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.data.XLogUtils

suspend fun logCameraPermissionDenied() {
    XLogUtils.insertItem("PERMISSION", "Manifest.permission.CAMERA拒绝")
}
