/*
 * Passes a multipart file part and its source tag straight to the repository's OBS upload and
 * returns that response unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.zhan.mvvm.bean.KResponse
import okhttp3.MultipartBody

/**
 * 上传文件到obs
 */

suspend fun CommonWebViewModel.requestUploadFile(partFile: MultipartBody.Part, source: String): KResponse<LogoDTO> {
    return repository.uploadFileObs(partFile, source)
}
