package com.prilelor.newenergyandroid.model

/**
 * 充值成功的喵豆，组件类
 * @param beanAmount 充值喵豆
 * @param beanNum 充值成功喵豆
 */
data class MeowBeanChargeDTO(
    val beanAmount: Double?,
    val beanNum: Double?
)
