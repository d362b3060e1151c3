/*
 * Holds an optional share id and title, both defaulting to null.
 */
package com.prilelor.newenergyandroid.model

data class SharedCouponsRes(
    val shareId: String? = null,
    val title: String? = null
)
