/*
 * On detail failure, reports the error, then always posts Resource.failure(null) to
 * detailCarLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.JsonSyntaxException
import com.prilelor.newenergyandroid.model.Resource

class DetailCarFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A Gson parse error gets its own fixed toast in place of HTTP error parsing.
        if (e is JsonSyntaxException){
            viewModel.showToast("此车辆不存在")
        }else{
            viewModel.parseHttpException(e)
        }
        viewModel.detailCarLiveData.postValue(Resource.failure(null))
    }

}
