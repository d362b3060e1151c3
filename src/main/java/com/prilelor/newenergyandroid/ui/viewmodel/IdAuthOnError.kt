/*
 * Turns a failed ID-auth request into a failure Resource carrying the message from
 * parseHttpException, and posts it to idAuthLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class IdAuthOnError(private val model: IDCardViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = model.parseHttpException(e, false)
        model.idAuthLiveData.postValue(Resource.failure(msg))
    }
}
