/*
 * Describes one open-time entry; date is typed Any, so readers must cast it.
 */
package com.prilelor.newenergyandroid.model

data class OpenTimeItem (
    val type : String,
    val date : Any,
    val startDate: String,
    val endDate: String,
    val openTypeShow : Boolean,
)
