// Stand-in for KtWing (com.zhan.ktwing), not served by any registry: only the members this app calls.
package com.zhan.ktwing.ext

import android.content.res.Resources
import android.util.TypedValue

// Int.dp2px, getDp2px(Int) and Int.getDp2px() would all be getDp2px(int) on the JVM.

/** This many dp in pixels. */
@get:JvmName("intDp2px")
val Int.dp2px: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/** [dp] dp in pixels. */
fun getDp2px(dp: Int): Int = dp.dp2px

/** This many dp in pixels. */
@JvmName("intGetDp2px")
fun Int.getDp2px(): Int = dp2px

/** This many sp in pixels. */
fun Int.getSp2px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)
