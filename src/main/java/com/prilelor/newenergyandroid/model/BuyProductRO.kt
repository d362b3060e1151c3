/*
 * Purchase payload in which appId falls back to its fixed default when omitted, while the other
 * fields have no default.
 */
package com.prilelor.newenergyandroid.model

data class BuyProductRO(
    val payType: String,
    val appId: String? = "NE1001",
    val amount: Double?,
    val productList: List<Product>,
    val stationId: String?,
    val carrierId: String?
)
