/*
 * Groups the parts of one address, from country and province down to street number; building and
 * neighborhood share the Neighborhood type.
 */
package com.prilelor.newenergyandroid.model

data class AddressComponent(
    val city: String,
    val country: String,
    val province: String,
    val citycode: String,
    val adcode: String,
    val district: String,
    val street: String,
    val number: String,
    val level: String,
    val towncode: String,
    val township: String,
    val streetNumber: StreetNumber,
    val businessAreas: Any,
    val building: Neighborhood,
    val neighborhood: Neighborhood
)
