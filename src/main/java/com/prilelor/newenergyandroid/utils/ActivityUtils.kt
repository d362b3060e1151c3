/*
 * Starts an activity from the application context, passing one object serialized to JSON by Gson.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication

object ActivityUtils {

    /** Starts [clazz] with [data] as JSON under BUNDLE_ORDER. */
    fun launchActivity(clazz: Class<out Activity>, data: Any) {
        val context = CustomApplication.inst
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity.
        context.startActivity(
            Intent(context, clazz).putExtra("BUNDLE_ORDER", Gson().toJson(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
