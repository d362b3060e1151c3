package com.prilelor.newenergyandroid.model

import com.prilelor.newenergyandroid.ui.viewmodel.errMsg

/**
 * Result of a request as handed to the screens: SUCCESS carries data, FAILURE carries message
 * (and code when the server sent one), LOADING carries nothing. Callers read the flags both as
 * properties (isSuccess) and as calls (isSuccess()).
 */
open class Resource<out T>(
    val status: Status = Status.SUCCESS,
    @JvmField val data: T? = null,
    val message: String? = null,
    val code: String? = null
) {
    enum class Status { SUCCESS, FAILURE, LOADING }

    class Success<T>(data: T) : Resource<T>(Status.SUCCESS, data)

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = status == Status.SUCCESS

    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = status == Status.FAILURE

    @get:JvmName("isLoadingValue")
    val isLoading: Boolean get() = status == Status.LOADING

    fun isSuccess() = isSuccess

    fun isFailure() = isFailure

    fun isLoading() = isLoading

    /** A failed request (PaymentSettlementActivity, ShareOrderDetailActivity read it in both forms). */
    @get:JvmName("isErrorValue")
    val isError: Boolean get() = isFailure

    fun isError() = isError

    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)

        fun <T> failure(msg: String?) = Resource<T>(Status.FAILURE, message = msg)

        /** A failed request as its screens show or compare it: the server's message text, not its JSON body. */
        fun <T> failure(error: Throwable) = failure<T>(error.errMsg)

        fun <T> failure(code: Any?, msg: String?) = Resource<T>(Status.FAILURE, message = msg, code = code?.toString())

        fun <T> error(msg: String? = null) = failure<T>(msg)

        fun <T> loading() = Resource<T>(Status.LOADING)

        fun <T> dataChanged(data: T?) = success(data)

        fun <T> dataError(code: Any? = null, msg: String? = null) = failure<T>(code, msg)
    }
}
