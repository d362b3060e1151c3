/*
 * Carries an optional giftCardSharePic and sendRecordId; each stays null unless it is passed in.
 */
package com.prilelor.newenergyandroid.model

data class SharedGiftRes(val giftCardSharePic: String ?= null, val sendRecordId: String ?= null)
