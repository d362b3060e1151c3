/*
 * Posts the unlimited request's failure to the same idDistinguishLiveData as the regular
 * distinguish error, so observers see both the same way.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class IdDistinguishUnLimitedOnError(private val model: IDCardViewModel):(Throwable)->Unit{
    override fun invoke(e: Throwable) {
        val msg = model.parseHttpException(e, false)
        model.idDistinguishLiveData.postValue(Resource.failure(msg))
    }
}
