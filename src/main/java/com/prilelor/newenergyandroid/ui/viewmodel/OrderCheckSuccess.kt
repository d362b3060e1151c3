/*
 * Object and lambda success callbacks that ignore the order-check string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * FileName: OrderCheckSuccess
 */
internal object OrderCheckSuccess : (String) -> Unit {
    override fun invoke(result: String) {
    }
}

val orderCheckSuccess: (String) -> Unit = { data ->

}
