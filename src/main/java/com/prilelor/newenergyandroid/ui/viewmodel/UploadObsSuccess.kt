/*
 * Success callback for the OBS upload: it wraps the LogoDTO in a success Resource and posts it to
 * uploadObsLiveData with postValue.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource

internal class UploadObsSuccess(private val viewModel: IDCardViewModel) :
    Function1<LogoDTO, Unit> {
    override fun invoke(rsp: LogoDTO) {
        val success = Resource.success(rsp)
        viewModel.uploadObsLiveData.postValue(success)
    }
}
