/*
 * Gathers parameters for a location POI query; only cityLimit must be given, and every other field
 * has a default.
 */
package com.prilelor.newenergyandroid.model

data class LocationPOIRO(
  val appid:String? = "APP_ID_PLACEHOLDER",
  val cityLimit: Boolean,
  val location: String? = null,
  val offset: Int? = null,
  val page: Int? = null,
  val radius: Int? = null,
  val region: String? = null,
  val types: String? = null
)
