/*
 * Describes one payment option as an immutable value: amount, card and wallet details, balance,
 * and whether it is available. Gson reads it from JSON.
 */
package com.prilelor.newenergyandroid.model

import com.google.gson.annotations.SerializedName

/**
 * Only PayTypeName names its JSON key explicitly; the other properties match by their own names.
 */
data class PaymentMethodDTOS(
    val amount: Double,
    val id: String,
    val method: Int? = 1,
    val name: String,
    val cardNo: String,
    val cardType: Int,
    val payType: Int,
    @SerializedName("payTypeName") val PayTypeName: String,
    val fileUrl: String,
    val isOpen: Boolean = false,
    val balanceAmount: Double,
    val isEnable: Boolean = false,
    val signNo:String,
    val walletCode:String,
    val payMethodAvailable: Boolean,
    val unavailableReason: String,
    val chargeCardNo: String,
    val ifMasterCard: Boolean,
    val auxiliaryPowerStatus: Int?,
)
