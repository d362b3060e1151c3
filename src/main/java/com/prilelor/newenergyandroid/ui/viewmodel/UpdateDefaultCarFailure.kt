/*
 * Failure handler for a default-car update: lets the view model parse the error, then posts
 * Resource.failure carrying defaultCar converted to a string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class UpdateDefaultCarFailure(
    private val model: AddCarViewModel,
    private val defaultCar: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.updateDefaultCarLiveData.postValue(
            Resource.failure(defaultCar.toString())
        )
    }
}
