/*
 * Once the signing call succeeds, posts the signed URL string to urlLiveData as a success
 * Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class AdvertisingSignUrlSuccess(private val model: CommonWebViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        model.urlLiveData.postValue(Resource.success(url))
    }
}
