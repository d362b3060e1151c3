// Stand-in for AndroidVideoCache (com.danikula.videocache), not served by any registry: only the members this app calls.
// No local proxy runs: a video already in the cache folder plays from its file, any other from its URL.
package com.danikula.videocache

import android.content.Context
import java.io.File

class HttpProxyCacheServer(context: Context) {
    private val cacheDir = File(context.applicationContext.cacheDir, "video-cache")

    private fun cacheFile(url: String) = File(cacheDir, Integer.toHexString(url.hashCode()))

    fun getProxyUrl(url: String): String = cacheFile(url).let { if (it.exists()) it.absolutePath else url }

    fun isCached(url: String): Boolean = cacheFile(url).exists()
}
