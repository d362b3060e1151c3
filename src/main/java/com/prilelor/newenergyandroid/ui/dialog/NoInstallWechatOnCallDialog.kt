/*
 * Shows a MaterialDialog with a title and message taken from resources, plus cancel and OK
 * buttons. OK tries to open an app-market details page through a market: URI, and shows a toast if
 * that fails. The dialog is shown before it is returned.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class NoInstallWechatOnCallDialog :CommonDialogFragment.OnCallDialog{
    override fun getDialog(context: Context?): Dialog {
        val dialog =  MaterialDialog(context ?: CustomApplication.inst)
            .title(R.string.dialog_title_app_store_download)
            .message(R.string.dialog_message_no_install_wechat)
            .negativeButton(R.string.cancle)
            .positiveButton(R.string.ok) {
                try {
                    val uri = Uri.parse("market://details?id=com.tencent.mm")
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK lets the activity start from a context that is not an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With a null context nothing is started, even though the dialog itself fell
                    // back to the application.
                    context?.startActivity(it)
                } catch (e: Exception) {
                    DialogFragmentHelper.showToast("您的手机未安装应用市场")
                    e.printStackTrace()
                }
            }
        dialog.show()
        return dialog
    }

}
