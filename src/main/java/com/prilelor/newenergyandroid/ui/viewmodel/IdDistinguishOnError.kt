/*
 * Turns a failed distinguish request into a failure Resource carrying the parsed message, and
 * posts it to idDistinguishLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class IdDistinguishOnError(private val model: IDCardViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = model.parseHttpException(e, false)
        model.idDistinguishLiveData.postValue(Resource.failure(msg))
    }
}
