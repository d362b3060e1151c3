package com.prilelor.newenergyandroid.model

/**
 * Month header row of a record list; date is the first record's time, e.g. "2023-05-06 10:00:00".
 */
data class MonthTrans(val date: String)
