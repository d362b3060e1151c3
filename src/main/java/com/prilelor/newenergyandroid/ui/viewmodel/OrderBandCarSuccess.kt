/*
 * Handles a successful car binding. The result string is ignored, and the action flag decides
 * which LiveData is notified.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

class OrderBandCarSuccess(
    private val action: Boolean?,
    private val viewModel: PaymentViewModel,
    private val car: MyCar
) : Function1<String?, Unit> {
    override fun invoke(result: String?) {
        // Only an explicit true posts to actionBandCarLiveData. False or null posts the bound car
        // itself.
        if(action ==true){

            viewModel.actionBandCarLiveData.postValue(Resource.success(action))

        }else{

            viewModel.orderBandCarLiveData.postValue(car)

        }
    }
}
