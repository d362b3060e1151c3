// Stand-in for LogX (com.king.logx), not served by any registry: the members this app and the
// served camera-scan library call, written to android.util.Log.
package com.king.logx

import android.util.Log

object LogX {
    private const val TAG = "LogX"

    private fun format(message: String, args: Array<out Any?>) = if (args.isEmpty()) message else message.format(*args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun w(t: Throwable?) {
        Log.w(TAG, t)
    }

    @JvmStatic
    fun e(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) {
        Log.e(TAG, format(message, args), t)
    }
}
