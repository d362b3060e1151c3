/*
 * A year-month-day pattern in java.text date format syntax.
 */
package com.prilelor.newenergyandroid.utils

object ConstUtils {
    const val YYYY_MM_DD = "yyyy-MM-dd"
}
