/*
 * Posts the count to idAuthTimesLiveData unchanged, including null, so observers must handle null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class IdAuthTimesOnSuccess(private val model:IDCardViewModel):(Int?)->Unit{
    override fun invoke(integer: Int?) {
        model.idAuthTimesLiveData.postValue(integer)
    }
}
