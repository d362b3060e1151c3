/*
 * Holds one message's content and a boolean left flag, set per message.
 */
package com.prilelor.newenergyandroid.model

data class TalkItem(
    val content: String,
    val left: Boolean
)
