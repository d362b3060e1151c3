/*
 * One transaction record: amount, time text, and integer type and status codes.
 */
package com.prilelor.newenergyandroid.model

data class Content(val amount: Double, val transactionTime: String, val transactionType: Int, val type: Int, val status: Int)
