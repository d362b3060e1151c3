/*
 * Holds a refund amount as a Double together with a string id.
 */
package com.prilelor.newenergyandroid.model

data class RefundRequestRO(
    val amount: Double,
    val id: String
) {
}
