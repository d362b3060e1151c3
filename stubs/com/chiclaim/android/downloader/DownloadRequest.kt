// Stand-in for chiclaim's downloader (com.chiclaim.android.downloader), not served by any registry: only the members this app calls.
// Downloads the URL into the app's download folder on a background thread; listener calls come on the main thread.
// No notification is posted: its settings are accepted and not used.
package com.chiclaim.android.downloader

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** [mode] selects the SDK's downloader kind; this stand-in has one. */
class DownloadRequest(context: Context, private val url: String, mode: Int) {
    private val context = context.applicationContext
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<DownloadListener>()
    private var ignoreLocal = false
    private var needInstall = false
    private var running = false
    private var downloaded = false

    private val file: File
        get() {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            return File(dir, Uri.parse(url).lastPathSegment ?: "download")
        }

    fun setNotificationTitle(title: CharSequence) = this

    fun setNotificationContent(content: CharSequence) = this

    fun setNotificationVisibility(visibility: Int) = this

    fun setNotificationSmallIcon(icon: Int) = this

    fun setShowNotificationDisableTip(show: Boolean) = this

    /** With true, a file downloaded earlier is fetched again instead of being reused. */
    fun setIgnoreLocal(ignore: Boolean) = apply { ignoreLocal = ignore }

    /** With true, a finished download (an APK) is handed to the package installer. */
    fun setNeedInstall(install: Boolean) = apply { needInstall = install }

    fun registerListener(listener: DownloadListener) = apply { listeners.add(listener) }

    /** Downloads the file; once this request has it (or, without ignoreLocal, an earlier one), reports it again. */
    fun startDownload() {
        if (running) return
        val target = file
        if (downloaded || (!ignoreLocal && target.exists())) {
            complete(target)
            return
        }
        running = true
        listeners.forEach { it.onDownloadStart() }
        thread {
            try {
                val part = File(target.path + ".part")
                val connection = URL(url).openConnection() as HttpURLConnection
                val total = connection.contentLengthLong
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        var percent = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            val now = if (total > 0) (read * 100 / total).toInt() else 0
                            if (now != percent) {
                                percent = now
                                main.post { listeners.forEach { it.onProgressUpdate(now) } }
                            }
                        }
                    }
                }
                connection.disconnect()
                target.delete()
                if (!part.renameTo(target)) throw java.io.IOException("cannot write $target")
                main.post { running = false; downloaded = true; complete(target) }
            } catch (e: Exception) {
                main.post { running = false; listeners.forEach { it.onDownloadFailed(e) } }
            }
        }
    }

    private fun complete(target: File) {
        listeners.forEach { it.onDownloadComplete(Uri.fromFile(target)) }
        if (needInstall) {
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target)
            context.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
    }
}
