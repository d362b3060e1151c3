/*
 * On failed order creation, serializes the parsed HTTP error to JSON and posts it as a failure
 * Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

fun TestBuyViewModel.reportOrderCreateFailure(): (Throwable) -> Unit = { throwable ->
    var httpError= parseHttpExceptionCommon(throwable, false)
    orderCreateLiveData.postValue(Resource.failure(Gson().toJson(httpError)))
}
