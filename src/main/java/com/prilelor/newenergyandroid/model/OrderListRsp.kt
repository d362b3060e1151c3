/*
 * Carries a list of orders plus a nullable total that defaults to zero.
 */
package com.prilelor.newenergyandroid.model

data class OrderListRsp(
    val list: List<OrderObj>,
    val total: Int? = 0
)
