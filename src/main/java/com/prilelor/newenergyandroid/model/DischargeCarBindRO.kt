/*
 * Holds an optional car ID and order code, both defaulting to null.
 */
package com.prilelor.newenergyandroid.model

data class DischargeCarBindRO (
    val carId : String? = null,
    val orderCode : String? = null
)
