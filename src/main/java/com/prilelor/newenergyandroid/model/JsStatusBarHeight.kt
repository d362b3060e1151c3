/*
 * Carries a status bar height as a Float, so fractional heights are kept.
 */
package com.prilelor.newenergyandroid.model

data class JsStatusBarHeight(
    val statusBarHeight: Float
)
