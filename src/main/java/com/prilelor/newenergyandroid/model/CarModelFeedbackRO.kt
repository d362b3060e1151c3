/*
 * Feedback on a car model with a phone number and attachments.
 */
package com.prilelor.newenergyandroid.model

data class CarModelFeedbackRO(
    val content: String,
    val userPhone: String,
    val attachmentList: List<LogoDTO>
)
