/*
 * Immutable one-field record holding a device code, with no default, so callers must always supply
 * it.
 */
package com.prilelor.newenergyandroid.model

data class PileBindRO(
    val deviceCode: String
) {
}
