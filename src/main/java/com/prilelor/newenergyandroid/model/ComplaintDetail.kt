/*
 * Bundles a complaint's basic info with its nullable attachments, recover logs and evaluate value.
 */
package com.prilelor.newenergyandroid.model

data class ComplaintDetail(
    val attachmentVOList: List<LogoDTO>?,
    val basicInfo: ComplaintBasicInfo,
    val recoverLogs: List<RecoverLog>?,
    val evaluate: Int?
)
