/*
 * Wraps one optional url, null by default, so construction needs no arguments.
 */
package com.prilelor.newenergyandroid.model

data class PadOrderValidRsp(
    val url:String? = null
)
