/*
 * Holds share text, image and link fields; withShareTicket is false unless a caller passes it.
 */
package com.prilelor.newenergyandroid.model

data class JsShareContent(
    val contentType: Int,
    val title: String,
    val desc: String,
    val imageUrl: String,
    val url: String,
    val userName: String,
    val path: String,
    val withShareTicket: Boolean = false
)
