/*
 * Carries the user's car count, one MyCar detail and two labels, all nullable with defaults.
 */
package com.prilelor.newenergyandroid.model

data class UserCarCountRsp(
    val carCount: Int? = 0,
    val detailDTO: MyCar? = null,
    val ifCertifiedCommercialVehicle: Boolean? = null,// 是否认证了商用车
    val userOwnerAttributesImgUrl: String? =null// 用户车主标签
)
