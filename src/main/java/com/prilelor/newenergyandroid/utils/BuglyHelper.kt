/*
 * Sets up crash reporting and shows the upgrade prompt. getVersionName prefers an OTA test value
 * stored in MMKVHelper, and showUpdateDialog marks the prompt as shown on CustomApplication before
 * it launches the dialog in the caller's coroutine scope.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.launch

object BuglyHelper {

    fun getVersionName(): String {
        return if (MMKVHelper.OTATest.isNotEmpty()) {
            MMKVHelper.OTATest
        } else {
            "1.54.0"
        }
    }

    /***
     * 初始化Bugly SDK
     */
    fun initBuglySDK() {
        CrashReport.initCrashReport(
            CustomApplication.inst,
            "YOUR_BUGLY_APP_ID",
            false
        )
    }


    /**
     * 展示升级弹窗
     */
    fun showUpdateDialog(
        updateInfo: UpgradeInfoRsp?,
        activity: Activity,
        fragmentManager: FragmentManager,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        updateInfo?.let {
            // Only a flag of exactly 1 shows the dialog. Null info, a null flag or any other value
            // does nothing.
            if (it.hasUpgradeVersion != null && it.hasUpgradeVersion == 1) {
                //标记升级弹窗已显示
                CustomApplication.inst.upgradeDialogIsShow = true
                // The flag is already true before this coroutine runs, so it is set while the
                // dialog is still pending.
                lifecycleScope.launch {
                    DialogFragmentHelper.updateDialog(fragmentManager, it, activity)
                }
            }
        }
    }

}
