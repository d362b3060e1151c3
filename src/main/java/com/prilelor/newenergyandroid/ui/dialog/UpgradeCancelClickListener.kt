/*
 * Handles the upgrade dialog's cancel button: it closes the dialog, then either shuts the app down
 * for a forced upgrade, or marks the dialog as no longer shown and broadcasts the cancel.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp

/**
 * 取消按钮点击
 */
class UpgradeCancelClickListener(private val view: View,private val dialog: AlertDialog, private val model:UpgradeInfoRsp,private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        dialog.dismiss()
        // Forced only when forceUpgrade equals 1; null or any other value takes the optional path.
        if(model.forceUpgrade != null && model.forceUpgrade==1){
            NicBleManager.destroyNic()
            activity.finish()
            // Ends the process with status 0, so nothing after it runs.
            kotlin.system.exitProcess(0)
        }else {
            CustomApplication.inst.upgradeDialogIsShow = false
            LiveEventBus.get<Boolean>("EVENT_UPDATE_CANCEL").post(true)
            // Only the optional path re-enables the button, 1.5 s later.
            view.postDelayed(CancelReEnableTask(view), 1500)
        }
    }
}
