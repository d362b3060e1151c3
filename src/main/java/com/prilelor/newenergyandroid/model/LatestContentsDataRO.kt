/*
 * Holds one nullable city code, with a default when omitted.
 */
package com.prilelor.newenergyandroid.model

data class LatestContentsDataRO(
  var cityCode: String? =""
)
