/*
 * Immutable repair request fields: attachments, repair mode, report type and phone must be
 * supplied, and every other field defaults to null.
 */
package com.prilelor.newenergyandroid.model

data class RepairAddRO(
    val equipmentId: String? = null,
    val equipmentName: String? = null,
    val faultDesc: String? = null,
    val imgAttachments: List<LogoDTO>,
    val orderCode: String? = null,
    val repairMode: String,
    val reportType: String,
    val stationId: String? = null,
    val userPhone: String
)
