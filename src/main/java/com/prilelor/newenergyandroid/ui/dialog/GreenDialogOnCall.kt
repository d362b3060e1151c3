/*
 * Shows a dialog whose image is scaled to the screen width, with the given value text placed over
 * the image. A tap on the image reports an empty string to cancelListener and closes the dialog.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class GreenDialogOnCall(private val value: String?, private val cancelListener: IDialogResultListener<String>?) : CommonDialogFragment.OnCallDialog
{
	override fun getDialog(context: Context?): Dialog
	{
		val v: View = LayoutInflater.from(context).inflate(R.layout.dialog_green, null)

		val txvValue: TextView = v.findViewById(R.id.txvValue)
		val itemImg: ImageView = v.findViewById(R.id.itemImg)
		txvValue.text = value
		val llp: RelativeLayout.LayoutParams = itemImg.layoutParams as RelativeLayout.LayoutParams
		val displayMetrics: DisplayMetrics = CustomApplication.inst.resources.displayMetrics
		// Width is 270/375 of the screen, so 1080 px gives 1080 * 270 / 375 = 777.
		val wid: Int = displayMetrics.widthPixels * 270 / 375
		llp.width = wid
		itemImg.layoutParams = llp
		val llpValue: RelativeLayout.LayoutParams = txvValue.layoutParams as RelativeLayout.LayoutParams
		// Margins scale with the image so the text stays on the same spot of it; at width 777 they
		// are left 448 and top 143.
		llpValue.setMargins(wid * 156 / 270, wid * 50 / 270, 0, 0)
		txvValue.layoutParams = llpValue

		val dialog: AlertDialog = AlertDialog.Builder(context ?: CustomApplication.inst)
			.setView(v).show()
		itemImg.setOnClickListener {
			itemImg.isClickable = false
			cancelListener?.onDataResult("")
			dialog.dismiss()
			// Repeat taps on the image are ignored until this runs 1500 ms later.
			itemImg.postDelayed(ReenableClickRunnable(itemImg), 1500)
		}

		return dialog
	}
}
