/*
 * Holds the filters for a station search: coordinates, name, coupon, a condition list and
 * favourite flags; province and city fall back to the location manager's current choice.
 */
package com.prilelor.newenergyandroid.model

import com.prilelor.newenergyandroid.manager.MyLocationManager

data class GreenRO(
    val myLongitude:String? = "",//我的中心经度
    val myLatitude:String? = "",//我的中心纬度
    val cityLongitude:String? = "",//位置经度
    val cityLatitude:String? = "",//位置纬度
    val stationName:String? = null,//站点名称
    val couponId:String? = null,//优惠券ID
    val stationSelectConditionList:List<StationSelectCondition>? = null,//站点筛选条件
    val isRemainFive:Boolean = false,//首页筛选 是否筛选剩余车位少于5小时的站点
    val province:String = MyLocationManager.myChoiceProvince.toString(),//中心点所在省
    val city:String = MyLocationManager.myChoiceCity.toString(),//筛选框所选的城市
    val isMyCollect:Boolean = false,//是否筛选"我的收藏"
    val stationIdList:List<String>? = emptyList(),//是否在某些站点筛选"我的收藏"
    val greenElectricityActivityId:String? = null,//专属站点id
)
