package com.prilelor.newenergyandroid.model

//喵呗消费实体类
data class MeowBeanStoreConsumeDTO(
    val beanAmount: Double?,
    val beanNum: Double?,
    val channelCode: String?,
    val storeId: String?
)
