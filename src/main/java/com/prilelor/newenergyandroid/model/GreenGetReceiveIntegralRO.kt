/*
 * Holds four optional string fields, all null by default; how stationId and id are read depends on
 * the type value.
 */
package com.prilelor.newenergyandroid.model

data class GreenGetReceiveIntegralRO(
    val activityId: String? = null,
    /**
     * 专属站点：在绿色能源激活界面传值
     * 非专属站点：在点充页面传值，其他页面置空
     */
    val stationId: String? = null,
    /**
     * 专属站点：传入绿色能源活动id
     * 非专属站点：传入优惠券id
     */
    val id: String? = null,
    /**
     * //1：专属站点
     * //2：其他站点
     */
    val type: String? = null
)
