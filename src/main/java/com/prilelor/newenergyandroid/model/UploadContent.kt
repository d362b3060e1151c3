/*
 * Groups an id with a temporary and an original attachment name; all three are required.
 */
package com.prilelor.newenergyandroid.model

data class UploadContent (
    val id:String,
    val tempAttachmentName: String,
    val originalAttachmentName:String
    )
