/*
 * Describes one attachment by its id, original and temporary names, path and URL.
 */
package com.prilelor.newenergyandroid.model

data class Attachment(
    val id: String?,
    val originalAttachmentName: String,
    val path: String,
    val tempAttachmentName: String,
    val url: String?
)
