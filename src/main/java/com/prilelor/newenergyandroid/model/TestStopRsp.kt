/*
 * Carries a stop-test response as three strings: code, message and result.
 */
package com.prilelor.newenergyandroid.model

data class TestStopRsp(
val code:String,
val message:String,
val result:String,
)
