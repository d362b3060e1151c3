/*
 * QbSdk pre-init callback whose two methods are empty, so the core and view initialization results
 * are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.tencent.smtt.sdk.QbSdk

class X5InitCallback : QbSdk.PreInitCallback {
    override fun onViewInitFinished(isSuccess: Boolean) {
    }

    override fun onCoreInitFinished() {
    }
}
