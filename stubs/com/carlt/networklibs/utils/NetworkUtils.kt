// Stand-in for networklibs (com.carlt.networklibs), not served by any registry: only the members this app calls.
package com.carlt.networklibs.utils

import android.content.Context
import android.net.ConnectivityManager
import com.carlt.networklibs.NetType
import com.carlt.networklibs.NetworkManager

/** Reads the active network of the application given to NetworkManager.init. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    private fun activeInfo() = (NetworkManager.getInstance().application
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean = activeInfo()?.isConnected == true

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetType(): NetType {
        val info = activeInfo()?.takeIf { it.isConnected } ?: return NetType.NONE
        return when {
            info.type == ConnectivityManager.TYPE_WIFI -> NetType.WIFI
            info.extraInfo?.lowercase() == "cmwap" -> NetType.CMWAP
            else -> NetType.CMNET
        }
    }
}
