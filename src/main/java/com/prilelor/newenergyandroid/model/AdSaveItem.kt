package com.prilelor.newenergyandroid.model

/**
 * What is kept locally about a popup banner: closed by the user, and the day it was last shown.
 */
data class AdSaveItem(
    val id: String?,
    val closeFlag: Boolean,
    val day: String,
    val bannerType: String?
)
