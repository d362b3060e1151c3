package com.prilelor.newenergyandroid.model

// 礼品卡充值记录详情响应数据类
data class GiftCardChargeDetailRsp(

    /**
     * 充值支付方式图标
     */
    val payIconPath : String? = null,

    /**
     * 充值完成时间
     */
    val completeTime : String? = null,

    /**
     * 充值订单创建时间
     */
    val createTime : String? = null,

    /**
     * 充值礼品卡面额
     */
    val actualAmount : Double? = null,

    /**
     * 充值礼品卡销售单价
     */
    val currentPrice : Double? = null,

    /**
     * 礼品卡充值订单状态
     */
    val giftCardChargeStatus : Int? = null,

    /**
     * 订单日志
     */
    val giftCardOrderDetails : List<GiftCardOrderDetailsVO>? = null,

    /**
     * 商品Id
     */
    val goodsId : String? = null,

    /***
     * 商品图片
     */
    val goodsImage  : String? = null,

    /**
     * 商品型号Id
     */
    val goodsModelId : String? = null,

    /**
     * 商品名称
     */
    val goodsName : String? = null,

    /**
     * 商品数量
     */
    val goodsQuantity : Int? = null,

    /**
     * 礼品卡类型
     */
    val goodsType : String? = null,

    /**
     * 主订单号
     */
    val mainOrderCode : String? = null,

    /**
     * 订单编号
     */
    val orderCode : String? = null,

    /**
     * 商户名称
     */
    val organizeName : String? = null,

    /**
     * 充值支付方式名称
     */
    val payMethodName : String? = null,

    /**
     * 订单原始金额
     */
    val originalPrice : Double? = null,

    /**
     * 支付订单号
     */
    val payOrderCode : String? = null,

    /**
     * 订单结算状态
     */
    val settlementStatus : Int? = null,

    /**
     * 订单结算完成时间
     */
    val settlementTime : String? = null,

    /**
     * 礼品卡充值订单状态
     */
    val status : Int? = null,

    /**
     * 充值手机号
     */
    val userPhone : String? = null,

    /**
     * 预算等待时间
     */
    val waitTime : Int? = null,
    // 运营商Id
    val carrierId : String?=null

)
