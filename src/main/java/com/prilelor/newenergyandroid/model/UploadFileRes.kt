/*
 * Pairs an integer type and a path with an optional LogoDTO that may be null.
 */
package com.prilelor.newenergyandroid.model

data class UploadFileRes(
    val type: Int,
    val path: String,
    val logoDTO : LogoDTO?
)
