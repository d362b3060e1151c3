/*
 * Holds a share's title, description, URL and thumbnail, plus an optional Int that defaults to
 * null.
 */
package com.prilelor.newenergyandroid.model

data class ShareItem(
    val shareDesc:String,
    val shareThumbImg: String,
    val shareTitle: String,
    val shareUrl: String,
    val shareThumbImgRaw:Int? =null
)
