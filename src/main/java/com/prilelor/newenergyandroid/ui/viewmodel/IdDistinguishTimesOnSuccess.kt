/*
 * Posts the count to idDistinguishTimesLiveData unchanged, including null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class IdDistinguishTimesOnSuccess(private val model: IDCardViewModel):(Int?)->Unit{
    override fun invoke(integer: Int?) {
        model.idDistinguishTimesLiveData.postValue(integer)
    }
}
