// Stand-in for KtWing (com.zhan.ktwing), not served by any registry: only the members this app calls.
package com.zhan.ktwing.ext

import android.util.Log

/** Logs [message] at warn level, tagged with the caller's class name. */
fun Any.logw(message: String) {
    Log.w(javaClass.simpleName, message)
}
