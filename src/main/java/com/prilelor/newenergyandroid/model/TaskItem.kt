package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能：充电任务数据实体
 */
@Parcelize
data class TaskItem(
    val taskId: String? = "", // 任务id
    val activityId: String? = "", // 活动id
    val couponAmount: String? = "", //  优惠金额
    val maxValue: String? = "", // 最高优惠
    val recommend: String? = "", // 是否推荐0：否1：是
    val planNo: String? = "", // 推送方案编号
    val getType: String? = "", // 获取方式 0星享豆兑换 1通道兑换 3中奖 4星享豆消耗 后台判断
    val taskCouponInfoList: MutableList<CouponInfoItem>? = null, // 优惠卷信息
    val rewardType: String? = "" // 优惠类型 1：现金 2：权益卡  getType = 1 || getType=3 中奖的含义。 getType=1时为(0:充电金 1：现金 2：权益卡),getType=3时为(现金 充电金)
) : Parcelable
