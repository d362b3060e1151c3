/*
 * Keeps one app-wide loading indicator with a countdown in seconds. showKProgressHUDDialog
 * dismisses any indicator already showing, cancels its ticks and stores the seconds, the timeout
 * tip and the callback. It then shows a new indicator and starts a one-second tick on the main
 * looper. When the count reaches zero, the tip is toasted once, the callback runs once and the
 * indicator is dismissed. While the indicator is showing, dismissKProgressHUDDialog stops the
 * ticks; it always clears the indicator and the callback.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD

object BleLoadingDialogHelper {

    interface TimeOutCallBack {
        fun timeOut()
    }

    internal var timeOutCallBack: TimeOutCallBack? = null
    private var hud: KProgressHUD? = null

    /**
     * 显示进度对话框
     *
     * @param context 上下文
     * @param label KProgressHUD 的标签。
     * @param timeOut 超时秒数
     * @param timeOutTip 超出提示
     * @param callBack 超出回调
     */
    fun showKProgressHUDDialog(
        context: Context,
        label: String? = null,
        timeOut: Int = 10,
        timeOutTip:String? = null,
        callBack: TimeOutCallBack?=null,
        // Other names the callers use for the label, the seconds, the tip and the callback.
        message: String? = null, labelProgressText: String? = null, second: Int? = null,
        toast: String? = null, timeOutMsg: String? = null, cancelListener: TimeOutCallBack? = null
    ) {
        // Ending the previous indicator and its pending ticks keeps two countdowns from running at
        // once.
        if (hud?.isShowing == true) {
            hud?.dismiss()
        }
        handler?.removeCallbacksAndMessages(null)

        // second overrides timeOut. For example, second = 5 with the default timeOut = 10 gives a
        // 5-second countdown. The tip is taken from timeOutTip, then toast, then timeOutMsg.
        time = second ?: timeOut
        this.timeOutTip = timeOutTip ?: toast ?: timeOutMsg
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(label ?: message ?: labelProgressText)
            .show()

        // callBack is preferred over cancelListener.
        this.timeOutCallBack = callBack ?: cancelListener

        simulateProgressUpdate()
    }


    /**
     * 进度对话框是否正在显示
     *
     * @return 布尔值
     */
    fun isShowing():Boolean {
        // When no indicator exists, this returns false.
        return hud?.isShowing?: false
    }

    /**
     * 取消进度对话框
     */
    fun dismissKProgressHUDDialog() {
        if (hud?.isShowing == true) {
            // The tip is cleared first, so a dismissed indicator shows no timeout toast.
            timeOutTip = null
            hud?.dismiss()
            handler?.removeCallbacksAndMessages(null)
        }
        // The indicator reference and the callback are cleared even when nothing was showing.
        hud = null
        timeOutCallBack = null
    }

    internal var handler: Handler? = null
    internal var time = 10
    internal var timeOutTip: String? = null

    private fun simulateProgressUpdate() {
        // A new handler is made on each show; the old one's callbacks were already removed above.
        handler = Handler(Looper.getMainLooper())
        val updateRunnable = object : Runnable {
            override fun run() {
                // With time = 3, the first two ticks reach 2 and 1 and repost. The third tick
                // reaches 0 and fires, about 3 seconds after show.
                time--
                if (time != 0) {
                    // 延迟一秒
                    handler?.postDelayed(this, 1000)
                } else {
                    // The tip is cleared after use, so it is shown at most once.
                    if (!timeOutTip.isNullOrEmpty()) {
                        showToast(timeOutTip!!)
                        timeOutTip = null
                    }
                    timeOutCallBack?.timeOut()
                    timeOutCallBack = null
                    dismissKProgressHUDDialog()
                    handler?.removeCallbacksAndMessages(null)
                }
            }
        }

        handler?.postDelayed(updateRunnable, 1000)
    }

    /**
     * The application context is used, so the toast does not depend on the caller's context.
     */
    internal fun showToast(text: String) {
        Toast.makeText(CustomApplication.inst, text, Toast.LENGTH_LONG).show()
    }

}
