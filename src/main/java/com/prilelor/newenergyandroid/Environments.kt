package com.prilelor.newenergyandroid

import android.net.Uri
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.MMKVHelper
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * The server addresses. The base URL type is kept in MMKV (MMKVHelper.getBaseUrlType, -1 = never set = 0):
 * 0 production, 1 pre-release, 2 test, 3 development (array_url_title's order), 4 the custom address typed in AboutUsActivity.
 */
object Environments {
    private const val CUSTOM = 4
    private val BASE_URLS = arrayOf(
        "https://app.charging.example",
        "https://app-pre.charging.example",
        "https://app-test.charging.example",
        "https://app-dev.charging.example"
    )
    private val WEB_URLS = arrayOf(
        "https://h5.charging.example",
        "https://h5-pre.charging.example",
        "https://h5-test.charging.example",
        "https://h5-dev.charging.example"
    )

    private fun urlType(): Int = MMKVHelper.getBaseUrlType().let { if (it in 0..CUSTOM) it else 0 }

    /** The custom address as typed: a full URL is kept, a bare host (e.g. "dev1" or "host:port") gets http://. */
    private fun customUrl(): String = MMKVHelper.getBaseUrlCustom().trim().trimEnd('/').let {
        if (it.contains("://")) it else "http://$it"
    }

    val realBaseUrl: String
        @JvmName("realBaseUrl") get() = if (urlType() == CUSTOM) customUrl() else BASE_URLS[urlType()]

    fun getRealBaseUrl(): String = realBaseUrl

    /** The custom address serves the web pages too. */
    val realWebBaseUrl: String
        get() = if (urlType() == CUSTOM) customUrl() else WEB_URLS[urlType()]

    val BASE_WEB_URL: String
        get() = realWebBaseUrl

    val BASE_IMAGE_URL: String
        get() = "$realBaseUrl/app/attachment/download/"

    fun getWebUrl(type: WebType): String = realWebBaseUrl + type.path

    /** Whether [url] is on the web pages' own origin: realWebBaseUrl's scheme, host and port. */
    fun isOwnWebUrl(url: String?): Boolean {
        val base = Uri.parse(realWebBaseUrl)
        val page = Uri.parse(url ?: "")
        return !base.host.isNullOrEmpty() && base.host.equals(page.host, true) && base.scheme.equals(page.scheme, true) && base.port == page.port
    }

    fun getHeaderUrl(id: String?): String = "$realBaseUrl/app/member/personal/center/logo/$id"

    /** Switches the server; requests already built follow through RetrofitUrlManager's global domain. */
    fun updateAppUrl(index: Int, custom: String? = null) {
        MMKVHelper.setBaseUrlType(index)
        custom?.let { MMKVHelper.setBaseUrlCustom(it) }
        RetrofitUrlManager.getInstance().setGlobalDomain(realBaseUrl)
    }
}
