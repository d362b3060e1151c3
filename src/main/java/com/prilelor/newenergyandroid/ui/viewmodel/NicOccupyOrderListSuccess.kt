/*
 * Publishes a loaded occupy order page as a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NicOccupyOrder
import com.prilelor.newenergyandroid.model.Resource

internal class NicOccupyOrderListSuccess(private val viewModel: PersonalPileViewModel) : Function1<BasePageResponse<NicOccupyOrder>, Unit> {
    override fun invoke(nicOccupyOrder: BasePageResponse<NicOccupyOrder>) {
        viewModel.run {
            // postValue works off the main thread, and if several posts come in quick succession,
            // observers get only the last.
            occupyOrderListLiveData.postValue(Resource.success(nicOccupyOrder))
        }
    }
}
