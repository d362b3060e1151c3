/*
 * Failure callback for the OBS upload. It turns the throwable into a message via
 * parseHttpException and posts it as a failure Resource on uploadObsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * 上传文件到obs失败后发布错误信息
 */
internal class UploadFileFailureHandler(private val viewModel: CommonWebViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val message = viewModel.parseHttpException(throwable, false)
        viewModel.uploadObsLiveData.postValue(Resource.failure(message))
    }
}
