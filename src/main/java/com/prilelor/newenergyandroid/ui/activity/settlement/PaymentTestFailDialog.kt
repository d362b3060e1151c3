/*
 * Builds a MaterialDialog from the test-fail layout for CommonDialogFragment, shows it before
 * returning, and wires the OK button so a tap closes the dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.app.Dialog
import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment

class PaymentTestFailDialog : CommonDialogFragment.OnCallDialog {

    override fun getDialog(context: Context?): Dialog? {
        // When the caller passes no context, the application instance is used to build the dialog.
        val dialog = MaterialDialog(context ?: CustomApplication.inst)
            .customView(R.layout.dialog_test_fail_change, noVerticalPadding = true)
        dialog.show()
        dialog.onShow {
            dialog.getCustomView().findViewById<View>(R.id.btnQueryOK).setOnClickListener {
                // 按钮变为不可点击状态
                // 在1.5秒后恢复按钮可点击状态
                // 关闭对话框
                it.isClickable = false
                dialog.dismiss()
                it.postDelayed({ it.isClickable = true }, 1500)
            }
        }
        // The same instance that was already shown above is handed back to the caller.
        return dialog
    }
}
