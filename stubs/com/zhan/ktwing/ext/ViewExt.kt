// Stand-in for KtWing (com.zhan.ktwing), not served by any registry: only the members this app calls.
package com.zhan.ktwing.ext

import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Like setOnClickListener, but a click within 500 ms of the last handled one is dropped. */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    val interval = 500L
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            listener(it)
        }
    }
}
