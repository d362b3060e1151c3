package com.prilelor.newenergyandroid.model

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class LocationPromptRO(
  val appid:String? = "APP_ID_PLACEHOLDER",
  val keywords: String? = null,
  val location: String? = null,
  /** The city the prompts are searched in (the chosen or located city). */
  val currentCity: String? = null
)
