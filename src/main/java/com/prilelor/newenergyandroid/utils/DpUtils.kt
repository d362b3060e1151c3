/*
 * Exposes Utils.dp2px to Java as a static DpUtils.dp2px call.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Context

object DpUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = Utils.dp2px(context, dp)
}
