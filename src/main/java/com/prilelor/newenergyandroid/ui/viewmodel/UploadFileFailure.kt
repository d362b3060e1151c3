/*
 * On upload failure, posts a failure resource with an empty message, then shows a toast asking the
 * user to upload again.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Resource

class UploadFileFailure(val model: MyOrderDetailViewModel) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        model.uploadLiveData.postValue(Resource.failure(""))
        model.showToast(R.string.toast_upload_fail_reupload)
    }

}
