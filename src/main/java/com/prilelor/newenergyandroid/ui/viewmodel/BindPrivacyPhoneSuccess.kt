/*
 * Posts the string returned by a successful privacy phone binding to the view model's privacy
 * phone LiveData as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class BindPrivacyPhoneSuccess(private val viewModel: PersonalPileViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.run {
            privacyPhoneLiveData.postValue(Resource.success(it))
        }
    }
}
