/*
 * Holds the electronic and user balance amounts with status, operation flags and tips; only action
 * can be reassigned, and mobile and url default to an empty string.
 */
package com.prilelor.newenergyandroid.model

data class WalletBalanceInfoRsp (
    val accountAgreementNo:String,
    val electronicBalanceAmount:Double,
    val electronicFrozenAmount:Double,
    val electronicNonRefundAmount:Double,
    val electronicCanWithdrawalAmount:Double,
    val electronicCanUseAmount:Double,
    val status:Int,
    val userBalanceAmount:Double,
    val userCanUseAmount:Double,
    val userFrozenAmount:Double,
    val signNo:String,
    val canOperate:Int,
    var action:Int,
    val tips:String,
    val mobile:String? ="",
    val url:String? =""

)
