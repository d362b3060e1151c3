package com.prilelor.newenergyandroid.model

/**
 * One notice of a station (StationDetail.coupleNoticeDTOList), shown in the detail's notice row.
 */
data class CoupleNoticeDTO(
    val noticeContent: String?
)
