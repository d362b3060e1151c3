/*
 * Immutable record of a Long balance, a Boolean flag and a Double estimate.
 */
package com.prilelor.newenergyandroid.model

data class ElectricRsp(
        val balance: Long, //余额
        val enoughFlag: Boolean,
        val estimateElectric: Double
)
