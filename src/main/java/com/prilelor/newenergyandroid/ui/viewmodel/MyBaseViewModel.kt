/*
 * Turns a failed request's Throwable into a user-facing message. All three variants follow the
 * same flow: start from the generic network message, refine it by exception type and, for an HTTP
 * error, from its JSON error body, then either post EVENT_TOKEN_OVERDUE on LiveEventBus or show a
 * toast. They differ only in which body keys they read and in what they return: the message, the
 * code string, or a CommonErrorRsp of code, module and message. Subclasses call them from their
 * request exception handlers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.zhan.mvvm.mvvm.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

abstract class MyBaseViewModel<T> : BaseViewModel<T>() {
    /**
     * 解析http异常
     */
    fun parseHttpException(it: Throwable?, isShowToast: Boolean = true): String {
        // This default covers every Throwable not matched below, including null, so the method
        // always returns a non-null string.
        var errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
        when (it) {
            is HttpException -> {
                val errorBody: ResponseBody? = it.response()?.errorBody()
                if (null != errorBody) {
                    // The OkHttp body is read once as text. It is parsed only when it starts like
                    // a JSON object; otherwise the generic network message stays.
                    val json = errorBody.string()
                    if (json.startsWith("{")) {
                        val errorJSON = JSONObject(json)
                        // "message" takes priority over "msg". If neither key exists, the default
                        // network message is kept.
                        if (errorJSON.has("message")) {
                            errorStr = errorJSON.optString("message")
                        } else if (errorJSON.has("msg")) {
                            errorStr = errorJSON.optString("msg")
                        }
                    } else {
                        errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                    }
                } else {
                    errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                }
            }
            is SocketTimeoutException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_request_time_out)
            }
            is UnknownHostException, is ConnectException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
            }
        }
        // A message containing this marker means the token was rejected. It raises
        // EVENT_TOKEN_OVERDUE instead of a toast, whatever isShowToast says.
        if (errorStr.contains("token无效")) {
            LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(true)
        } else {
            if (isShowToast) {
                // An empty message, such as a "message" key with an empty value, shows no toast.
                if (!errorStr.isEmpty()) {
                    showToast(errorStr)
                }
            }
        }
        if (errorStr.isEmpty()) {
            return errorStr
        } else {
            // Converts literal backslash-n pairs sent by the server into real line breaks, so
            // "a\\nb" comes back as two lines.
            return errorStr.replace("\\n", "\n")
        }
    }

    /**
     * 解析http异常   返回错误码
     */
    public fun parseHttpExceptionCode(it: Throwable, isShowToast: Boolean = true): String {
        var errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
        // 500 is returned for every failure whose body gives no code, including connect and
        // unknown-host errors. Only a timeout maps to 504.
        var errorCode = "500"
        when (it) {
            is HttpException -> {
                val errorBody: ResponseBody? = it.response()?.errorBody()
                if (null != errorBody) {
                    val json = errorBody.string()
                    if (json.startsWith("{")) {
                        val errorJSON = JSONObject(json)
                        // Both keys are read without has() checks. A missing key yields an empty
                        // string from optString, so the toast is skipped and an empty code is
                        // returned.
                        errorStr = errorJSON.optString("message")
                        errorCode = errorJSON.optString("code")
                    } else {
                        errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                    }
                } else {
                    errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                }
            }
            is SocketTimeoutException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_request_time_out)
                errorCode = "504"
            }
            is UnknownHostException, is ConnectException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
            }
        }
        if (errorStr.contains("token无效")) {
            LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(true)
        } else {
            if (isShowToast) {
                if (!errorStr.isEmpty()) {
                    showToast(errorStr)
                }
            }
        }
        // Only the code is returned; the message is used just for the toast or the token event.
        return errorCode
    }

    /**
     * 解析http异常   返回错误码、模块和错误信息
     */
    fun parseHttpExceptionCommon(it: Throwable, isShowToast: Boolean = true): CommonErrorRsp {
        var errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
        var errorCode = "500"
        // The module stays empty unless an HTTP error body carries a "module" key.
        var errorModule = ""
        when (it) {
            is HttpException -> {
                val errorBody: ResponseBody? = it.response()?.errorBody()
                if (null != errorBody) {
                    val json = errorBody.string()
                    if (json.startsWith("{")) {
                        val errorJSON = JSONObject(json)
                        // Each key replaces its default only when present. A body like
                        // {"code":"401"} therefore keeps the default message and an empty module
                        // but returns code 401.
                        if (errorJSON.has("message")) {
                            errorStr = errorJSON.optString("message")
                        }
                        if (errorJSON.has("code")) {
                            errorCode = errorJSON.optString("code")
                        }
                        if (errorJSON.has("module")) {
                            errorModule = errorJSON.optString("module")
                        }
                    } else {
                        errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                    }
                } else {
                    errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
                }
            }
            is SocketTimeoutException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_request_time_out)
                errorCode = "504"
            }
            is UnknownHostException, is ConnectException -> {
                errorStr = CustomApplication.inst.getString(R.string.toast_network_error)
            }
        }
        if (errorStr.contains("token无效")) {
            LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(true)
        } else {
            if (isShowToast) {
                if (!errorStr.isEmpty()) {
                    showToast(errorStr)
                }
            }
        }
        // Unlike parseHttpException, the message here is returned without converting backslash-n
        // into line breaks.
        return CommonErrorRsp(errorCode, errorModule, errorStr)
    }

}
