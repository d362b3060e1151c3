/*
 * Turns an error from the privacy phone binding call into a failure Resource on the view model's
 * privacy phone LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class BindPrivacyPhoneFailure(private val viewModel: PersonalPileViewModel)  : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.run {
            val message = parseHttpException(it)
            privacyPhoneLiveData.postValue(Resource.failure(message))
        }
    }
}
