/*
 * Runs QR decoding on a photo behind a progress dialog, closing the dialog before it either
 * handles the first result or reports that no code was found.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.R
import kotlinx.coroutines.withTimeout

/**
 * 解析照片中的二维码
 * 识别结果可以有若干个，但处理逻辑一致，只选取第一个直接处理
 * 识别有时间要求，超时视为无二维码处理
 */
private suspend fun ChargeScanActivity.parsePhotoQrCode(photoPath: String) {
    showKProgressHUDDialog("解析中")
    try {
        // After 3000 ms, withTimeout throws a TimeoutCancellationException, which the catch below
        // treats as no code found.
        val result = withTimeout(3000) { decodeQrCodes(photoPath) }
        dismissKProgressHUDDialog()
        if (result.isEmpty()) {
            showKnowDialog(this.getString(R.string.toast_qrcode_empty))
        } else {
            parseQRCodeSuccess(result[0])
        }
    } catch (e: Exception) {
        // Any decode failure also closes the dialog first, then shows the same no-code message.
        dismissKProgressHUDDialog()
        showKnowDialog(this.getString(R.string.toast_qrcode_empty))
    }
}
