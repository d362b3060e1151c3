/*
 * One nullable attachment URL, parcelled as Gson JSON through JsonParcelCreator.
 */
package com.prilelor.newenergyandroid.model

data class AttachmentVOsList(val attachmentUrl: String? = null) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<AttachmentVOsList>(AttachmentVOsList::class.java)
}
