/*
 * Turns a failed cat guest open request into a failure Resource holding the parsed error message,
 * and posts it to catOpenLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class CatGuestOpenFailure(private val model: PersonalIndexViewModel) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        val errorMessage = model.parseHttpException(value, false)
        model.catOpenLiveData.postValue(Resource.failure(errorMessage))
    }
}
