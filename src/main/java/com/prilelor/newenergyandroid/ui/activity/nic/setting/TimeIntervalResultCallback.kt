/*
 * Result callback taking a success flag and an Intent; it ignores both.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.content.Intent

internal object TimeIntervalResultCallback : (Boolean, Intent) -> Unit {
    override fun invoke(success: Boolean, data: Intent) {
    }
}
