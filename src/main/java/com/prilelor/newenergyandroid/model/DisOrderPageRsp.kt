/*
 * Groups a page of discharge orders with their total amount and electricity.
 */
package com.prilelor.newenergyandroid.model

data class DisOrderPageRsp (
    val dischargeOrderPagePageList: PageInfoDischargeOrderPage? = null,
    val totalAmount: Double? = null,
    val totalElectric: Double? = null
)
