/*
 * Pairs an order code with its creation time, made Parcelable by Parcelize.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryReportDTO(
    val createTime: String,
    val orderCode: String
) : Parcelable
