/*
 * Carries three non-nullable strings, appId, orderCode and userId, as one immutable value.
 */
package com.prilelor.newenergyandroid.model

data class TestBuyRO(
    val appId:String,
    val orderCode:String,
    val userId:String,
)
