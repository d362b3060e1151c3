package com.prilelor.newenergyandroid.model

/**
 * Station carrier types that support VVC navigation.
 */
enum class CarrierType { ELE_ENERGY, ELE_ENERGY_FLOW }
