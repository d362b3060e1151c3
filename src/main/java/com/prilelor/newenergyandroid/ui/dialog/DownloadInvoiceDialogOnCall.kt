/*
 * Shows a tips dialog asking to download an invoice. Confirming opens downloadUrl with an
 * ACTION_VIEW intent and lets the system pick a handler, while cancel only closes the dialog.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class DownloadInvoiceDialogOnCall(private val downloadUrl: String?) : CommonDialogFragment.OnCallDialog
{
	override fun getDialog(context: Context?): Dialog
	{
		val materialDialog = MaterialDialog(context ?: CustomApplication.inst)
		val url = downloadUrl
		materialDialog.title(R.string.dialog_title_tips)
		materialDialog.message(R.string.dialog_message_download_invoice)
		materialDialog.positiveButton(R.string.dialog_button_ok) {
			val uri = Uri.parse(url)
			val intent = Intent(Intent.ACTION_VIEW, uri)
			// With a null context the dialog is built on the application context, but no intent is
			// started.
			context?.startActivity(intent)
		}
		materialDialog.negativeButton(R.string.dialog_button_cancle)
		materialDialog.show()
		return materialDialog
	}
}
