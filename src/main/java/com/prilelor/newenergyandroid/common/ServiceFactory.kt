/*
 * Lazily creates one shared ApiService through RetrofitFactory on first access.
 */
package com.prilelor.newenergyandroid.common

import com.zhan.mvvm.http.RetrofitFactory

object ServiceFactory {

    val apiService: ApiService by lazy { RetrofitFactory.create(ApiService::class.java) }

}
