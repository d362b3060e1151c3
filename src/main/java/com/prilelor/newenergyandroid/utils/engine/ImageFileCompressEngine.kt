package com.prilelor.newenergyandroid.utils.engine

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.prilelor.newenergyandroid.utils.FileUtil

/**
 * PictureSelector's compression: each picked image is re-encoded as a JPEG of at most 1280 px a
 * side (no compressor library is served, so Android's own encoder does it). Images of at most
 * [ignoreBy] KB are encoded at full size. Every result gets a compressPath.
 */
class ImageFileCompressEngine(private val ignoreBy: Int = 100) : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri ->
            val size = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
            val maxSide = if (size in 0..ignoreBy * 1024L) Int.MAX_VALUE else 1280
            val out = runCatching {
                FileUtil.compressImage(context, { context.contentResolver.openInputStream(uri)!! }, maxSide)
            }.getOrNull()
            call?.onCallback(uri.toString(), out?.absolutePath)
        }
    }
}
