/*
 * Signals a finished evaluation by posting true and ignoring the returned string; postValue may be
 * called off the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class TestOrderEvaluateSuccess(val model : MyOrderDetailViewModel) : (String) -> Unit{
    override fun invoke(value: String) {
        model.orderEvaluateLiveData.postValue(true)
    }
}
