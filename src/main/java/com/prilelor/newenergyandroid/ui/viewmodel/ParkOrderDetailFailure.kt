/*
 * Reports a failed park-order detail request by turning the throwable into a message and
 * publishing it as a failure resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class ParkOrderDetailFailure(val model: MyOrderDetailViewModel) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        val errorMsg = model.parseHttpException(throwable, false)
        model.parkOrderLiveData.value = Resource.failure(errorMsg)
    }
}
