package com.prilelor.newenergyandroid.ui.dialog

/**
 * A point in time for [DialogFragmentHelper.showTimePicker], in epoch milliseconds; no time
 * (a date that didn't parse) means now.
 */
class DateTime(millis: Long?) {
    val milliseconds: Long = millis ?: System.currentTimeMillis()
}
