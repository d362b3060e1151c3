package com.prilelor.newenergyandroid.model

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class LocationPromptRO(
  val appid:String? = "APP_ID_PLACEHOLDER",
  val keywords: String? = null,
  val location: String? = null
)
