package com.prilelor.newenergyandroid.model

import java.util.ArrayList

/**
 * C端查询会员折扣模式rsp
 */
data class MemberExclusiveStation(
    /**
     * 服务费折扣信息
     */
    val serviceFeeDepreciations: ArrayList<ServiceFeeDepreciation>?
)
