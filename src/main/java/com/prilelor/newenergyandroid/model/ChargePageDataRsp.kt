/*
 * Carries the charge page response: boolean flags, IC card and pricing lists, station image,
 * billing model, availability and remaining super-fast charge.
 */
package com.prilelor.newenergyandroid.model

data class ChargePageDataRsp(val amount: Boolean, val bigCustomersFlag: Boolean, val electric: Boolean,
                             val full: Boolean, val icCardDTOS: List<IcCardDTOS>, val pricingDTOS: List<PricingDTOS>,
                             val stationImage: String, val time: Boolean,val billModel:Int,val estimatedAvailability:Int,val remainingChargeSuperFast:Double)
