package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 桩支持的充电枪类型
 */
@Parcelize
data class GunSupportType(
    /**
     * 充电枪类型
     */
    val type: Int? = null,
    /**
     * 充电枪类型的描述
     */
    val name: String? = null
) : Parcelable
