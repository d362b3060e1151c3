/*
 * Data class wrapping a single non-null plate number string.
 */
package com.prilelor.newenergyandroid.model

data class InitiativeOrderRO(
    val plateNumber: String//车牌号
)
