/*
 * Holds a payment way, an electric amount, a nullable IC card code and a pile code.
 */
package com.prilelor.newenergyandroid.model

data class ValidElectricRO (
    val payWay:Int,
    val electric:Double,
    val icCardCode:String?,         //  IC卡物理编码（payWay是充电卡支付才需要传）
    val pileCode:String
)
