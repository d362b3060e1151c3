package com.prilelor.newenergyandroid.model

/**
 * 收藏列表的响应
 */
data class CollectionRsp(
    val collectPageDtoList: List<CollectPageDto>,
    val totalSize: String
)
