/*
 * Uploads one multipart file part through the repository, always passing the fixed
 * "newOrderEvaluate" argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.zhan.mvvm.bean.KResponse

import okhttp3.MultipartBody

suspend fun MyOrderDetailViewModel.uploadFileRequest(mPart: MultipartBody.Part): KResponse<LogoDTO> {
    return repository.uploadFileObs(mPart, "newOrderEvaluate")
}
