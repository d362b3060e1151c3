package com.prilelor.newenergy_flutter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  进件状态
 */
@Parcelize
data class IncomingPartStatus(
    val isShow: Int? = null,
    val status: Int? = null,
    val ysRegisterId: String? = null
) : Parcelable
