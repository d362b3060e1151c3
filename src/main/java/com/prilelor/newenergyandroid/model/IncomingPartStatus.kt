/*
 * Carries a show flag, binding status and optional id, parcelable between Android components.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomingPartStatus(
    val isShow: Int,
    val status: Int,//绑定状态
    val ysRegisterId: String?,
): Parcelable
