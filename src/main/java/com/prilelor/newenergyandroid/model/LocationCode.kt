/*
 * Wraps a single RegeoCode value under the regeocode property.
 */
package com.prilelor.newenergyandroid.model

data class LocationCode(
    val regeocode: RegeoCode
)
