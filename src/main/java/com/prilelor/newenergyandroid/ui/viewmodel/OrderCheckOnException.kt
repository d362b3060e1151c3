/*
 * Failure handler for the order check that ignores the exception.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object OrderCheckOnException : (Throwable) -> Unit {

    override fun invoke(e: Throwable): Unit {
    }
    }
