/*
 * Success callback for the car upload: it wraps the LogoDTO in a success Resource and posts it to
 * uploadCarLiveData with postValue, which may be called from any thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource

internal class UploadCarSuccess(private val viewModel: IDCardViewModel) :
    Function1<LogoDTO, Unit> {
    override fun invoke(rsp: LogoDTO) {
        val success = Resource.success(rsp)
        viewModel.uploadCarLiveData.postValue(success)
    }
}
