/*
 * Success handler for the order check that ignores the returned string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object OrderCheckOnSuccess : (String) -> Unit {

    override fun invoke(result: String): Unit {
    }
    }
