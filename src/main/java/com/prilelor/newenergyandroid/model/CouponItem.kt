package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券信息对象
 */
@Parcelize
data class CouponItem(
    var aucId: String? = "",//优惠券编号
    var aucDeductAmount: Double? = 0.0,//金额折扣
    var aucDiscount:Double? = 0.0,//百分比折扣

    val aucMaxDiscountAmount :Double? = 0.0,//折扣上限
    val aucThresholdAmount: Double? = 0.0,//门槛金额
    var aucType: Int? = 0,//券渠道类型
    val aucUsedStatus: Int? = 0, //优惠券状态
    var aucValidEndTime: String? = null,//有效期截至时间
    var aucValidStartTime: String? = null, //有效期开始时间
    //商品类优惠券，指标限制信息
    val couponRuleItemDTOList: List<CouponRuleItemDTO>? = null,
    val couponUsage: String? = null,//券使用提示
    val unavailableCause:List<String>? = null,

    var useAmount :Double? = 0.0,//实际使用金额
    val payAmount: Double? = 0.0,//订单支付金额
    val prePayAmount: Double? = 0.0,//预付款金额
    val refundAmount: Double? = 0.0,
    val couponType: Int = 1,//券类型
    val userCouponVO: UserCouponVO? = null,

    val testOriginalPrice: Double? = 0.0,
    var businessType: String? = null,
    var selected: Boolean? = false,//选中
    val getType: Int = 0,//卡券获取类型
    val aucIsDeductMany: Int? = 0,//是否可以与其它优惠券共用
    val aucAvailableAmount: Double? = 0.0,//可以用的最大优惠额度
    val hasDeductAmount:Double? = 0.0,//已抵扣金额
    val couponNum:Int? = 0,//券数量
    val couponGetType: String? = "",//领取券渠道
    val receiveEndDays: Int? = 0,
    val receiveStartDays: Int? = 0,
    val ifCanTransfer: Int? = 0,//是否可以转赠
    val aucJsonContent: String? = "",
    val aucTemplateStyleType: Int? = 0,
    var couponStyle: CouponStyle? = null,

    val aucUseTimeLimit: String? = null,//券使用时间限制
    val isDeductMany: Int? = null
) : Parcelable
