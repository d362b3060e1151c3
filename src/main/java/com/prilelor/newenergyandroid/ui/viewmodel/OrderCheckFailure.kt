/*
 * Object and lambda failure callbacks that ignore the throwable they receive.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * FileName: OrderCheckFailure
 */
internal object OrderCheckFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

val orderCheckFailure: (Throwable) -> Unit = { throwable ->

}
