/*
 * Shows a dialog with a countdown that starts at 30 and goes down once per second on the main
 * looper. txvTime shows the current value, and the dialog dismisses itself when the count reaches
 * zero. onCreateDialog calls showActDialog, which inflates the layout, sets its width, picks the
 * title from type and starts the countdown, then wraps the view in an AlertDialog. onDestroyView
 * and dismissDialog both remove the handler's pending callbacks, so the countdown runnable stops.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class StopChargeDialog @JvmOverloads constructor(val type: Int = 0) : DialogFragment() {
    private var onDialogListener: OnDialogListener? = null
    /**
     * time holds the seconds left. It goes down before each display, so the first tick shows 29
     * and the last shows 0, thirty seconds after the dialog is created.
     */
    private var time = 30

    private var handler: Handler? = null
    /**
     * showActDialog assigns this before the countdown starts. The runnable still checks that it is
     * initialized before writing to it.
     */
    lateinit var txvTime: TextView

    interface OnDialogListener {
        fun onDialogOK()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog().apply {
            // Touches outside the dialog do not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // The callbacks are removed first so the runnable stops touching txvTime once the view is
        // being torn down.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun showActDialog(): Dialog {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_stop_charge, null).apply {
                val txTitle = findViewById<TextView>(R.id.txvTitle)
                val rLaypout = findViewById<RoundRelativeLayout>(R.id.rLayout)
                //设置弹窗宽度
                val layoutParams = rLaypout.layoutParams
                // The width is the screen width scaled by 311/375 using integer math. For example,
                // a 1080 px screen gives 1080 * 311 / 375 = 895 px.
                layoutParams.width =
                    DisplayUtils.getScreenWidthPixels(this@StopChargeDialog.context ?: CustomApplication.inst) * 311 / 375
                rLaypout.layoutParams = layoutParams

                txvTime = findViewById(R.id.txvTime)
                // type 1 and type 2 each pick their own title string, and any other value uses the
                // default title. The title strings are rendered as HTML.
                when (type) {
                    1 -> {
                        txTitle.fromHtml(getString(R.string.label_stop_discharge_dialog))
                    }

                    2 -> {
                        txTitle.fromHtml(getString(R.string.label_stop_test_dialog))
                    }

                    else -> {
                        txTitle.fromHtml(getString(R.string.label_stop_charge_dialog))
                    }
                }
            }

        // The countdown starts as soon as the dialog is built, and the first tick fires 1000 ms
        // later.
        simulateProgressUpdate()
        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent).setView(view)
            .create()
    }

    /**
     * 每隔一秒实时刷新界面
     */
    @SuppressLint("SetTextI18n")
    private fun simulateProgressUpdate() {
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(object : Runnable {
            override fun run() {
                time -= 1
                if (this@StopChargeDialog::txvTime.isInitialized) {
                    txvTime.text = time.toString()
                } else {
                    handler?.removeCallbacksAndMessages(null)
                }
                // 判断是否结束
                if (time != 0) {
                    handler?.postDelayed(this, 1000)
                } else {
                    // dismissAllowingStateLoss lets the timer close the dialog even after the
                    // host's state has been saved, such as when it is in the background.
                    dismissAllowingStateLoss()
                    handler?.removeCallbacksAndMessages(null)
                }
            }
        }, 1000)
    }


    /**
     * Lets callers close the dialog early. It also removes the pending tick so the countdown
     * stops.
     */
    fun dismissDialog() {
        dismissAllowingStateLoss()
        handler?.removeCallbacksAndMessages(null)
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }
}
