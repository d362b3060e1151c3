/*
 * Copies the order code shown on one of three payment screens to the system clipboard and shows a
 * confirmation snackbar anchored to the order code row. Each of the three listeners reads
 * txvOrderCode and rlOrderCode from its own activity's binding. Each one first makes the tapped
 * view unclickable, then posts a task that turns it back on after 1.5 seconds, so repeated taps in
 * that window neither copy again nor stack snackbars. They differ only in which activity they take
 * and how the re-enable is posted: two use CopyOrderCodeReenableRunnable, and the settlement one
 * uses a lambda.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.SnackBarUtils

// 复制订单编号
class CopyOrderCodeClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clickability is cleared before any work, so a second tap that arrives during the delay
        // is ignored.
        target.isClickable = false

        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip takes the text as it is displayed, so whatever the label holds, even nothing,
        // is what lands on the clipboard.
        val clip = ClipData.newPlainText("Label", activity.binding.txvOrderCode.text)
        clipboard.setPrimaryClip(clip)
        SnackBarUtils().apply {
            confirm(
                activity.binding.rlOrderCode,
                "订单编号复制成功",
                ContextCompat.getDrawable(activity, R.drawable.bg_charging_tips)
            )
            show()
        }

        target.postDelayed(CopyOrderCodeReenableRunnable(target), 1500L)
    }
}

class PaymentSettlementActivityCopyOrderCodeClickListener(
    private val clickedView: View, private val activity: PaymentSettlementActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText("Label", activity.binding.txvOrderCode.text)
        clipboard.setPrimaryClip(clip)
        SnackBarUtils().apply {
            confirm(
                activity.binding.rlOrderCode,
                "订单编号复制成功",
                ContextCompat.getDrawable(activity, R.drawable.bg_charging_tips)
            );show()
        }
        // This lambda does the same job as CopyOrderCodeReenableRunnable.
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}

internal class PaymentSuccessfulActivityCopyOrderCodeClickListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    /**
     * The view given to the constructor is the one that gets disabled and later re-enabled, not v.
     */
    override fun onClick(v: View) {
        view.isClickable = false
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Label",
                activity.binding.txvOrderCode.text
            )
        )

        val sb = SnackBarUtils().apply {
            confirm(
                activity.binding.rlOrderCode,
                "订单编号复制成功",
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_charging_tips
                )
            )
            show()
        }
        view.postDelayed(CopyOrderCodeReenableRunnable(view), 1500L)
    }
}
