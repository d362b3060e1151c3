package com.prilelor.newenergy_flutter.model

/**
 * 站点围栏数据。
 *
 *  @param type 围栏类型。
 *  @param name 围栏名称。
 *  @param jsonContent 围栏数据。
 */
data class StationBorder(
    val type: Int,
    val name: String,
    val jsonContent: String
)
