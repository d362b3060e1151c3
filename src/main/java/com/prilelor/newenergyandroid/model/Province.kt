/*
 * Holds a province name together with its list of cities.
 */
package com.prilelor.newenergyandroid.model

data class Province(val name: String, val city: List<City>)
