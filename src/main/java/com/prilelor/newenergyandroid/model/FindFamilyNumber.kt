/*
 * Every field has a default, so an instance built with no arguments has null strings and ifLimit
 * set to false.
 */
package com.prilelor.newenergyandroid.model

data class FindFamilyNumber(
    val desensitizationUserPhone: String? = null,
    val id: String? = null,
    val ifLimit: Boolean = false,
    val userNickname: String? = null
)
