/*
 * Logs a share with type 3 when shareId is non-empty, then shows the share dialog if a shareItem
 * is set. Repeat taps are blocked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

class ShareClickListener(private val target: android.view.View, private val activity: CommonWebActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        target.isClickable = false
        activity.shareId?.let {
            if (it.isNotEmpty()) {
                val shareManageRO = com.prilelor.newenergyandroid.model.ShareManage(3, activity.shareId ?: "")
                activity.commonWebViewModel.addBasicShareManageLog(shareManageRO)
            }
        }
        activity.shareItem?.let { activity.showShareDialog(it) }
        target.postDelayed(ShareClickReenable(target), 1500)
    }
}
