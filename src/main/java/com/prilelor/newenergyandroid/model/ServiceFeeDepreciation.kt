package com.prilelor.newenergyandroid.model

/**
 * description:会员服务费折旧比例
 */
data class ServiceFeeDepreciation(
    val memberLevel: String,//会员等级
    val serviceFeeDepreciation: Int,// int 服务费折旧比例
    val memberLevelName: String//会员等级名称
) {
}
