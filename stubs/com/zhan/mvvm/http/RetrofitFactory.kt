// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.http

import com.zhan.mvvm.KtArmor
import com.zhan.mvvm.annotation.BaseUrl
import retrofit2.Retrofit

object RetrofitFactory {
    private val retrofits = HashMap<String, Retrofit>()

    /** A service for [service], on the Retrofit built by the registered config for its @BaseUrl. */
    @Synchronized
    fun <T> create(service: Class<T>): T {
        val baseUrl = service.getAnnotation(BaseUrl::class.java)?.value ?: ""
        val retrofit = retrofits.getOrPut(baseUrl) { KtArmor.getRetrofitConfig().initRetrofit(baseUrl) }
        return retrofit.create(service)
    }
}
