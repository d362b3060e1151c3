/*
 * Success callback for the plain upload that posts only the first LogoDTO of the returned list to
 * uploadLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource

internal class UploadSuccess(private val viewModel: IDCardViewModel) :
    Function1<List<LogoDTO>?, Unit> {
    override fun invoke(t: List<LogoDTO>?) {
        // A null or empty list posts nothing, so observers get no update. For a list of two items,
        // only t[0] is posted.
        t?.takeIf { t.isNotEmpty() }?.let {
            val success = Resource.success(t[0])
            viewModel.uploadLiveData.postValue(success)
        }
    }
}
