/*
 * Builds the app's Retrofit and OkHttp stack. Each request first passes the header interceptor,
 * which adds auth, version, platform and device details; then the response interceptor wraps every
 * 200 body in an envelope with errorCode, errorMsg and data, and posts a token-expired event on
 * 401. Debug interceptors are added only when MMKVHelper.realPluto is set, and the finished
 * builder is handed to RetrofitUrlManager, which builds the client.
 */
package com.prilelor.newenergyandroid.common

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.ralvovio.plugins.network.PlutoInterceptor
import com.zhan.mvvm.KtArmor
import com.zhan.mvvm.http.BaseRetrofitConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.io.IOException
import java.util.concurrent.TimeUnit

class MyRetrofitConfig : BaseRetrofitConfig() {
    /**
     * The URL comes from Environments.getRealBaseUrl() rather than the baseUrl parameter, and the
     * client is taken from KtArmor's registered config.
     */
    override fun initRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Environments.getRealBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(KtArmor.getRetrofitConfig().initOkHttpClient())
            .build()


    }

    override fun initOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order added, so headers are set before the request
        // goes out and the envelope is built after the response returns.
        builder.addInterceptor(RequestHeadersInterceptor())
            .addInterceptor(ResponseDataInterceptor())
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
        // Stetho is added as a network interceptor, so it sees the request as it goes on the wire;
        // Pluto runs as an application interceptor after the two above.
        if (MMKVHelper.realPluto) {
            builder.addNetworkInterceptor(StethoInterceptor()).addInterceptor(PlutoInterceptor())
        }


        return RetrofitUrlManager.getInstance()
            .with(builder)
            .build()

    }

    class ResponseDataInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // A 401 only posts the token-expired event; the response itself is passed on
            // unchanged.
            if (response.code == 401) {
                //token过期
                LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(true)
            }
            if (response.code == 200) {
                // string() consumes the body stream, which is why a new body has to replace it
                // below.
                val t1 = response.body?.string()
                val jsonObject = JSONObject()
                jsonObject.put("errorCode", 0)
                jsonObject.put("errorMsg", "成功")
                // Example: the body true becomes {"errorCode":0,"errorMsg":"成功","data":"true"}
                // with data as a string, text starting with [ or { is nested as parsed JSON, and
                // any other text stays a plain string.
                if (TextUtils.isEmpty(t1)) {
                    jsonObject.put("data", "")
                } else if (t1 == "true" || t1 == "false") {
                    jsonObject.put("data", t1)
                } else if (t1?.startsWith("[") == true) {
                    jsonObject.put("data", JSONArray(t1))
                } else if (t1?.startsWith("{") == true) {
                    jsonObject.put("data", JSONObject(t1))
                } else {
                    jsonObject.put("data", t1)
                }
                val body = jsonObject.toString()

                if (MMKVHelper.realPluto) {
                    Log.i("数据", body)
                }
                // The envelope is declared as text/plain; the Gson converter parses the body text
                // without checking the declared type.
                val contentType = "text/plain; charset=utf-8".toMediaTypeOrNull()
                val body2 = body.toResponseBody(contentType)

                // 注意：这里要先关闭一次之前的body
                response.body?.close()
                // 构造返回的response
                return response.newBuilder()
                    .body(body2)
                    .build()
            }

            // Any status other than 200, including 401, reaches Retrofit with its original body.
            return response
        }

    }

    class RequestHeadersInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val tokenInfo = MMKVHelper.tokenInfo
            // With no stored token, a fixed Basic credential is sent; otherwise token type and
            // access token are joined with a space, as in "Bearer abc".
            val token = if (tokenInfo == null) {
                "Basic CLIENT_CREDENTIALS_PLACEHOLDER"
            } else {
                "${tokenInfo.token_type} ${tokenInfo.access_token}"
            }
            val auth = token
            // On first run terminalId is sent empty, and the device UUID is not read.
            var deviceId: String = if (MMKVHelper.appFirstRun) {
                ""
            } else {
                DeviceUuidFactory(CustomApplication.inst).uuid.toString()
            }
            val t1 = request.newBuilder()

            // Content-Type copies the request's Accept header when it has one, else
            // form-urlencoded; header() replaces any value already set under that name.
            val mediaAccept = request.headers["Accept"]
            val result = t1.header(
                "Content-Type", mediaAccept ?: "application/x-www-form-urlencoded"
            )
                .header("Authorization", auth)
                .header("version", Utils.getAppVersionName(CustomApplication.inst))
                .header("platform", "Android")
                .header("terminalId", deviceId).header(
                    "deviceVersion",
                    Build.BRAND + " " + Build.MODEL + " Version " + Build.VERSION.RELEASE
                ).header("appid", "APP_ID_PLACEHOLDER")
                .build()
            return chain.proceed(result)
        }
    }
}
