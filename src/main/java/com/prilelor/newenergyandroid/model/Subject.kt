/*
 * Parcelize generates the Parcelable code, so this id and title pair can travel in Bundles.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subject(
    val auasId: String,
    val auasSubjectTitle: String
) : Parcelable
