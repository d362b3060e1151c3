/*
 * Holds one city entry's code, name, ids and creation time; @Parcelize generates its Parcelable
 * support.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowCityList(
    val cityCode: String,
    val cityName: String,
    val contentId: String,
    val createTime: String,
    val id: String
) : Parcelable
