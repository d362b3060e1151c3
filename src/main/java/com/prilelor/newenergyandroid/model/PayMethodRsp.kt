/*
 * Payment method data with three required, non-nullable fields; payType is an Int.
 */
package com.prilelor.newenergyandroid.model

data class PayMethodRsp(
	val payType: Int,
	val payTypeName: String,
	val fileUrl: String
)
