package com.prilelor.newenergyandroid.model

/**
 * An uploaded file (attachment) as the server returns it.
 */
data class LogoDTO(
    val id: String? = null,
    val attachmentId: String? = null,
    val originalName: String? = null,
    val relativePath: String? = null,
    val attachmentUrl: String? = null
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<LogoDTO>(LogoDTO::class.java)
}
