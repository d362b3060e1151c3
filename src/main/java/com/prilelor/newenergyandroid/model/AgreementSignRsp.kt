/*
 * Holds a signing response: an integer result code and a sign number.
 */
package com.prilelor.newenergyandroid.model

data class AgreementSignRsp (
    val result:Int,
    val signNo:String
)
