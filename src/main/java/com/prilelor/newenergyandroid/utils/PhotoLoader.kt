package com.prilelor.newenergyandroid.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the station pictures of the image viewer through Glide. */
class PhotoLoader {
    fun load(url: Any?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
