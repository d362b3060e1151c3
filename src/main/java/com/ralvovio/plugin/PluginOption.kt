/*
 * List item for a plugin whose equality and hash use only id, so entries that differ only in label
 * or icon compare equal.
 */
package com.ralvovio.plugin

import com.ralvovio.utilities.list.ListItem

data class PluginOption(
  val id: String,
  val label: String,
  val icon: Int = R.drawable.pluto___ic_plugin_placeholder_icon,
) : ListItem() {

  override fun equals(other: Any?): Boolean {
    return other is PluginOption && this.id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

}
