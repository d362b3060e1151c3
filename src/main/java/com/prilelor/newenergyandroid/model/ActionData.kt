/*
 * Pairs an action string with its data string, and both are non-null.
 */
package com.prilelor.newenergyandroid.model

data class ActionData(
    val action: String,
    val data:String
)
