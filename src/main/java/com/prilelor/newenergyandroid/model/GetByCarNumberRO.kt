/*
 * Immutable value bundling a plate number with a park lot id.
 */
package com.prilelor.newenergyandroid.model

data class GetByCarNumberRO(
    val plateNo: String,
    val parkLotId: String
)
