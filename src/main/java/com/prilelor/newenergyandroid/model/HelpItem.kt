package com.prilelor.newenergyandroid.model

/**
 * @param bdDocContent 问题列表
 * @param bhType 报障类型枚举值
 * @param bhTypeName 报障类型枚举值描述
 */
data class HelpItem(
    val bdDocContent: List<BdDocContent>,
    val bhType: Int,
    val bhTypeName: String
)
