/*
 * Groups report history, the newest report detail, totals and vehicle identifiers.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only the history field is a mutable ArrayList, and no field may be null.
 */
data class TestReportNewRsp(
    val historyReportDTOList: ArrayList<HistoryReportDTO>,
    val newReportDetailDTO: NewReportDetailDTO,
    val totalReportDTO: TotalReportDTO,
    val vinAndPlateNoDTO: VinAndPlateNoDTO
)
