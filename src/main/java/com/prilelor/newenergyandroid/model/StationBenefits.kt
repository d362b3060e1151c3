package com.prilelor.newenergyandroid.model

/**
 * Stores a benefit's name and type with its content as raw JSON text.
 */
data class StationBenefits(val name: String,

                           val type:Int,
                           val jsonContent:String)
