/*
 * Wraps a typed payload; code defaults to -1 until assigned.
 */
package com.prilelor.newenergyandroid.model

data class JsBaseResponse<T>(
    var data: T,
    var code: Int = -1,
    var message: String = ""
)
