/*
 * Generic envelope pairing a payload of type T with code, msg and success.
 */
package com.prilelor.newenergyandroid.model

data class BaseParkResponse<T>(
    var data: T,
    var code: Int = -1,
    var msg: String? = null,
    var success: Boolean
)
