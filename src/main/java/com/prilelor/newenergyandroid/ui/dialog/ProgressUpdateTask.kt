/*
 * Counts down DialogFragmentHelper.time once per run and reposts itself every second. At zero it
 * shows the timeout tip, fires the timeout callback and dismisses the progress dialog.
 */
package com.prilelor.newenergyandroid.ui.dialog

/**
* 每秒倒计时，超时后提示并关闭加载框
*/
class ProgressUpdateTask : Runnable {
    override fun run() {
        // Example: time 3 finishes on the third run, after two 1 s reposts.
        DialogFragmentHelper.time--

        if (DialogFragmentHelper.time != 0) {
            DialogFragmentHelper.handler?.postDelayed(this, 1000)
        } else {
            // 超过等待时间
            if(!DialogFragmentHelper.timeOutTip.isNullOrEmpty()) {
                DialogFragmentHelper.showToast(DialogFragmentHelper.timeOutTip!!)
                // Tip and callback are cleared so each fires once per countdown.
                DialogFragmentHelper.timeOutTip = null
            }
            DialogFragmentHelper.timeOutCallBack?.timeOut()
            DialogFragmentHelper.timeOutCallBack = null
            DialogFragmentHelper.dismissKProgressHUDDialog()
            // Drops every pending task on the handler so no further ticks run.
            DialogFragmentHelper.handler?.removeCallbacksAndMessages(null)
        }
    }
}
