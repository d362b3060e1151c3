package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.SnackBarUtils

internal class CopyOrderCodeClickListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Locked for 1500 ms so rapid taps don't stack clipboard writes and snackbars.
        view.isClickable = false
        // Copies the displayed order code as plain text. "Label" is only the clip's description,
        // not the pasted content.
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Label",
                activity.binding.txvOrderCode.text
            )
        )

        // The success snackbar is anchored on rlOrderCode and uses the bg_charging_tips
        // background.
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
