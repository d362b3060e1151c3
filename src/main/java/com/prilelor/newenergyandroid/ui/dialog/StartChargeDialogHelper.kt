/*
 * Shows one indeterminate progress HUD labelled as starting and closes it by itself after a
 * 30-second countdown unless it is dismissed first. showKProgressHUDDialog closes any visible HUD,
 * resets the shared time, creates a new HUD and starts the countdown. The countdown runnable
 * decrements time once a second on the handler and calls dismissKProgressHUDDialog when it reaches
 * zero. All state lives in this singleton, so only one HUD is tracked at a time.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.content.Context

object StartChargeDialogHelper {

    private var hud: com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD? = null

    internal var handler: android.os.Handler? = null
    /**
     * Seconds left before auto-dismiss: the first tick comes 1000 ms after showing (30 to 29), and
     * the 30th tick reaches 0.
     */
    internal var time: Int = 30



    fun showKProgressHUDDialog(context: Context) {
        if (hud != null && hud!!.isShowing) {
            hud!!.dismiss()
        }
        time = 30
        hud = com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.create(context)
            .setStyle(com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel("启动中").show()
        simulateProgressUpdate()
    }

    fun isShowing(): Boolean {

        if (hud == null) {
            return false
        }
        if (hud != null && hud!!.isShowing) {

            return true
        }
        return false
    }

    fun dismissKProgressHUDDialog() {
        if (hud != null) {
            if (hud != null && hud!!.isShowing) {
                hud!!.dismiss()
            }
        }
        // Clearing the reference makes isShowing return false until the next show.
        hud =null

    }

    private fun simulateProgressUpdate() {
        // stop a countdown still running from an earlier show
        handler?.removeCallbacksAndMessages(null)
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        handler = android.os.Handler()
        handler?.postDelayed(object : Runnable {
            override fun run() {
                time--
                if (time == 0) {
                    dismissKProgressHUDDialog()
                    handler?.removeCallbacksAndMessages(null)
                } else {
                    handler?.postDelayed(this, 1000)
                }
            }
        }, 1000)
    }
}
