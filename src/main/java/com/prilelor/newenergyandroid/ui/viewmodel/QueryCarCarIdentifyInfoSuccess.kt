/*
 * On success, posts the received MyCar to queryCarLiveData, where observers of the view model
 * receive it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

 internal  class QueryCarCarIdentifyInfoSuccess(private val model: AddCarViewModel):  (MyCar) -> Unit {
    override fun invoke(rsp: MyCar) {
        model.queryCarLiveData.postValue(rsp)
    }
}
