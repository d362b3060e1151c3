/*
 * Pairs a ShareItem configuration with the share id it belongs to.
 */
package com.prilelor.newenergyandroid.model

data class ShareData(
    val config: ShareItem,
    val shareId: String
)
