/*
 * Posts the remaining-count response from the car-distinguish count request, unchanged, to
 * carDistinguishTimesLiveData for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse

internal class CarDistinguishTimesOnSuccess(private val model: IDCardViewModel) :
    (BaseParkResponse<Int>) -> Unit {
    override fun invoke(response: BaseParkResponse<Int>) {
        model.carDistinguishTimesLiveData.postValue(response)
    }
}
