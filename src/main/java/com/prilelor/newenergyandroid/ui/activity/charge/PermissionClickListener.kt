/*
 * On tap, requests the camera permission through PermissionX and explains the reason first; once
 * it is granted, the activity's UI is built, the permission panel is hidden and the torch is
 * toggled.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.Manifest
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.permissionx.guolindev.PermissionX

internal class PermissionClickListener(
    private val clickTarget: View,
    private val activity: ChargeScanActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickTarget.isClickable = false
        // The request reports its result asynchronously, so the re-enable timer below starts at
        // once rather than after the user answers the prompt.
        PermissionX.init(activity)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, "需要获取相机权限打开手电筒",
                    activity.getString(R.string.dialog_button_ok),
                    activity.getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    activity.initUI()
                    activity.findViewById<View>(R.id.ll_permission).gone()
                    // A lit torch is switched off and an unlit one on, so every granted tap flips
                    // it.
                    if (activity.cameraScan.isTorchEnabled()) {
                        activity.cameraScan.enableTorch(false)
                    } else {
                        activity.cameraScan.enableTorch(true)
                    }
                } else {
                    // On denial only a toast appears, and the permission panel stays visible.
                    activity.showToast("请到应用信息页面打开相机权限")
                }
            }
        // 重新点击
        clickTarget.postDelayed({
            clickTarget.isClickable = true
        }, 1500)
    }
}
