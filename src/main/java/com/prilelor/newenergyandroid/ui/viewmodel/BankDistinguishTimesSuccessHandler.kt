/*
 * Posts the times value unchanged, null included, to bankDistinguishTimesLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class BankDistinguishTimesSuccessHandler(private val viewModel: IDCardViewModel) :
    (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        viewModel.bankDistinguishTimesLiveData.postValue(integer)
    }
}
