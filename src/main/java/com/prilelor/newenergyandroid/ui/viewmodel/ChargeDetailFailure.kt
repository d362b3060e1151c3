/*
 * Failure callback for charge detail that only hands the throwable to parseHttpException and posts
 * nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ChargeDetailFailure(private val model:MyOrderDetailViewModel) :(Throwable)-> Unit {
    override fun invoke(it: Throwable) {
        model.parseHttpException(it)
    }
}
