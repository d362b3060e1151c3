/*
 * Holds a coupon rule item's code, content and validity, all strings; its companion, named
 * CREATOR, is a JsonParcelCreator built from this class.
 */
package com.prilelor.newenergyandroid.model


data class TCouponRuleItemDTO(
    val ruleItemCode: String,
    val ruleItemContent: String,
    val valid: String
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<TCouponRuleItemDTO>(TCouponRuleItemDTO::class.java)
}
