/*
 * Wraps a single non-null order code string named testOrderCode.
 */
package com.prilelor.newenergyandroid.model

data class OrderDeleteRsp(
   val testOrderCode: String
)
