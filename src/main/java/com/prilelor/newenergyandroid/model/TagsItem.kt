/*
 * Wraps a single tag name; Parcelize generates its Parcelable code.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsItem(
    val name: String
) : Parcelable
