package com.prilelor.newenergyandroid.model

/**
 * An attachment of a LatestContents entry; no field of it is read.
 */
class AttachmentVOs : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<AttachmentVOs>(AttachmentVOs::class.java)
}
