/*
 * Wraps a single park lot id as an immutable value.
 */
package com.prilelor.newenergyandroid.model

data class ParkLotIdRO(
    val parkLotId: String
)
