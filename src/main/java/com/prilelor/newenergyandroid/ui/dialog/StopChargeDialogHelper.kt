/*
 * Shows a countdown progress HUD, held in one shared object, while charging is being stopped. A
 * main-looper Handler ticks once a second and lowers `time` and the seconds label. It closes the
 * HUD when the count reaches zero. The show, tick and dismiss paths share `weakContext`, `hud`,
 * `time`, `handler` and `label`, so `showKProgressHUDDialog` must run first. Until then
 * `isShowing` returns false and `setLabel` does nothing.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD

import java.lang.ref.WeakReference

object StopChargeDialogHelper {
    var weakContext: WeakReference<Context>? = null
    var hud: KProgressHUD? = null
    var time = 30;
    private var handler: Handler? = null
    private var label = "充电结束中"

    /**
     * @param context //上下文
     * @param dialogTime //弹出ProgressHUD的显示时间倒计时
     * @param labelStr  //对话框中的中间  显示的文字
     */
    fun showKProgressHUDDialog(
        context: Context,
        dialogTime: Int = 30,
        labelStr: String? = "充电结束中",
        label: String? = null
    ) {
        // Held weakly so this object does not keep the Activity alive; every tick and the dismiss
        // path read it back before touching the HUD.
        weakContext = WeakReference(context)
        (label ?: labelStr)?.also { this.label = it }

        time = dialogTime
        // An earlier HUD still showing is closed before the new one replaces it, so this helper
        // keeps at most one HUD on screen.
        hud?.also {
            if (hud!!.isShowing()) {
                hud!!.dismiss()
            }
        }
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel("请稍候，${this.label}")
            .setDetailsLabel("${dialogTime}s")
            .show()
        // Restarts the countdown; pending ticks from an earlier call are removed inside before a
        // new Handler is made.
        simulateProgressUpdate()
    }

    /**
     * 检查KProgressHUDDialog是否显示
     */

    fun isShowing(): Boolean {
        if (hud == null) {
            return false
        }
        return hud!!.isShowing()
    }

    fun setLabel(labelString: String) {
        if (hud == null) {
            return
        }
        label = labelString
        hud!!.setLabel("请稍候，$label")
    }


    /**
     * 关闭ProgressHUD
     */
    fun dismissKProgressHUDDialog() {
        val context = weakContext?.get()
        if (context != null) {
            if (context is Activity) {
                // For a finishing or destroyed Activity the HUD is not dismissed; only the
                // reference and pending ticks are dropped.
                if (context.isFinishing() || context.isDestroyed()) {
                    hud = null
                    handler?.removeCallbacksAndMessages(null)
                    return
                }
            }
        }
        // An IllegalArgumentException thrown while dismissing is swallowed, so cleanup below still
        // runs.
        try {
            if (hud != null && hud!!.isShowing()) {
                hud!!.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            // 忽略
        }
        handler?.removeCallbacksAndMessages(null)
        hud = null
    }


    /**
     * 模拟进度更新
     */
    private fun simulateProgressUpdate() {
        // 停掉上一次的倒计时，避免重复计时
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        // Example with dialogTime=30: the first tick, 1s after showing, displays "29s"; the 30th
        // tick displays "0s" and dismisses, so the HUD lasts about 30 seconds.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                val context = weakContext?.get()
                if (context != null && !(context is Activity && (context.isFinishing() || context.isDestroyed()))) {
                    //进度更新逻辑
                    time--
                    ///dismiss()后，hud会被赋null
                    hud?.setDetailsLabel("${time}s")
                    if (time == 0) {
                        dismissKProgressHUDDialog();
                        handler?.removeCallbacksAndMessages(null)
                        return
                    }
                    handler?.postDelayed(this, 1000) // 每秒更新一次进度条
                } else {
                    // The context is gone or its Activity is ending, so ticking stops and the HUD
                    // reference is dropped without calling dismiss.
                    handler?.removeCallbacksAndMessages(null)
                    hud = null
                }
            }
        }, 1000)
    }
}
