/*
 * Groups beginDate, currentDate and endDate as plain strings with a siteId; nothing here checks
 * their format or their order.
 */
package com.prilelor.newenergyandroid.model

data class SharedGetTimeRO(val beginDate: String, val currentDate: String, val endDate: String, val siteId: String)
