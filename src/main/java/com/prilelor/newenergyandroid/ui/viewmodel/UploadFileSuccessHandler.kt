/*
 * Success callback for the OBS upload. It wraps the returned LogoDTO, which may be null, in a
 * success Resource and posts it on uploadObsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource

/**
 * 上传文件到obs成功后发布结果
 */
internal class UploadFileSuccessHandler(private val viewModel: CommonWebViewModel) : Function1<LogoDTO?, Unit> {
    override fun invoke(data: LogoDTO?) {
        viewModel.uploadObsLiveData.postValue(Resource.success(data))
    }
}
