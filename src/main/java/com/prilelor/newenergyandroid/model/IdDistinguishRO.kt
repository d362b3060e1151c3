/*
 * Pairs frontOrBack with LogoDTO attachments and an optional userIdentityRelId; obsFlag defaults
 * to 1.
 */
package com.prilelor.newenergyandroid.model

data class IdDistinguishRO(
    val frontOrBack: String,
    val identityAttachInfo: List<LogoDTO>,
    val userIdentityRelId: String?,
    val obsFlag: Int = 1
)
