/*
 * Carries one scene string; equality, hashing and copy all use only that field.
 */
package com.prilelor.newenergyandroid.model

data class JsScanQRCode(
    val scene: String
)
