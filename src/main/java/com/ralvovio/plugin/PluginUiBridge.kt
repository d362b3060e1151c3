/*
 * Keeps one shared PluginUiBridge that create builds with double-checked locking. The first call's
 * components win, later calls return the existing instance, and get throws IllegalStateException
 * until create has run.
 */
package com.ralvovio.plugin

class PluginUiBridge private constructor(val bridgeComponents: UiBridgeComponents) {
  companion object {
    private var instance: PluginUiBridge? = null

    val get: PluginUiBridge
      get() {
        instance ?: throw IllegalStateException("PluginUiBridge not initialised yet")
        return instance!!
      }

    fun create(bridgeComponents: UiBridgeComponents): PluginUiBridge? {
      if (instance == null) {
        synchronized(PluginUiBridge::class.java) {
          if (instance == null) {
            instance = PluginUiBridge(bridgeComponents)
          }
        }
      }
      return instance
    }
  }
}
