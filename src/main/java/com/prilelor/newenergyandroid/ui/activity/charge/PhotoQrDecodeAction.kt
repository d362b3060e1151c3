/*
 * Loads the image file at path as a bitmap and decodes its QR codes on the Default dispatcher,
 * returning the decoded texts.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PhotoQrDecodeAction(private val path: String) {

    suspend operator fun invoke(): List<String> {
        return withContext(Dispatchers.Default) {
            val bitmap = BitmapFactory.decodeFile(path)
            EnhancedWeChatQRCodeDetector.detectAndDecode(bitmap)
        }
    }
}
