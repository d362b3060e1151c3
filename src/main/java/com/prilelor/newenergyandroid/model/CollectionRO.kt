/*
 * Carries the caller's own longitude and latitude as strings, longitude first.
 */
package com.prilelor.newenergyandroid.model

data class CollectionRO(val myLongitude: String, val myLatitude: String)
