/*
 * Loads the share image as a Bitmap through getImageBitmap on the IO dispatcher, keeping the fetch
 * off the caller's thread, and returns whatever that yields.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.graphics.Bitmap
import com.prilelor.newenergyandroid.model.JsShareContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取分享图片的Bitmap
 */

suspend fun CommonWebViewModel.shareImageBitmap(shareContent: JsShareContent): Bitmap? {
    return withContext(Dispatchers.IO) {
        getImageBitmap(shareContent.imageUrl.toString())
    }
}
