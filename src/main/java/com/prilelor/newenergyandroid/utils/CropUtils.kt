package com.prilelor.newenergyandroid.utils

import android.content.Context
import android.net.Uri

object CropUtils {

    /** The file path of a picked image, or null when nothing was picked. */
    fun getPath(context: Context, uri: Uri?): String? = uri?.let { FileUtil.getFilePathByUri(context, it) }
}
