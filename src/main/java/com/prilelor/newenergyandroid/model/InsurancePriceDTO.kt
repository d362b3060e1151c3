/*
 * Holds an insurance price and cost price, both null by default.
 */
package com.prilelor.newenergyandroid.model

data class InsurancePriceDTO(
    val insurancePrice: Double? = null,
    val insuranceCostPrice: Double? = null
)
