package com.prilelor.newenergyandroid.model

/**
 * Largest charging current for a power type, with or without the adapter.
 */
data class NicCurrentSet2(
    val powerType: Int = 0,
    val hasAdapter: Int = 0,
    val maxElectricCurrent: Int = 0
)
