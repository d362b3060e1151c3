package com.prilelor.newenergyandroid.model

/**
 * Look of a web page opened from H5.
 */
data class Ui(
    val navigationBarHidden: Boolean? = false,
    @get:JvmName("isDarkStyleValue")
    val isDarkStyle: Boolean? = false
) {
    fun isDarkStyle() = isDarkStyle == true
}
