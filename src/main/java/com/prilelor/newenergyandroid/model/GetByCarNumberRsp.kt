/*
 * All three result fields default to null, so any value left out stays null.
 */
package com.prilelor.newenergyandroid.model

data class GetByCarNumberRsp(
    val endTime: String? = null,
    val startTime: String? = null,
    val valid: Int? = null
)
