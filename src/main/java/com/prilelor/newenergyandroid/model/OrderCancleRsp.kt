/*
 * Response holding orderCode, an integer status and a remark, which is the only nullable field.
 */
package com.prilelor.newenergyandroid.model

data class OrderCancleRsp(
    val orderCode: String,
    val remark: String?,
    val status: Int
)
