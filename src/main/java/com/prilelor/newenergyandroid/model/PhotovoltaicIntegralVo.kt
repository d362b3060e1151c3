/*
 * Holds an integral record as nullable String fields defaulting to null, and can be passed through
 * Android Intents or Bundles as a Parcelable.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotovoltaicIntegralVo(
    val id: String? = null,
    val integral: String? = null,
    val status: String? = null,
    val surplusSeconds: String? = null,
    val type: String? = null,
    val typeName: String? = null
) : Parcelable
