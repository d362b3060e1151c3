/*
 * Suspending extension that forwards the part and its source to repository.uploadFileObs and
 * returns that call's result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import okhttp3.MultipartBody

internal suspend fun IDCardViewModel.requestUploadCar(
    partFile: MultipartBody.Part,
    source: String
) = repository.uploadFileObs(partFile, source)
