/*
 * Groups the fields of an order validity result into one immutable data class with no logic of its
 * own: station and device identity, pile kind and sharing state, payment and binding flags,
 * work-order codes and status, and optional jump target data.
 */
package com.prilelor.newenergyandroid.model

import java.util.Hashtable

/**
 * Only fields typed with a question mark may hold null. Equality and hashCode also read the extra
 * Hashtable's current contents.
 */
data class OrderValidRsp(
    val deviceName: String,
    val message: String,
    val openTime: String,
    val result: Int,
    val stationName: String,
    // 是否为私桩
    val personalPile: Boolean,
    // 是否为自由充电
    val interactive: Boolean,
    // 桩设备码
    val deviceCode: String,
    // 枪码
    val gunCode: String,
    // 个人桩免费使用时间
    val personalOpenTime: String,
    // 当前 公共桩-占用,私桩-共享状态
    val personalShare: Int,
    val isPay: Int,
    val isBindType: Int,
    val deviceId: String?,
    val deviceType: Int,
    val actionType: Int,
    val extra: Hashtable<String, String>?,
    val appId: String?,
    val appPath: String?,
    val appVersion: Int?,
    val jumpType: Int,
    val module: String,
    val powerType: Int,
    //工单号
    val occupyOrderCode: String,
    val workStatus:Int,
    //模型接口数据
    val paramsValue: String,
    //检测工单号
    val testOrderCode: String,
    //充电工单号
    val chargeOrderCode: String,
    //检测工单状态
    val testOrderStatus: Int,
    val stationId: String,
    val equipNumber: String?,
    val equipName: String?
)
