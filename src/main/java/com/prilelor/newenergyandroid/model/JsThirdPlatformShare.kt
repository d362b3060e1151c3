/*
 * Pairs an integer platformType with the JsShareContent to share; both are required, neither
 * nullable.
 */
package com.prilelor.newenergyandroid.model

data class JsThirdPlatformShare(
    val platformType: Int,
    val shareContent: JsShareContent,
)
