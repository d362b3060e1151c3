/*
 * Immutable request data where only actionType is required; appId, appletSource and amount get
 * non-null defaults.
 */
package com.prilelor.newenergyandroid.model

data class PayListRO(
  val actionType: String,
  val appId: String? = "NE1001",
  val appletSource: String? = "4",
  val mainOrderCode:String? = null,
  val shopId:String? = null,
  val amount:Double? = 0.0,
  val carrierId:String? = null,
  val stationId:String? = null
)
