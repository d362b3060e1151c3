/*
 * Wraps one value, the park bill number, held as a string.
 */
package com.prilelor.newenergyandroid.model

data class ParkLotOrderRsp(
    val parkBillNo: String
)
