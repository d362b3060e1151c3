/*
 * Merchant store details as nullable Strings, each defaulting to null, so an instance can be built
 * with no arguments.
 */
package com.prilelor.newenergyandroid.model

data class MerchantDetailRsp(
        val channelName: String? = null,
        val id: String? = null,
        val status: String? = null,
        val storeId: String? = null,
        val storeLogo: String? = null,
        val storeName: String? = null,
        val storeStatus: String? = null
)
