/*
 * Posts Resource.success to lawAdPopLiveData only when the result is true, so false or null leave
 * it unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class LawAdPopSuccess(private val viewModel: CommonNaviViewModel) :
    Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            viewModel.lawAdPopLiveData.postValue(Resource.success(it))
        }
    }
}
