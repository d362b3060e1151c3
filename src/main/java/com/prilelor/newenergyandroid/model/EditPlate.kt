/*
 * Parcelable name-and-status pair whose status is nullable and defaults to 0 when omitted.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPlate(
        val name: String,
        val status: Int? = 0
) : Parcelable
