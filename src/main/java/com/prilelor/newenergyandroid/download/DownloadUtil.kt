/*
 * Downloads a file over HTTP into a directory and reports the outcome through a listener. The
 * shared instance from get() holds one OkHttpClient. download() enqueues the request, and the
 * callback runs on an OkHttp worker thread, not the main thread. There it checks the status,
 * prepares the directory with ensureDir and names the file after the last URL segment. It then
 * copies the body in 2048-byte chunks, reporting percent progress, and signals success or failure.
 */
package com.prilelor.newenergyandroid.download

import android.annotation.SuppressLint
import android.os.Environment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The constructor is private so only get() builds an instance, and all callers share it and its
 * client.
 */
class DownloadUtil private constructor() {

    private val okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * 下载
     * @param url
     * @param saveDir
     * @param listener
     */
    fun download(url: String, saveDir: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        val call = okHttpClient.newCall(request)
        // 异步请求
        call.enqueue(object : Callback {
            // This runs when no response arrives at all, for example on a connection error;
            // listener calls here and below come from OkHttp's thread.
            override fun onFailure(call: Call,e: IOException) {
                // 下载失败
                listener.onDownloadFailed()
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var len = 0
                var inputStream:InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    // On a non-2xx status the body is never read, the response is closed and
                    // failure is reported before any file is created.
                    if (!response.isSuccessful) {
                        response.close()
                        listener.onDownloadFailed()
                        return
                    }
                    inputStream = response.body?.byteStream()
                    val savePath = ensureDir(saveDir)
                    // This can be null or -1 when the server sends no length; progress is then
                    // never reported, though the copy still runs.
                    val total = response.body?.contentLength()
                    val file = File(savePath, getNameFromUrl(url))
                    // The stream opens without append, so an existing file with the same name is
                    // overwritten.
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    // The also block stores each read count in len for the write below; the loop
                    // stops once read returns -1 at end of stream.
                    while (inputStream?.read(buf).also({ if (it != null) len = it }) != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        if (total != null && total > 0) {
                            // The float math keeps fractions: with total 4096 and sum 2048 this
                            // gives 0.5 times 100, so progress is 50.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            // 下载中
                            listener.onDownloading(progress)
                        }
                    }
                    fos.flush()
                    // 下载完成
                    listener.onDownloadSuccess()
                } catch (e: Exception) {
                    listener.onDownloadFailed()
                } finally {
                    // 关闭流时的异常忽略
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    /**
     * @param saveDir
     * @return
     * @throws IOException
     * 判断下载目录是否存在
     */
    @Throws(IOException::class)
    internal fun ensureDir(saveDir: String): String {
        // 下载位置
        val downloadFile = File(saveDir)
        // mkdirs returns false when the directory already exists; createNewFile then returns false
        // without changing anything, and the path is returned as is.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile()
        }
        return downloadFile.absolutePath
    }

    /**
     * 回调接口
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        @Throws(IOException::class)
        fun onDownloadSuccess()
        /**
         * @param progress
         * 下载进度
         */
        fun onDownloading(progress: Int)
        /**
         * 下载失败
         */
        fun onDownloadFailed()
    }
    companion object {

        @SuppressLint("StaticFieldLeak")
        private var downloadUtil: DownloadUtil? = null
        /**
         * This creates the instance on the first call and returns that same instance afterwards.
         */
        fun get(): DownloadUtil {
            if (downloadUtil == null) {
                downloadUtil = DownloadUtil()
            }
            return downloadUtil!!
        }

        //sd下载卡路径
        val sDCardPath: String
            get() = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator

        /**
         * @param url
         * @return
         * 从下载连接中解析出文件名
         */
        fun getNameFromUrl(url: String): String {
            // The text after the last slash is used, so "a/b/c.bin" gives "c.bin". Any query
            // string stays in the name, and with no slash lastIndexOf is -1, so the whole URL is
            // returned.
            return url.substring(url.lastIndexOf("/") + 1)
        }
    }
}
