/*
 * On success, posts the fetched MyCar to detailCarLiveData inside Resource.success, matching
 * DetailCarFailureHandler's failure post.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

class DetailCarSuccessHandler(private val viewModel: AddCarViewModel) :
    (MyCar) -> Unit {
    override fun invoke(rsp: MyCar) {
        viewModel.detailCarLiveData.postValue(Resource.success(rsp))
    }

}
