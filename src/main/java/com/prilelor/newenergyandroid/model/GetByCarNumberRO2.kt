package com.prilelor.newenergyandroid.model

/**
 * Holds only parkLotId, unlike GetByCarNumberRO, which also takes plateNo.
 */
data class GetByCarNumberRO2(
    val parkLotId: String
)
