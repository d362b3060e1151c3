/*
 * Reacts to any dialog result by calling MyPermissionUtils.appSettingPage with the owning
 * activity, ignoring the result string itself.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.utils.MyPermissionUtils

class AppSettingResultListener(val activity: CommonWebActivity) : IDialogResultListener<String> {
    override fun onDataResult(result: String) {
        MyPermissionUtils.appSettingPage(activity)
    }
}
