/*
 * Shows the wallet open-payment prompt with two buttons. Confirm reports an empty string to
 * resultListener and then dismisses; cancel only dismisses, with no callback. Each button disables
 * itself on click and enables itself again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

/**
 * <p>钱包界面 -- 开通支付</p>
 */
class WalletOpenPayDialog (
    private val resultListener: IDialogResultListener<String>?
): CommonDialogFragment.OnCallDialog
{
    override fun getDialog(context: Context?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_open_pay, null)
        // The dialog is shown before the click listeners are attached, falling back to the
        // application instance when context is null.
        val dialog = AlertDialog.Builder(context ?: CustomApplication.getInst()).setView(view).show()

        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnOk = view.findViewById<TextView>(R.id.btnOk)

        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Turning clicks off until the delayed runnable runs 1500 ms later keeps quick
                // repeated taps from acting twice.
                btnCancel.setClickable(false)	//不可点击
                dialog.dismiss()
                btnCancel.postDelayed(object : Runnable {
                    override fun run() {
                        btnCancel.setClickable(true)
                    }
                }, 1500)
            }
        })
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                btnOk.setClickable(false)	//不可点击
                // The listener is notified before the dismiss; the empty string carries no data
                // beyond the confirmation itself.
                if (resultListener != null) resultListener.onDataResult("")
                dialog.dismiss()
                btnOk.postDelayed(object : Runnable {
                    override fun run() {
                        btnOk.setClickable(true)
                    }
                }, 1500)
            }
        })

        return dialog
    }
}
