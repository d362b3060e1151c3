package com.prilelor.newenergyandroid.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The app's cache folders and the file helpers around them.
 */
object FileUtil {

    private fun dir(context: Context, name: String): String =
        File(context.filesDir, name).apply { mkdirs() }.absolutePath

    /** Downloaded pile faceplate styles, <dir>/<styleType>/<styleColor>/<url>/. */
    fun getUrlCachePath(context: Context): String = dir(context, "urlCache")

    /** Downloaded firmware, one file per attachment id. */
    fun getChargeMewCachePath(context: Context): String = dir(context, "chargeMew")

    /** Files read from a pile over Bluetooth, one folder per device. */
    fun getBleFileCachePath(context: Context, deviceId: String): String = dir(context, "bleFile/$deviceId")

    /** Deletes the file or folder with everything inside it. */
    fun recursionDeleteChildFile(file: File) {
        file.deleteRecursively()
    }

    fun delFiles(file: File) {
        file.deleteRecursively()
    }

    fun readFile(file: File): ByteArray = file.readBytes()

    fun writeBytesToFile(bytes: ByteArray, file: File) {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    /** Packs [files] (paths) flat into a new zip at [zipPath]. */
    fun zip(files: Array<String>, zipPath: String) {
        ZipOutputStream(FileOutputStream(zipPath)).use { out ->
            files.map(::File).filter { it.isFile }.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /**
     * A file path for a picked image: the file itself for file:// uris, the media store's path
     * when it has one, otherwise a copy in the cache folder.
     */
    fun getFilePathByUri(context: Context, uri: Uri?): String {
        uri ?: return ""
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) {
                val path = cursor.getString(index)
                if (!path.isNullOrEmpty() && File(path).canRead()) return path
            }
        }
        val copy = File(dir(context, "picked"), "${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }

    /** Re-encodes the image at [path] as a JPEG of at most 1280 px a side and hands the new file to [callback]. */
    fun getSmallBitmap(context: Context, path: String, callback: (File) -> Unit) {
        callback(compressImage(context, { File(path).inputStream() }))
    }

    /** Decodes the stream twice (size, then sampled pixels) and writes a JPEG into the cache. */
    internal fun compressImage(context: Context, open: () -> java.io.InputStream, maxSide: Int = 1280): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
        val bitmap = open().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        val out = File(dir(context, "compress"), "${System.currentTimeMillis()}.jpg")
        out.outputStream().use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap?.recycle()
        return out
    }
}
