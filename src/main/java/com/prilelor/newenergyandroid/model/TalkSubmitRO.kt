package com.prilelor.newenergyandroid.model

/**
 * 功能：提交会话接口对应的请求参数
 * @param userComplaintId 工单id
 * @param recoverType    客服标签id（一级）
 * @param msg        提问内容
 */
data class TalkSubmitRO(
    val userComplaintId: String,
    val recoverType: String,
    val msg: String,
    val images: String? = null,
    val evaluate: Int? = null
)
