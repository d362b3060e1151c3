package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One change of meow points.
 * @param paymentType 1 收入 2 支出
 * @param userPhone 好友手机号（收入时）
 * @param detailsInfo rows shown on the detail page
 */
@Parcelize
data class MeowPoints(
    val changeTypeName: String? = null,
    val paymentType: Int? = null,
    val integral: String? = null,
    val createTime: String? = null,
    val userPhone: String? = null,
    val tabName: String? = null,
    val detailsInfo: List<Info>? = null
) : Parcelable {
    @Parcelize
    data class Info(val key: String? = null, val value: String? = null) : Parcelable
}
