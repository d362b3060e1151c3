package com.prilelor.newenergyandroid.utils.engine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * PictureSelector's crop step. No cropper (uCrop) is served, so the image is handed back uncropped:
 * it is copied to the destination PictureSelector gives and returned as the crop result, which
 * fills cutPath. [width] and [height] (the wished output size) are therefore not applied.
 */
class ImageFileCropEngine(private val width: Int = 0, private val height: Int = 0) : CropFileEngine {

    @Suppress("DEPRECATION")
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        resolver.openInputStream(srcUri)?.use { input ->
            resolver.openOutputStream(destinationUri)?.use { input.copyTo(it) }
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri))
    }
}
