package com.prilelor.newenergyandroid.model

/**
 * @param bhTitle 问题
 * @param bhInfo 解答（html）
 */
data class BdDocContent(
    val bhTitle: String? = null,
    val bhInfo: String = ""
)
