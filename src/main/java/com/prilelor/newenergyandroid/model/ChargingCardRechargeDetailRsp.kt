/*
 * Holds a charging card's recharge details as an immutable value. Every field defaults to null
 * except ifMasterCard, which defaults to false, so any property left out stays absent.
 */
package com.prilelor.newenergyandroid.model

data class ChargingCardRechargeDetailRsp(
        val balance:Double?=null,
        val carrierId:String?=null,
        val carrierName:String?=null,
        val chargingCardName:String?=null,
        val chargingCardNo:String?=null,
        val logo:String?=null,
        val rechargeActivityDetail: ActivityDetailGlobalRsp?=null,
        val rechargeTypeList:List<RechargeType>?=null,
        val chargingCardState:String?=null,
        val ifMasterCard:Boolean?=false,
        val ifRecharge:String?=null,
        val notRechargeReason:String?=null,
        val chargingCardId:String?=null
)
