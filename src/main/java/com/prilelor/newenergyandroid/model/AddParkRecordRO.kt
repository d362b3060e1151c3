/*
 * Holds nullable park-record fields; functionType defaults to "3" unless a caller passes another
 * value.
 */
package com.prilelor.newenergyandroid.model

data class AddParkRecordRO(
        var stationId: String? = null,
        var resultStatus: String? = null,
        var resultMsg: String? = null,
        val carNo : String? = null,
        val functionType :  String? = "3",
        val orderCode : String? = null)
