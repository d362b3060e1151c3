/*
 * Holds one charging order as a flat record of read-only properties: device and station
 * identifiers, timing, the SOC range, energy, and the many cost, discount, payment and settlement
 * figures, plus the inspection (test) order results and parking fee data. Nested data comes as
 * typed lists and objects (curve points, fault info, charge periods, dual-gun devices, parking and
 * test result DTOs), while some breakdowns are held only as raw strings for a caller to parse. Two
 * cost fields are typed Any, so their runtime type is not fixed here, and readers must check it
 * before doing arithmetic. Amounts use Double and statuses use Int codes whose meanings are given
 * in the inline comments. The only mutable state is one flag in the class body.
 */
package com.prilelor.newenergyandroid.model

/**
 * Every constructor parameter is a property, so the generated equals, hashCode, toString, copy and
 * componentN functions cover all of them, including the nested lists and the Any-typed costs. A
 * parameter with a default can be left out only when the arguments after it are named.
 * stationPhone has a default, but overchargePreferentialAmount after it does not, so positional
 * calls must still pass that value. Every parameter from carrierId to the end can be dropped.
 * testEquityFlag defaults to false rather than null, so an omitted value reads as no gifted
 * package unless null is passed explicitly.
 */
data class OrderDataRsp(
    val terminalCode: String,                    //订单充电的设备编号
    val actualCost: Double,                      //订单实际金额
    val actualElectricityCost: Any,              //实际电费金额
    val actualServiceCost: Any,                  //实际服务费金额
    val chargeMode: String?,                     //计费模型
    val createTime: String,                      //创建时间
    val curveDTOS: List<ChargingCurveItem?>,
    val electric: Double,                        //充电电量(kw.h）
    val electricityCost: Double,                 //应收电费金额(元）
    val endSoc: Int,                             //结束SOC(%）
    val faultInfoDTOS: List<FaultInfoDTOS?>?,
    val gunCode: String,                        //枪编号
    val pileCode: String,
    val gunName: String,                         //枪名称
    val orderCode: String,                       //订单编号
    val pileName: String,                        //桩名称
    val plateNumber: String?,                    //车牌号
    val promotionAmount: Double?,                //打折金额
    val receivingUnit: String,                   //收款单位
    val rechargeCost: Double,                    //充值金额
    val rechargeTime: String,                    //充值时间
    val serviceCost: Double,                     //服务费金额(元）
    val startSoc: Int,                           //开始SOC(%）
    val stationName: String,                     //站点名称
    val testResult: Int,                         //检测结果
    val test: Boolean,                           //是否是检测订单
    val testFailCause: String?,                  //测试失败原因
    val testOrderCode: String,                   //测试订单编号
    val testOrderStatus: Int?,                   //测试订单状态:0-未开始,1-进行中,2-检测完成,3-检测失败
    val testStatus: Int?,                        //测试状态: 0-未测试, 1-进行中, 2-已完成（可售卖）, 3-检测失败
    val testPlanName: String?,                   //测试计划名称
    val vinCode: String,                         //车辆VIN码
    val promotionDesc: String?,
    val evaluation: Boolean,
    val status: Int,
    val finishCause: String?,
    val paymentMethod: Int,                      //支付方式
    val payMethodName: String,                   //支付方式名称
    val customerPriceSettlement: Boolean,
    val deviceBelong: Int,                       //设备采购权限：1-自营，0-经销
    val isPersonalPileProtocol: Boolean,
    val paymentStatus: Int,                      //支付状态：1-未支付，2-已支付，3-部分支付
    val stationId: String,                       //站点ID
    val chargeStartTime: String,                 //充电开始时间
    val chargeEndTime: String,                   //充电结束时间
    val carModel: String?,                       //充电车辆名称
    val ifTestFree: Int,
    val actualAmount: Double,                    //实际支付金额
    val testAmount: Double,                      //检测费用
    val advanceAmount: Double,                   //预充值金额
    val remainingAmount: Double,                 //退款金额
    val chargeActualAmountDetail: String,        //实际费用模型分钟占比分解（json)
    val promotionAmountDetail: String?,
    val payIconPath: String,                     //支付图标
    val carriyType: String,                      //运营商名称
    val mainOrderCode: String,                   //主订单号
    val settleStatus: Int,                       //托管状态（1-已托管，0-未托管）
    val settleType: Int,                         //第三方托管方式（1-正常托管，2-虚拟托管）
    val ifMobilePay: Boolean,
    val parkAmount: Double?,                     //停车总金额
    val parkOrderCode: String?,                  //停车订单号
    val serviceType: Int,                        //收款类型
    val park: Boolean,
    val parkLotFeeInfoResDto:ParkLotFeeInfoRes?,             //停车费用信息
    val jumpStatus: Int?,                        //0-默认，1-一键直达 2-添加车辆 2-开始准备, 3-授权成功(提前检测) , 4- VIN检测中间页
    val testResultExplain: String,               //测试结果的辅助参数
    val memberServicePromotionAmount: Double?,   //权益包打折金额
    val stationPromotionAmount: Double?,         //站点优惠券打折金额
    val stationInsidePromotionAmount: Double?,   //场内优惠券打折金额
    val mdDeductionAmount: Double?,              //记次包抵扣金额
    val occupyDelayTime: Int?,                   //反占位倒计时
    val occupyOrderCode: String?,                //反占位订单
    val creditScoreFlag: String?,
    val chargeStatus: Int,                       //充电状态：0-待充电；1-充电中； 2-充电结束。订单中传
    val customerPromotionAmount: Double?,        //客户设置的优惠金额
    val customerPromotionAmountDetail: String?,  //客户优惠按时间分析json（json)
    val carId: String,
    val greenElectricityActivityId: String,      //绿电活动Id
    val greenElectricityIntegral: String,        //绿电积分
    val totalPromotionAmount: Double?,           //系统支持的一些列优惠总金额
    val isContinueCharge: Int,                   //续充标识：1-是，0-否
    val stationPhone: String? = null,            //站点客服电话
    val overchargePreferentialAmount: Double?,   //超标
    val orderChargePeriodDetailDTOList: List<OrderChargePeriod>?,
    val billModel: Int,                          //白名单站点：0-否，1-是
    val smPromotionAmount: Double?,              //商户营销售卡
    val dualGuns: Int,                           //是否多把枪：0-否，1-是
    val dualChargeDeviceDTOList: List<DualChargeDeviceDTOItem>,
    val carrierId: String? = null,               //运营商id
    val testEquityFlag: Boolean? = false,        //检测订单是否有赠送权益包，true-是，false-无
    val testEquityDetail: String? = null,        //检测赠送权益包详情
    val insurancePrice: Double? = null,          //保险费
    val cusPhone: String? = null,                //客户电话
    val actualPayMethod: Long? = null,           //实际支付方式：0-余额，1-微信支付， 2-支付宝支付， 3-免费
    val chargeOrderCode: String? = null,         //充电订单号
    val originalAmount: Double? = null,          //原价：单位-元
    val promotionType: Int? = null,              //使用的优惠类型，0-不使用优惠，1-使用权益优惠：2-使用抵扣金额：3-使用运营商现金优惠券，4-使用站点现金优惠劵
    val refundFlag: String? = null,
    val testChildType: String? = null,           // 检测子类型
    val testOrderResultInfoDTO: TestOrderResultInfoDTO? = null,
    val testSuggest: String? = null,
    val testTime: String? = null,
    val evaluationFlag: String? = null,
    val sctTestResult: Int? = null,
    val sctTestStartTime: String? = null
) {
    // Declared outside the primary constructor, so it is ignored by equals, hashCode, toString and
    // copy. Two orders that differ only in this flag compare equal, and copy() returns an instance
    // with it reset to false. It starts false on every instance and is not derived from the test
    // property, so any code that relies on it must set it after construction.
    var isTestOrder: Boolean = false
}
