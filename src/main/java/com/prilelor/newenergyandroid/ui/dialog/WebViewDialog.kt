/*
 * Shows a dialog that loads url into an Html5Webview, sized to the full screen width and 70% of
 * the screen height. The page starts loading before the dialog is shown. The close area and the
 * cancel button act the same way: each reports an empty string to cancelListener, dismisses the
 * dialog, and blocks its own clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.prilelor.newenergyandroid.widget.RoundTextView

class WebViewDialog (
    private val url: String,
    private val cancelListener: IDialogResultListener<String>?
): CommonDialogFragment.OnCallDialog
{
    override fun getDialog(context: Context?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null)
        val wv = view.findViewById<Html5Webview>(R.id.wbCommonWeb)
        // The transparent color plus a zero-alpha background keep the web view from painting its
        // own backdrop over the dialog layout.
        wv.setBackgroundColor(Color.TRANSPARENT)
        wv.background.alpha = 0

        val layoutParams = wv.layoutParams
        // Sizes come from the application instance, not the passed context. For example, a 2340 px
        // tall screen gives a height of 2340*0.7 = 1638 px, with toInt truncating any fraction.
        layoutParams.width = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        layoutParams.height = (DisplayUtils.getScreenHeightPixels(CustomApplication.getInst()) * 0.7).toInt()
        wv.layoutParams = layoutParams

        wv.loadUrl(url)

        val dialog = AlertDialog.Builder(context ?: CustomApplication.getInst()).setView(view).show()
        val btnClose = view.findViewById<RelativeLayout>(R.id.btnClose)
        val btnCancel = view.findViewById<RoundTextView>(R.id.btnCancel)

        // The close area reports cancellation just as the cancel button below does, so callers
        // cannot tell which one was used.
        btnClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                btnClose.isClickable = false
                cancelListener?.onDataResult("")
                dialog.dismiss()
                btnClose.postDelayed(object : Runnable {
                    override fun run() {
                        btnClose.isClickable = true
                    }
                }, 1500)
            }

        })
        // Same sequence as the close area: disable, notify, dismiss, then enable again 1500 ms
        // later.
        btnCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                btnCancel.isClickable = false
                cancelListener?.onDataResult("")
                dialog.dismiss()
                btnCancel.postDelayed(object : Runnable {
                    override fun run() {
                        btnCancel.isClickable = true
                    }
                }, 1500)
            }

        })

        return dialog
    }
}
