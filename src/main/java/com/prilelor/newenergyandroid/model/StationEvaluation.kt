/*
 * Holds one user's review of a station: grade, text, time, photos and replies.
 */
package com.prilelor.newenergyandroid.model

/**
 * Author name, avatar, attachment, photos and replies are nullable, so readers must handle null.
 */
data class StationEvaluation(
    val attachmentDTO: AttachmentDTO?,
    val content: String,
    val evaluateTime: String,
    val grade: Int,
    val headImgURL: String?,
    val nickName: String?,
    val userId: String,
    val photos: List<Attachment>?,
    val replyList: List<EvaluateReviewDTO>?
)
