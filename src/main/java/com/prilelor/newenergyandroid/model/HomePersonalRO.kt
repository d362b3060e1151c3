/*
 * Mutable holder for a personal pile's device, page item and detail, plus optional code, binding,
 * test device and refresh values.
 */
package com.prilelor.newenergyandroid.model

data class HomePersonalRO(
    var deviceId: String?,
    var itemId: Int,
    var personalPileDetail: PersonalPileDetail?,
    var code: String? = "200",
    var binding: Boolean? = false,
    val testDeviceId: String? = null,
    val isRefresh: Boolean? = null,
)
