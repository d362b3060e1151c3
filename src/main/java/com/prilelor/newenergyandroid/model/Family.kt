/*
 * Immutable record of one family member; @Parcelize generates its Parcelable code, and the flags
 * isAdmin and isMe are stored as Int rather than Boolean.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Family(
        val familyAuthority: String,
        val familyHeadImage: String?,
        val familyHeadImageId: String?,
        val familyId: String,
        val familyName: String,
        val familyPhone: String,
        val isAdmin: Int,
        val isMe: Int,
        val relationship: String?
) : Parcelable
