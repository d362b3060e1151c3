/*
 * Glide listener for a downloaded splash ad image file that saves the ad item to MMKV only once
 * the file is ready, so a failed download leaves the stored ad as it was.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.io.File

class SplashAdImageListener(private val adItem: AdItem) : RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its normal failure handling.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MMKVHelper.setAdSplash(adItem)
        // Returning false lets Glide still deliver the file to its target.
        return false
    }
}
