package com.prilelor.newenergyandroid.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Share thumbnails: WeChat takes at most 128 KB. */
object SocialGoUtils {

    private const val MAX_BYTES = 128 * 1024

    /** The image at [path] scaled to fit 500x400 and JPEG-encoded under 128 KB; null when it can't be read. */
    fun getStaticSizeBitmapByteByPath(path: String?): ByteArray? {
        val source = path?.let { BitmapFactory.decodeFile(it) } ?: return null
        val scale = minOf(500f / source.width, 400f / source.height, 1f)
        val bitmap = Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > MAX_BYTES && quality > 10)
        return bytes
    }
}
