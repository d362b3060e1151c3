/*
 * Describes one advertisement with link, title, picture path, urlType and optional attachment.
 */
package com.prilelor.newenergyandroid.model

data class AdvertiseItem(
        val attachmentDTO : AttachmentDTO?,
        val id: String,
        val url: String,
        val tempPicPath: String,
        val urlType: Int,
        val title: String)
