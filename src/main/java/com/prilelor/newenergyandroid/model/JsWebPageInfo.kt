package com.prilelor.newenergyandroid.model

/**
 * des  第一层
 */

data class JsWebPageInfo(val share: ShareData)
