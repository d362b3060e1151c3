/*
 * Handles a failed order evaluation only by passing the throwable to parseHttpException; no
 * LiveData is changed.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class TestOrderEvaluateFailure(val model : MyOrderDetailViewModel) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        model.parseHttpException(throwable)
    }
}
