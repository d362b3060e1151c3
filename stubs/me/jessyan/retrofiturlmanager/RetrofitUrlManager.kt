// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), not served by any registry: only the members this app calls.
// with(builder) adds an interceptor that sends every request to the global domain, once one is set.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class RetrofitUrlManager private constructor() {
    /** The domain as the app reads it: `host()` as a call, as in okhttp 3's HttpUrl (okhttp 4 made it a val). */
    class Domain(val url: HttpUrl) {
        fun host(): String = url.host
    }

    @Volatile
    var globalDomain: Domain? = null
        private set

    fun setGlobalDomain(url: String) {
        globalDomain = Domain(url.toHttpUrl())
    }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor { chain ->
        val request = chain.request()
        val domain = globalDomain?.url ?: return@addInterceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(domain.scheme).host(domain.host).port(domain.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
