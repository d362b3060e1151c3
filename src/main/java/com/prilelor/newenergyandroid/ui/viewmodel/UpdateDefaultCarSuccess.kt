/*
 * On success, posts the returned string wrapped in Resource.success to updateDefaultCarLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class UpdateDefaultCarSuccess(
    private val model: AddCarViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        model.updateDefaultCarLiveData.postValue(Resource.success(result))
    }
}
