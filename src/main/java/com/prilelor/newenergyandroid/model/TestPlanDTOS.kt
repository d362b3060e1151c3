/*
 * Parcelable plan record holding its detail list and price.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so PlanDetailDTOS must also be parcelable.
 */
@Parcelize
data class TestPlanDTOS (
        val planDetailDTOS: List<PlanDetailDTOS>,
        val planId: String,
        val planName: String,
        val planPrice: Double
) : Parcelable
