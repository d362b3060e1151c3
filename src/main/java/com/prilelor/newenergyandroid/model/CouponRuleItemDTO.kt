package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param ruleItemContent 使用条件
 */
@Parcelize
data class CouponRuleItemDTO(val ruleItemContent: String? = null) : Parcelable
