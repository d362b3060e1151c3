/*
 * Starts an activity from a given context, passing a single string extra.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object AppUtils {

    /** Starts [activityClass] with one string extra. */
    fun startActivity(myContext: Context, activityClass: Class<out Activity>, key: String, value: String?) {
        // FLAG_ACTIVITY_NEW_TASK is not set, so myContext needs to be an activity context.
        myContext.startActivity(Intent(myContext, activityClass).putExtra(key, value))
    }
}
