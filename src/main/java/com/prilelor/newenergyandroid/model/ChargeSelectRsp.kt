/*
 * Holds the data for choosing a charge at one pile and gun. It covers the station, pile and gun
 * identity, the current and next price periods, the payment methods, member and promotion pricing,
 * discharge pricing, the WeChat authorization and unpaid-order state, and coupon details. It has
 * no behaviour of its own. As a data class, it gets equality, hashing, copy and toString generated
 * over every constructor property.
 */
package com.prilelor.newenergyandroid.model

/**
 * Every property is read-only except gunSupportTypeList, which can be reassigned after
 * construction. pricingDTOS, testPlanList and disChargePricingDTOS are MutableList, so their
 * contents can change even though the references cannot. Properties with defaults (deviceTestType,
 * remainingChargeSuperFast, the airConditioningForest group, insurancePriceDTO,
 * gunSupportTypeList) may be left out when constructing. Because pricePlanType follows them
 * without a default, callers that skip any of them must pass pricePlanType by name. deviceTestType
 * defaults to an empty string, but its type still accepts null.
 */
data class ChargeSelectRsp(
    val stationId :String,
    val curPrice :Double,
    val curTimePeriod :String,
    val defaultCar  :Boolean,
    val defaultCarId :String,
    val defaultCarInfo :String,
    val nextPrice :Double,
    val nextTimePeriod: String,
    val thirdPayMethodList: List<PaymentMethodDTOS>,
    val pileChargeMethod: String?,
    val pileCode: String,
    val pileName: String,
    val power: String,
    val pricingDTOS: MutableList<PriceDetail>,
    val supportDetection :Boolean,
    val testPlanList :MutableList<TestStationSetDevicePlanInfoDTO>,
    val voltage: String,
    val stationName: String,
    val customerPrice : Boolean,  //是否是客定价
    val deviceBelong : Int,  //设备归属 0-普通站内充电桩 1-便携式充电桩
    val paymentMethodDTOS :List<PaymentMethodDTOS>,  //支付方式
    val testNote :String,  //预充测试信息
    val gunName :String,
    val deviceTestType : String? = "",
    val memberExclusiveStation :Int , //会员专享标识:0-非会员专享；1-会员专享
    val memberChargePrice : Double? ,//会员专享-充电服务费
    val stationPrice: Double?,
    val mdDeductionQuantity :Int,  //绑定MD时有效：0无效，否则有效
    val mdDeductionAmount :Int,
    val stationOccupyPrice : StationOccupyPrice?,
    val wxAuthorizationAmount :Double,
    val isWxReputation :Int,  //是否是微信信任用户（在保险规则内）
    val wxAuthorizationUnpaidAmount :String,  //未支付金额，展示金额总和
    val wxAuthorizationUnpaidOrderCode :String,  //未支付微信代扣的总单号
    val isWxReputationUnpaid :Int,  //是否展示去支付入口
    val wxAuthorizationUnpaidOrderStatus :Int,  //0-已支付，1-未支付
    val minPaymentAmount: Double,
   val carriyType: String,
    val meowShieldMark :Int?,  //猫盾是否认证
    val disChargeCurPrice : Double,//平时本地购电价格
    val disChargeNextPrice : Double,//当前本地购电下一个价格
    val disChargePricingDTOS : MutableList<PriceDetail>,
    val dischargeFlag: Boolean,//1V2G是否开放0未开放
    val disChargeCurTime :String,  //当前本地购电时段名称
    val estimatedAvailability:Int, //充电桩使用人数
    val remainingChargeSuperFast: Double? = null, //剩余充电时长(超级快充)
    val stationDetailCouponInfoDTO :StationDetailCouponInfo?,
    val stationDiscountPrice :Double?,
    val memberStationChargePrice :Double?,
    val memberServiceDiscountPrice :Double?,
    val useCouponPrice : Double?, // 此站点可用意货币
    val stationServiceDiscount :String?,
    val stationElectricDiscount: String?,
    val memberServiceDiscount : String?,
    val memberLevel : String?,
    val memberLevelFlag : Int?,
    val airConditioningForestUserMemberElectricPrice: Double? =0.0, //钜惠活动（1）会员专享-充电电费
    val airConditioningForestUserMemberServicePrice: Double? =0.0,//钜惠活动（1）会员专享-充电服务费
    val airConditioningForestUserMemberElectricDiscount: String? =null,//钜惠活动（1）会员专享-电费折扣
    val airConditioningForestUserMemberServiceDiscount: String? =null,//钜惠活动（1）会员专享-服务费折扣
    val airConditioningForestUserMemberPrice: Double? =0.0,  //钜惠活动（1）会员专享-会员价格
    val openAirConditioningForestMemberPrice: Double? =0.0,  //钜惠活动（1）开通-会员价格
    val airConditioningForestMemberLevelFlag: Int? =null,
    val airConditioningForestMemberDiscountPrice: Double? =0.0,  //钜惠活动（1）未开通-会员价格
    val chargePrice : Double,
    val openMemberPrice : Double,
    val priceTag : String,
    val openMemberFlag : Int,
    val dualGuns: Int?,//是否有双枪
    val insurancePriceDTO: InsurancePriceDTO? = null,
    var gunSupportTypeList: MutableList<Int>? = null,
    val pricePlanType: Int
)
