package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * valid is a String rather than a Boolean, so compare its text.
 */
@Parcelize
data class TCouponRuleItemDTO(
    val ruleItemCode: String,
    val ruleItemContent: String,
    val valid: String
) : Parcelable
