/*
 * Request data tied to a deviceId, where familyId defaults to null when callers omit it.
 */
package com.prilelor.newenergyandroid.model

data class FamilyAddRO(
        val deviceId: String,
        val familyAuthority: String,
        val familyName: String,
        val familyPhone: String,
        val relationship: String?,
        val familyId: String? = null
)
