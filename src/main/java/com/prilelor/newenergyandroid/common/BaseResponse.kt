package com.prilelor.newenergyandroid.common

import com.zhan.mvvm.bean.KResponse

/**
 * The envelope every 200 body arrives in (MyRetrofitConfig.ResponseDataInterceptor wraps it as
 * {"errorCode":0,"errorMsg":"成功","data":...}).
 */
data class BaseResponse<out T>(
    val data: T? = null,
    val errorCode: Int? = 0,
    val errorMsg: String? = null
) : KResponse<T> {
    override fun getKData(): T? = data

    override fun getKMessage(): String? = errorMsg

    override fun isSuccess(): Boolean = errorCode == 0
}
