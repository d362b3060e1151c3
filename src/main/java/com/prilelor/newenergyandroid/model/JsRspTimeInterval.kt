package com.prilelor.newenergyandroid.model

/**
 * {
 * "isOpen": 1
 * }
 */
data class JsRspTimeInterval(
    val isOpen: Boolean
)
