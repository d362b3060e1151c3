/*
 * Wraps one required, non-null main order number in a Parcelable data class.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZTestRO(
    //主订单编号
    val mainOrderNo: String
) : Parcelable
