package com.ralvovio.plugins.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Records each call for the debug tool in the log ("Pluto"); the response goes on unchanged. */
class PlutoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        Log.d("Pluto", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("Pluto", "<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start} ms)")
        return response
    }
}
