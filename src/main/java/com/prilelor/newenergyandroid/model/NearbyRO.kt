package com.prilelor.newenergyandroid.model

import com.prilelor.newenergyandroid.manager.MyLocationManager

/**
 * 发现页-附近站点Req
 * */
data class NearbyRO(
    val myLatitude: String? = "",
    val myLongitude: String? = "",
    val cityLatitude: String? = "",
    val cityLongitude: String? = "",
    val stationName: String? = null,
    val couponId: String? = null,
    val stationSelectConditionList: List<StationSelectCondition>? = null,
    val isRemainFive: Boolean = false,
    val province: String = MyLocationManager.myChoiceProvince.toString(),
    val city: String = MyLocationManager.myChoiceCity.toString(),
    /*是否为我的收藏*/
    val isMyCollect: Boolean = false,
    /**
     * 站点id列表
     * */
    val stationIdList: List<String>? = emptyList(),

    /**
     * 绿电活动id
     * */
    val greenElectricityActivityId: String? = "",

    val memberStationFlag:String?=null,

    /** 是否带站点分布(附近列表按距离排序和筛选) */
    val haveDistribute: Boolean? = null
)
