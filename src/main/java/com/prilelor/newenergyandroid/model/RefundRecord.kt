/*
 * Holds one refund record, with its amount, time and codes as strings and its status as an
 * integer.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundRecord(
    val amount: String,
    val id: String,
    val refundCode: String,
    val refundMethod: String,
    val status: Int,
    val time: String,
    val transactionCode: String
) : Parcelable
