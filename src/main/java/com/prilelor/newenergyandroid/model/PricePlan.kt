/*
 * Price plan record with code, id, name and enabled flag. Parcelize generates its Parcelable code.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricePlan(
    val createTime: String,
    val createUser: String,
    val planCode: String,
    val planEnable: Boolean,
    val planID: String,
    val planName: String
): Parcelable
