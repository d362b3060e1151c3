/*
 * Data holder whose bmStatus alone can change; bmContent and bmPrompt may be null.
 */
package com.prilelor.newenergyandroid.model

data class MessageContent(
        val bmContent: String?,
        val bmPrompt: String?,
        val bmSendTime: String,
        var bmStatus: Int,
        val bmTitle: String,
        val bmUrl: String
)
