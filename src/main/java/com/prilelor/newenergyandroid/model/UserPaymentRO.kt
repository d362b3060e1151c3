package com.prilelor.newenergyandroid.model

/**
 * Only amount, actionType and chargeTime have no default, so every construction must pass them;
 * every other field is nullable and may be left out. Defaults are non-null, so an omitted field
 * still carries a value such as chargeWay 2, source 2 or orderSource "2", which differs from
 * passing null. Because the vars are mutable, changing amount or testCode changes equals and
 * hashCode.
 */
data class UserPaymentRO (
    var amount: Double, //金额
    val carId: String? = null,
    val cardType: Int? = 0, //卡类型（1刷卡(会员卡) 2输码(ORP卡) 3扫码充电 4插枪充电 5即插即充）
    val chargeWay: Int? = 2, //充电方式 0 定额金额 1 定额电量 2 定时充电 3 充满自停
    val duration: Int? = 0, //充电时长
    val gunCode: String? = null, //1-piles数据库中的gunCode
    val gunNo: String? = null, //枪号
    val icCardCode: String? = null, //ic卡号
    val paymentAccountId: String? = null, //交易账户 Id
    val pileCode: String? = null,
    val deviceCode: String? = null, //1-piles数据库中的Code
    val power: Int? = 0,
    val source: Int? = 2, //来源1刷卡 2输码 3模拟刷卡
    val startWay: Int? = 1, //开始模式（1.扫码充电 2.即插即充 3.插电即充 4.定时充电 5.智能充电）
    var testCode: String? = null, //测试码
    val testFlag: Boolean? = false, //是否是测试码
    val testMode: Int? = 1, //测试码用-测试模式 1 验证参数 2 快速测试
    val testName: String? = null, //测试码用-测试项名称
    val testPlanId: String? = null, //测试码用-测试项Id
    val testPrice: Double? = 0.0, //测试码用-支付金额（界面显示alert使用，数据库不存）
    val userType: Int? = 0, // 用户类型（1月结用户 0常规用户）
    val vinCode: String? = null,
    var carBrand: String? = null, //车辆品牌
    var carModel: String? = null, //车型
    val autoSettlementFlag: Boolean? = false, //自动结算标记 true: 自动/主动结算 false: 非自动/主动结算
    var testDiscountAmount: Double? = 0.0, //测试码用-优惠金额
    var testOriginalPrice: Double? = 0.0, //测试码用-原支付金额
    var testCouponId: String? = null, //测试码用-优惠券ID
    var creditScoreFlag: Int ? = 0, // 使用黑白名单 0 黑白名单 1 根据规则
    var actionType: Int, // 充电模式 1 国网充电 2 国际充电 3 蓄电池组 4 智能充电
    val chargeTime: Int , // 充电时长数值
    val parallelFlag: Boolean? = false, //是否开启并联功能
    var secondDeviceCode: String? = null,
    var secondGunNo: String? = null,
    var customerManageId: String? = null, //客户经理id:选用了优惠券后才传
    var smallType: Int? = null, //客户类型：1:普通客户 2:企业大客户 3:专属客户
    var itemType: Int? = null, //商品类型：1:有形商品 2:无形商品--（只有在smallType不为0的情况下才传）
    var insurancePrice: Double? = null, //赠送保险的金额
    var vehicleMileage: String? = null, //车辆行驶里程
    var chargeSocketType: Int? = null, //充电类型：1：交流, 2：直流
    val orderSource: String? = "2", //订单来源（电柜扫码:"1"，老电桩扫码:"2"，手动输码:"3"，自助欠费缴费:"4"）
    val settleType: Int? = 1, //（1: 普通用户-正常结算模式， 2 月结用户-充电即充即用，3 客户-公共桩正常模式）
    val preChargeFlag: Boolean? = false //是否是预充电标记
)
