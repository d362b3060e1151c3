// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's Retrofit setup, registered with KtArmor.init. */
abstract class BaseRetrofitConfig {
    abstract fun initRetrofit(baseUrl: String): Retrofit
    abstract fun initOkHttpClient(): OkHttpClient
}
