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
    val haveDistribute: Boolean? = null,

    /** 检测站列表(TestStationListViewModel): 两个坐标点、关键字、省市、不限范围 */
    val nearByLat1: String? = null,
    val nearByLng1: String? = null,
    val nearByLat2: String? = null,
    val nearByLng2: String? = null,
    val keyWord: String? = null,
    val provinceCode: String? = null,
    val cityCode: String? = null,
    val unrestrictedSearch: Boolean? = null,
    val isFree: Boolean? = null,
    val ownerName: String? = null,
    val phoneNumber: String? = null,
    val sortByDate: Boolean? = null
)
