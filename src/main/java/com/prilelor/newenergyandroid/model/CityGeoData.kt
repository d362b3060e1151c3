/*
 * Parcelable city record; latitude and longitude default to empty strings and stay mutable.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityGeoData(val cityName: String?, val cityCode: String?,val cityProvince: String?, var latitude: String? = "", var longitude: String? = "") : Parcelable
