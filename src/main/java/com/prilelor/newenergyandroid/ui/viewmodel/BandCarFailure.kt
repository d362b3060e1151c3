/*
 * Handles a failed car-binding request by parsing the throwable and posting the result as a
 * failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class BandCarFailure(private val model:MyOrderDetailViewModel,private val action:Boolean?) :(Throwable)->Unit {
    override fun invoke(it:Throwable) {
        val parseHttpException = model.parseHttpException(it, false)
        // Only an explicit true uses the action LiveData; false and null both go to
        // bindCarLiveData.
        if (action==true){
            model.bindCarActionLiveData.postValue(Resource.failure(parseHttpException))
        }else{
            model.bindCarLiveData.postValue(Resource.failure(parseHttpException))
        }
    }
}
