package com.prilelor.newenergyandroid.ui.dialog

/**
 * Which fields [DialogFragmentHelper.showTimePicker] lets the user pick.
 */
class Type(
    val year: Boolean,
    val month: Boolean,
    val day: Boolean,
    val hour: Boolean,
    val minute: Boolean,
    val second: Boolean
)
