/*
 * Response holding a status string and a tip message, both non-null.
 */
package com.prilelor.newenergyandroid.model

data class PlateNumberAndVinCodeRsp(
    val status:String,

    //提示信息
    val tipMsg:String
)
