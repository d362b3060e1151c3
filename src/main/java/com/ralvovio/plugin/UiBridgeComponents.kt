/*
 * Components handed to PluginUiBridge.create, here only an activity class.
 */
package com.ralvovio.plugin

data class UiBridgeComponents(
  val activityClass: Class<*>,
)
