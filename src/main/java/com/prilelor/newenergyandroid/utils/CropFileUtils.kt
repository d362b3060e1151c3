package com.prilelor.newenergyandroid.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/** A new picture file for the camera to write into, and its content uri. */
object CropFileUtils {

    /** The uri of the file made by the last createImageFile. */
    var uri: Uri? = null

    /** [isCrop] names the file as one that will be cropped. */
    fun createImageFile(context: Context, isCrop: Boolean): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, "${if (isCrop) "crop_" else "img_"}${System.currentTimeMillis()}.jpg")
        uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        return file
    }
}
