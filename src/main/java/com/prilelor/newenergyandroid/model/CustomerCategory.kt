/*
 * Pairs a nullable category id with a required display name.
 */
package com.prilelor.newenergyandroid.model

data class CustomerCategory(val id: String?, val name: String)
