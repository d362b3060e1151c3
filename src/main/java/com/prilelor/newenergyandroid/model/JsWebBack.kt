package com.prilelor.newenergyandroid.model

/**
 * {
 * "ignoreWebBack":  true当h5界面的webview能返回时，是否拦截页面的返回事件
 * }
 */
data class JsWebBack(
    val ignoreWebBack: Boolean
)
