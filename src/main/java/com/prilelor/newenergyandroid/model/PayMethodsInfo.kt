/*
 * Payment method entry whose six fields are nullable Strings defaulting to null, payType included.
 */
package com.prilelor.newenergyandroid.model

data class PayMethodsInfo(
	val enabled: String? = null,
	val fileUrl: String? = null,
	val jumpType: String? = null,
	val payType: String? = null,
	val payTypeName: String? = null,
	val reason: String? = null
)
