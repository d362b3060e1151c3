package com.ralvovio.utilities.list

/** An entry of the debug tool's lists, such as PluginOption. */
abstract class ListItem
