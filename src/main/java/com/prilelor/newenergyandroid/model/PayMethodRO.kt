/*
 * Request needing appId and an Int actionType; the other four fields default to null.
 */
package com.prilelor.newenergyandroid.model

data class PayMethodRO(
  val appId:String,
  val actionType:Int,
  val orderCode: String? = null,
  val channelCode:String? = null,
  val channelName:String? = null,
  val storeID: String? = null,
)
