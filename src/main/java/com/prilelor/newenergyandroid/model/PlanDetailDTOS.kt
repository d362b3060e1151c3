/*
 * Plan line item whose Parcelable code the Parcelize plugin generates from its properties.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanDetailDTOS(
    val projectName: String,
    val testParam: String,
    val unitPrice: Double
): Parcelable
