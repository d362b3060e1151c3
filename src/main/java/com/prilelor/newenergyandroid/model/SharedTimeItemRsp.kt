/*
 * Holds one time slot with its start and end times, prices, score and reservation fields;
 * @Parcelize generates the Parcel code, and selected is the only mutable field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedTimeItemRsp(
    val endTime: String,
    val id: String,
    val originalPrice: Double,
    val pricePattern: Int? = 1,
    val reserved: Int? = null,
    val score: Double,
    val scorePrice: Double,
    val startTime: String,
    var selected: Boolean = false,
    val selfReserve: Int,
    val canReserve: Int
) : Parcelable
