/*
 * Holds coupon-choice parameters; @Parcelize generates the Parcel code, orderCode defaults to
 * empty and source defaults to "2".
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseCouponRO(
    val orderCode: String? = "",
    val source: String?="2",
    val businessType:String? =null,
    val chooseLink:String?=null,
    val stationId:String?=null,
    val testAmount:Double=0.0)
    : Parcelable
