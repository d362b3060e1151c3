package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pile hardware config; each flag is 1 when supported.
 */
@Parcelize
data class NicConfig(
    val isSupportWifi: Int? = 0,
    val isSupportFourG: Int? = 0,
    val isSupportBluetooth: Int? = 0
) : Parcelable
