/*
 * Turns a failed pay-method query into a failure Resource whose message comes from the view
 * model's parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class QueryPayMethodH5Failure(private val model: CommonWebViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val errorMsg: String? = model.parseHttpException(it, false)
        model.payMethodH5LiveData.postValue(Resource.failure(errorMsg))
    }
}
