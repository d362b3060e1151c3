package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param module 子模块
 * @param code 响应码
 */
@Parcelize
data class CommonErrorRsp(val code: String, val module: String, val message: String) : Parcelable
