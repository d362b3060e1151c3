package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPaymentSettlementBinding
import com.prilelor.newenergyandroid.utils.SnackBarUtils

class CopyOrderCodeClickListener(
    private val clickedView: View, private val activity: PaymentSettlementActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text currently shown in txvOrderCode, so an unfilled view copies whatever it
        // displays.
        val clip: ClipData =
            ClipData.newPlainText("Label", (activity.binding as ActivityPaymentSettlementBinding).txvOrderCode.text)
        clipboard.setPrimaryClip(clip)
        // The confirmation snackbar is anchored to rlOrderCode and uses the charging tips
        // background.
        SnackBarUtils().apply {
            confirm(
                (activity.binding as ActivityPaymentSettlementBinding).rlOrderCode,
                "订单编号复制成功",
                ContextCompat.getDrawable(activity, R.drawable.bg_charging_tips)
            );show()
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
