/*
 * Pairs a plate number with a VIN code; neither value may be null.
 */
package com.prilelor.newenergyandroid.model

data class VinAndPlateNoDTO (
    val plateNo:String,
    val vinCode:String
)
