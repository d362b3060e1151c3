/*
 * Pairs a device ID with a list of image attachments; it is not Parcelable.
 */
package com.prilelor.newenergyandroid.model

import androidx.annotation.Keep

@Keep
data class ZipUrl( //图片信息
    val attachmentVOs: List<LogoDTO>,
    //设备ID
    val deviceId: String,
)
