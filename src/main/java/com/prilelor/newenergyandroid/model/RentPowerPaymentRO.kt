/*
 * Holds an integer fundsFrom value together with the appId and orderNo strings.
 */
package com.prilelor.newenergyandroid.model

data class RentPowerPaymentRO(
    val fundsFrom: Int,
    val appId: String,
    val orderNo: String
)
