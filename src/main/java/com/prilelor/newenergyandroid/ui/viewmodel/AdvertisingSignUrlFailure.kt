/*
 * When the web-address signing call fails, posts a fixed failure message to urlLiveData and drops
 * the throwable's details.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class AdvertisingSignUrlFailure(private val model: CommonWebViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.urlLiveData.postValue(Resource.failure("获取web地址失败"))
    }
}
