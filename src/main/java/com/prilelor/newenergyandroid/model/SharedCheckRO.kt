/*
 * Groups an id, site id, time-id list, score and useScore into one record.
 */
package com.prilelor.newenergyandroid.model

data class SharedCheckRO (
    val id: String,
    val score: Double,
    val siteId: String,
    val timeIdList: MutableList<String>,
    val useScore: Int
)
