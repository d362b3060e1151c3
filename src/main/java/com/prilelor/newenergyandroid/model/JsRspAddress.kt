/*
 * Carries one address as nullable strings, coordinates included, with no defaults.
 */
package com.prilelor.newenergyandroid.model

/**
 * lat/lng and realLat/realLng are separate pairs stored as text, so numeric use needs parsing.
 */
data class JsRspAddress(
    val address: String?,
    val detailAddress: String?,
    val lat: String?,
    val lng: String?,
    val name: String?,
    val province: String?,
    val pcode: String?,
    val city: String?,
    val citycode: String?,
    val district: String?,
    val adcode: String?,
    val realLat: String?,
    val realLng: String?,
)
