package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.model.Resource
import org.json.JSONObject
import retrofit2.HttpException

// What several view models read off a failed request, and how they hand a value to their observers.

/** The HTTP status of a failed request, or null when it failed before any reply. */
internal val Throwable.code: String? get() = (this as? HttpException)?.code()?.toString()

/** The server's "message" from a failed request's error body (read without consuming it), else the error's own message. */
internal val Throwable.errMsg: String?
    get() = (this as? HttpException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()
        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() } ?: message

internal val Throwable.errorMsg: String? get() = errMsg

/** Posts [value], so it may be called from any thread. */
internal fun MutableLiveData<String>.send(value: String?) = postValue(value)

/** Posts [data] as a success, or a failure when the request brought none. */
@JvmName("sendResource")
internal fun <T> MutableLiveData<Resource<T>>.send(data: T?) =
    postValue(if (data != null) Resource.success(data) else Resource.failure(null))

/** Posts which list [position] the result belongs to, as a success's data, or a failure. */
internal fun MutableLiveData<Resource<String>>.send(position: Int, data: Any?) =
    postValue(if (data != null) Resource.success(position.toString()) else Resource.failure(null))
