/*
 * Suspending extension that sends one part to repository.uploadFile, with no source argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import okhttp3.MultipartBody

internal suspend fun IDCardViewModel.requestUpload(partFile: MultipartBody.Part) =
    repository.uploadFile(partFile)
