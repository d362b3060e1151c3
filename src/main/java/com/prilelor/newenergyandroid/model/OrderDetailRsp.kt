package com.prilelor.newenergyandroid.model

import com.google.gson.Gson
import java.util.ArrayList

/**
 * Response model for a single charging order. Several fields with defaults are followed by
 * required ones (remainTestTime, testProgress, testTime), so a positional constructor call cannot
 * leave the defaults out; use named arguments to omit them. Equality, hashCode and copy() cover
 * every property here, including stationBannerList and dualChargeDeviceDTOList. copy() is shallow,
 * so a copied order shares the same mutable ArrayList for stationBannerList. Status fields such as
 * paymentStatus, settleStatus and isPay are plain Ints, and nothing in this class checks them
 * against the codes listed beside them.
 */
data class OrderDetailRsp(
    val orderCode: String?,
    val startSoc: Int,
    val soc: Int,
    val chargeQuantity: Double,
    val chargeActualAmount: Double?,
    val chargingAmount: Double, // 充电金额
    val chargeTime: String,
    val curTimePrice: Double,
    val curTimeElecPrice: Double, // 尖峰平谷电价
    val curTimeServicePrice: Double,
    val chargingVoltage: Double,
    val chargingCurrent: Double,
    val chargingPower: Double,
    val chargingTemperature: Double,
    val terminalNumber: String,
    val stationId: String,
    val stationName: String,
    val testFlag: Boolean,
    val testOrderStatus: String,
    val testPlanName: String,
    val chargeStatus: String?, //桩的状态
    val paymentStatus: Int, //订单的状态
    val plateNumber: String? ,
    val localFlowCode: String , // flowCode
    val pileCode: String, // 电桩编号
    val gunCode: String,//枪编号
    val finishCause: String?,
    val chargeWayDetail: String,
    val shareUserName: String?, //分享人姓名
    val shareUserPhone: String?, //分享人手机号
    val shareUserHeadImage: String?, //分享人头像图片地址
    val headImgAttach: Attachment?,

    val deviceBelong: Int, //终端设备品类id
    val isPersonalPileProtocol: Boolean,//是否为个人桩,
    val toType: Int,//跳转类型 1：系统公告，2：充电记录，3：第三方页面
    val devicePic: String?,  // 电桩图片
    val isThreePhase:Int, //判断是三项电还是单项电 1是三项电 其他或者null 都是单项电
    val mobilePay: Boolean,  // 是否为扫桩码支付订单
    val startTime: String, //充电开始时间
    val isPay: Int, //充电结束跳转的页面  0充电中 1 充电结束跳到结算
    val settleType: Int, //结算类型:10-电费 20-停车费 21-超时临停费率 22-逾期费率 30-服务费 31-充电费减免 32-停车费减免 33-充电费折扣 34-停车费折扣 35-净电量费
    val customerPriceSettlement: Boolean, //客户结算价格,金额区间
    val styleUrl: String,
    val styleType: String,
    val styleColor: String,
    val styleSize: Int,
    val priceSettlementTips: String, //金额区间前tips
    val priceSettlementBold: String, //金额区间粗体
    val settleStatus: Int,  //结算状态，0-未结算，1-已结算
    val paymentType: Int,   //支付类型
    val createTime: String,
    val outAccountStatus: String?, //出账状态, 若不为null就展示内容, 1已出账，2充电金额待结算，3等待VIN未上传，4停车超时，5接入账单
    val remainingChargingTime: String?, //剩余充电时长
    val cameraPlateNumber : String,//摄像头识别车牌

    val cameraCarId: String,
    val carId: String,
    val meowShieldMark:Int?,
    val userConfirmPlatNumber:Int,
    val greenElectricityActivityId: String,
    val stationBannerList: ArrayList<AdItem>?,
    val chargePileMode: Int,//充电模式
    val chargingRemainingTime: Int,
    //是否按时计 1-按时计 0-按电量计
    val billModel: Int,
    val diffPrice: Int?, //差时电价
    val dualGuns: Int?, //双枪终端标识
    val dualChargeDeviceDTOList: List<DualChargeDeviceDTO>,
    val isOccupy: Int?,
    val parkFeeRemark:String,//停车说明
    val stationOccupyPrice: StationOccupyPrice?,
    val ratedCapacity: String? = null,//额定电量(总电量,充电中)
    val testPlanRatedCapacity: String? = null,
    val testStatus: String? = null, //测试状态
    val insuranceFlag: Boolean? = false, //是否购买保险
    val chargeOrderCode: String? = null,//子订单号
    val mainOrderCode: String? = null,//主订单号
    val remainTestTime: String?,//爬塔的剩余时间
    val startSocOperateTip: String? = null,//起始SOC-是否购买保险之下展示的文案-套餐包内
    val startSocTip: String? = null,    //起始SOC-是否购买保险之下展示的文案-测试车辆版
    val testChildType: String? = null,
    val testOrderCode: String? = null,
    val testProgress: Int,
    val testResult: String? = null,
    val testTime: String//充电时长
) {
    companion object {
        /** An order's detail from its order reply: the fields both share, by name. */
        fun convertFromOrderData(data: OrderDataRsp): OrderDetailRsp =
            Gson().let { it.fromJson(it.toJson(data), OrderDetailRsp::class.java) }
    }
}
