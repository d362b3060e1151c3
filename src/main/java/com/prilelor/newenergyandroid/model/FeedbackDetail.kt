/*
 * Holds one feedback item in full; attachments, recover logs and evaluate are nullable, so a
 * missing value comes through as null rather than an empty list or zero.
 */
package com.prilelor.newenergyandroid.model

data class FeedbackDetail(
    val attachmentVOList: List<LogoDTO>?,
    // 反馈内容
    val feedbackContent: String,
    // 反馈时间
    val feedbackTime: String,
    val id: String,
    // 反馈状态
    val status: Int,
    val userId: String,
    val userName: String,
    val userPhone: String,
    val recoverLogs: List<RecoverLog>?,
    val evaluate: Int?
)
