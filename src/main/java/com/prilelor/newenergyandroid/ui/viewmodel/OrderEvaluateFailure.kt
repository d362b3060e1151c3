/*
 * Failure callback for order evaluation that only passes the throwable to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderEvaluateFailure(private val model:MyOrderDetailViewModel) :
    (Throwable)-> Unit {
    override fun invoke(it: Throwable) {
        model.parseHttpException(it)
    }
}
