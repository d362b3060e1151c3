/*
 * Groups the feedback text with optional attachments and an optional phone; only feedbackContent
 * must be non-null.
 */
package com.prilelor.newenergyandroid.model

data class FeedbackRO(
    val feedbackContent: String,
    val attachmentVOList: List<LogoDTO>?,
    val userPhone: String?
)
