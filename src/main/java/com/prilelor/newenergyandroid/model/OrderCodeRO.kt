/*
 * Wraps one nullable orderCode, the order key that OrderPageDTOS rows also hold.
 */
package com.prilelor.newenergyandroid.model

data class OrderCodeRO(val orderCode: String?)
