/*
 * Groups the non-null identifiers for a charging card and its activity.
 */
package com.prilelor.newenergyandroid.model

data class JsCardDetail(
    val carrierId: String,
    val chargingCardNo: String,
    val invitedUserId: String,
    val activityId:String
)
