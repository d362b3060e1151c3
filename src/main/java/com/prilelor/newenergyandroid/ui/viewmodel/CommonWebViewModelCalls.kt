package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.ServiceFactory
import com.prilelor.newenergyandroid.model.Resource
import org.json.JSONObject

// The endpoints and error report CommonWebViewModel calls without a receiver.

internal val CommonWebViewModel.apiService get() = ServiceFactory.apiService

/** Tells the user why a request failed (no network, or its message: the server's reason from its JSON body), then runs [onError]. */
internal fun CommonWebViewModel.checkException(message: String?, onError: () -> Unit) {
    val reason = message?.takeIf { it.startsWith("{") }?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
    if (NetworkUtils.isAvailable()) showToast(reason ?: message) else showToast(R.string.toast_network_error)
    onError()
}

internal fun <T> MutableLiveData<Resource<T>>.success(data: T?) = postValue(Resource.success(data))

internal fun <T> MutableLiveData<Resource<T>>.error(message: String?) = postValue(Resource.failure(message))
