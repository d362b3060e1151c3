/*
 * On ID-auth success, posts a success Resource of true, then calls idAuthTimes on the view model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class IdAuthOnSuccess(private val model: IDCardViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        model.idAuthLiveData.postValue(Resource.success(true))
        model.idAuthTimes()
    }
}
