/*
 * Carries an order evaluation with a grade, text content, an attachment list and boolean flags.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only orderCode, testOrderCode and obsFlag have defaults (null, null, true), so every other
 * argument is required.
 */
data class OrderEvaluateRsp(
    val newAttachmentDTOS: List<LogoDTO>,
    val grade: Int,
    val imgFlag: Boolean,
    val orderCode: String? = null,
    val content: String,
    val videoFlag: Boolean,
    val obsFlag: Boolean = true,
    val orderType: String,
    val stationId: String,
    val testOrderCode: String? = null
)
