/*
 * Holds a plate number, merchant and park ids, charging start and stop times, secretKey and sign.
 */
package com.prilelor.newenergyandroid.model

data class RequestInfo(val bizld: String, val merchId: String, val parkUnid: String, val plateNo: String, val secretKey: String, val sign: String, val startChargingTime: String, val stopChargingTime: String)
