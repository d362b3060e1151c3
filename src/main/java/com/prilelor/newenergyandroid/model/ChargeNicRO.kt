/*
 * Holds a charge request for a pile, with gunCode, source and startWay defaulting when omitted.
 */
package com.prilelor.newenergyandroid.model

data class ChargeNicRO(val carId: String?, val chargeWay: Int, val gunCode: String = "1", val pileCode: String, val source: String = "2", val startWay: Int = 1, val duration: String? = null, val power: String? = null)
