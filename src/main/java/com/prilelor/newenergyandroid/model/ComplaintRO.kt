/*
 * Complaint fields without id, time or status, where the phone and attachments may be null.
 */
package com.prilelor.newenergyandroid.model

data class ComplaintRO(
    val complaintContent: String,
    val complaintType: Int,
    val complaintTypeName: String,
    val ifFollowUp: Int,
    val userPhone: String?,
    val attachmentVOList: List<LogoDTO>?
)
