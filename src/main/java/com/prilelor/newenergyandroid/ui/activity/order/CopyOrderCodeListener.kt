/*
 * Copies the order code shown in txvOrderCode to the system clipboard, confirms with a snackbar
 * anchored to rlOrderCode, then keeps targetView unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.SnackBarUtils

class CopyOrderCodeListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 复制订单编号
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is read from the view, not from the order LiveData, so the clipboard gets
        // whatever is on screen at tap time.
        val data = ClipData.newPlainText(
            "Label",
            activity.binding.txvOrderCode.text,
        )
        clipboardManager.setPrimaryClip(data)

        // 复制成功
        val snackBarUtils = SnackBarUtils()
        // confirm is given the anchor, the message and the background drawable, and show is then
        // called on the same instance.
        snackBarUtils.confirm(
            activity.binding.rlOrderCode,
            "订单编号复制成功",
            ContextCompat.getDrawable(activity, R.drawable.bg_charging_tips),
        )
        snackBarUtils.show()

        targetView.postDelayed(CopyOrderCodeEnableClickRunnable(targetView), 1500)
    }
}
