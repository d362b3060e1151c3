/*
 * Says which tab content exists; by default a station exists and neither device does.
 */
package com.prilelor.newenergyandroid.model

data class TabFragmentState(
    val hasStation: Boolean = true,
    val hasNicDevice: Boolean = false,
    val hasTestDevice: Boolean = false
)
