package com.prilelor.newenergyandroid.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.prilelor.newenergyandroid.CustomApplication
import java.io.File
import java.math.BigDecimal

/** Glide's disk cache: its size as text, clearing it, and the cached file of an image URL. */
class GlideCacheUtil private constructor() {

    private fun cacheDir(context: Context) = File(context.cacheDir, InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR)

    /** Like "0.0B", "12.34KB", "1.5MB". */
    fun getCacheSize(context: Context): String = formatSize(cacheDir(context).walkTopDown().filter { it.isFile }.sumOf { it.length() }.toDouble())

    /** Clears memory now and the disk cache on a background thread. */
    fun clearImageAllCache(context: Context) {
        Glide.get(context).clearMemory()
        cacheDir(context).deleteRecursively()
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

    /** Downloads (or finds) the image in Glide's cache; call it off the main thread. */
    fun getImagePath(url: String): String? =
        runCatching { Glide.with(CustomApplication.inst).downloadOnly().load(url).submit().get().absolutePath }.getOrNull()

    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "${size}B"
        val mb = kb / 1024
        if (mb < 1) return "${BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
        val gb = mb / 1024
        if (gb < 1) return "${BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
        return "${BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
    }

    companion object {
        private val INSTANCE by lazy { GlideCacheUtil() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
