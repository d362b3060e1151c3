/*
 * Immutable data holder for one station banner: an attachment URL plus jump, mini program,
 * verification and header settings.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only inAppCode and jumpContent may be null; the data class derives equality, hashCode and copy
 * from all twelve fields.
 */
data class StationBanner(
    val attachmentUrl: String,
    val id: String,
    val inAppCode: String?,
    val jumpContent: String?,
    val jumpType: Int,
    val miniProgramId: String,
    val miniProgramVersion: Int,
    val miniUrl: String,
    val verifyType: Int,
    val headerType: Int,
    val jumpUrl: String,
    val paramsValue: String
)
