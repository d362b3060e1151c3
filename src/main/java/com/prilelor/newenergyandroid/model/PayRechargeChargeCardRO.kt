/*
 * Holds a charge-card recharge's fields as nullable strings, amounts included, each defaulting to
 * empty; only fundsFrom can be reassigned after construction.
 */
package com.prilelor.newenergyandroid.model

data class PayRechargeChargeCardRO(
    val chargeCardNo: String? = "",
    var fundsFrom: String? = "",
    val platform: String? = "",
    val appId: String? = "",
    val carrierId: String? = "",
    val amount: String? = "",
    val giftAmount: String? = "",
    val taskId: String? = "",
    val referralOfficerId: String? = "",
)
