/*
 * Shows a bottom-sheet dialog with the customer phone number read from stored system settings.
 * Tapping the number opens the dialer, and the cancel text only closes the sheet. Views are looked
 * up and bound inside onShow, after the custom view is attached. Both taps make their view
 * unclickable and re-enable it 1500 ms later, so repeat taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.MMKVHelper

class CustomerTelOnCall : CommonDialogFragment.OnCallDialog
{
	override fun getDialog(context: Context?): Dialog
	{
		// The context is required here, and a null context throws.
		val dialog = MaterialDialog(context!!, BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(res = R.dimen.bottom_dialog_corner)
		dialog.customView(R.layout.dialog_customer_tel, noVerticalPadding = true)
		dialog.show()
		dialog.onShow {
			val tel: String? = MMKVHelper.getSystemSettingItem("CustomerPhone")
			val txvToTel: TextView = dialog.getCustomView().findViewById(R.id.txvToTel)
			val txvCancle: TextView = dialog.getCustomView().findViewById(R.id.txvCancle)
			txvToTel.text = tel
			txvToTel.setOnClickListener {
				txvToTel.isClickable = false
				// The number is read again at tap time, so the dialer gets the currently stored
				// value.
				val phone = MMKVHelper.getSystemSettingItem("CustomerPhone")
				val intent = Intent(Intent.ACTION_DIAL)
				val data = Uri.parse("tel:" + phone)
				intent.data = data
				context.startActivity(intent)
				dialog.dismiss()
				txvToTel.postDelayed(Runnable { txvToTel.isClickable = true }, 1500)
			}
			txvCancle.setOnClickListener {
				txvCancle.isClickable = false
				dialog.dismiss()
				txvCancle.postDelayed(Runnable { txvCancle.isClickable = true }, 1500)
			}
		}
		return dialog
	}
}
