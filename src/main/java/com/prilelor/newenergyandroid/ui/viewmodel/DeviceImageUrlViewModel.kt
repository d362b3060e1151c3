/*
 * Fetches a pile style's archive into a cache folder named by style type and color, then unpacks
 * it into a subfolder named after the archive. If the archive is already on disk the download is
 * skipped and it is unpacked at once. After a download, the file size is checked against
 * styleSize, where 0 skips the check, and on a mismatch the style folder is handed to
 * FileUtil.recursionDeleteChildFile. When unpacking ends, whether it completes or stops early, the
 * PileStyle is posted to descDirLiveData so observers can load the images.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.download.DownloadUtil
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.utils.FileUtil
import java.io.BufferedOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class DeviceImageUrlViewModel : MyBaseViewModel<HttpRepository>() {
    var descDirLiveData = MutableLiveData<PileStyle>()

    fun downloadFile(pileDetail: PileStyle) {
        val url = pileDetail.styleUrl
        if (url.isNullOrEmpty()) {
            return
        }
        val descDir =
            FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + "${pileDetail.styleType}" + File.separator + "${pileDetail.styleColor}"
        val desDirectory =
            FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + "${pileDetail.styleType}" + File.separator + "${pileDetail.styleColor}"
        // The last path segment names both the archive and the extract folder: for
        // ".../x/red.zip", the archive is <cache>/<type>/<color>/red.zip and it extracts to
        // <cache>/<type>/<color>/red.
        val fileName = url.split("/").last()
        val zipFile = File(descDir, fileName)
        if (zipFile.exists()) {
            unzip(
                "${descDir}${File.separator}${fileName}",
                "${desDirectory}${File.separator}${fileName.replace(".zip", "").replace(".rar","")}",
                pileDetail)
            return
        }
        DownloadUtil.get()
            ?.download(pileDetail.styleUrl, descDir, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess() {

                    val iStream: FileInputStream = FileInputStream(zipFile)
                    // For a local file, available() is used as the file length, and use closes the
                    // stream right after reading it.
                    val streamSize = iStream.use { it.available() }
                    if (zipFile.exists() && ((streamSize == pileDetail.styleSize)
                            || (pileDetail.styleSize == 0))
                    ) {
                        unzip(
                            "${descDir}${File.separator}${fileName}",
                            "${desDirectory}${File.separator}${fileName.replace(".zip", "").replace(".rar","")}",
                            pileDetail)
                    } else {
                        //本地文件不存在或大小不符
                        val deleteFile = File(desDirectory)
                        FileUtil.recursionDeleteChildFile(deleteFile)
                    }
                }

                override fun onDownloading(progress: Int) {
                }

                // A failed download is only logged, and descDirLiveData is not posted.
                override fun onDownloadFailed() {
                    Log.i("数据", "下载失败")
                }
            })
    }

    /**
     * Only the last directory level is created, so the parent must already exist. Here that holds
     * because the archive sits in that parent. A failed mkdir throws before anything is posted.
     */
    internal fun unzip(zipFilePath: String?, desDirectory: String, pileDetail: PileStyle) {
        val desDir = File(desDirectory)
        if (!desDir.exists()) {
            val mkdirSuccess = desDir.mkdir()
            if (!mkdirSuccess) {
                throw Exception("创建解压目标文件夹失败")
            }
        }
        // The stream is opened outside try, so if opening fails, the finally block does not run
        // and nothing is posted.
        val ios = ZipInputStream(FileInputStream(zipFilePath))
        //依次取出文件
        var zipEnt: ZipEntry? = null
        try {
            zipEnt = ios.nextEntry
            // The trailing separator stops a sibling like ".../red2" from matching ".../red". An
            // entry "../a.png" resolves outside the target folder and is skipped.
            val desCanonicalPath = desDir.canonicalPath + File.separator
            while (zipEnt != null) {
                //在指定路径中创建文件夹
                val path: String = desDirectory + File.separator + zipEnt!!.name
                //只解压落在目标目录内的条目
                if (File(path).canonicalPath.startsWith(desCanonicalPath)) {
                    if (zipEnt?.isDirectory == true) {//是目录的话则创建
                        val file = File(path)
                        mkdir(file)
                    } else {//是文件的话则新建一个文件
                        // The parent is created for files whose directory entry is missing or
                        // comes later in the archive.
                        mkdir(File(path).parentFile!!)
                        //获取写入流
                        val bos = BufferedOutputStream(FileOutputStream(path))
                        try {
                            val buff = ByteArray(1024)
                            var len: Int = 0
                            // The apply stores each read count in len. The loop ends when read
                            // returns -1 at the end of the current entry.
                            while ((ios.read(buff)).apply { len = this } > 0) {
                                if (len != -1) {
                                    //写入这个目录下的文件
                                    bos.write(buff, 0, len)
                                }
                            }
                        } finally {
                            bos.close()
                        }
                    }
                }
                //打开下一个文件
                ios.closeEntry()
                zipEnt = ios.nextEntry
            }
        } catch (e: EOFException) {
        } finally {
            descDirLiveData.postValue(pileDetail)
            ios.close()
        }
    }

    /**
     * Returns early for null or an existing path, so calling it again for the same folder is
     * harmless.
     */
    private fun mkdir(file: File?) {
        if (file == null || file.exists()) {
            return
        }
        // Missing ancestors are created along with the directory itself.
        file.parentFile?.mkdir()
        file.mkdirs()
    }
}
