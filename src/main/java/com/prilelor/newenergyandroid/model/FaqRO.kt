/*
 * Query holder whose two filters both default to null, so a caller can give either, both or
 * neither.
 */
package com.prilelor.newenergyandroid.model

data class FaqRO(
    val questionCategoryId: String? = null,
    val questionTitle: String? = null
)
