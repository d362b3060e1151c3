/*
 * Success callback for evaluation that ignores the response string and posts true to
 * orderEvaluateLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class OrderEvaluateSuccess(private val model:MyOrderDetailViewModel) :
    (String)-> Unit {
    override fun invoke(it: String) {
        model.orderEvaluateLiveData.postValue(true)
    }
}
