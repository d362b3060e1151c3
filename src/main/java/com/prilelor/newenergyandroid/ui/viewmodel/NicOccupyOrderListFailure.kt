/*
 * Posts a failure Resource carrying the parsed error message to the occupy order list LiveData
 * when that request fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class NicOccupyOrderListFailure(private val viewModel: PersonalPileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.run {
            val message = parseHttpException(err, false)
            occupyOrderListLiveData.postValue(Resource.failure(message))
        }
    }
}
