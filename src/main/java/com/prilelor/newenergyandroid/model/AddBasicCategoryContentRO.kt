package com.prilelor.newenergyandroid.model

/**
 * @param contentType 1 opened, 2 liked, 3 shared, 4 liked after parse
 * @param contentId 内容id
 */
data class AddBasicCategoryContentRO(
    val contentType: Int,
    val contentId: String,
    val userId: String
)
