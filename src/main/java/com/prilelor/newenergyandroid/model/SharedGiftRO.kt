/*
 * Wraps one optional giftCardDetailId, which is null when the constructor is called without
 * arguments.
 */
package com.prilelor.newenergyandroid.model

data class SharedGiftRO(val giftCardDetailId: String?=null)
