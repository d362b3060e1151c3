/*
 * Immutable permission entry with a numeric id, a name and an optional description.
 */
package com.prilelor.newenergyandroid.model

data class AccountPermission(
    val id: Int,
    val name: String,
    val desc: String = ""
)
