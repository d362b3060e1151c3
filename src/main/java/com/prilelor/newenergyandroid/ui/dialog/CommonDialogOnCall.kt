/*
 * Builds and shows a centered AlertDialog with an optional title, content, embedded extra view and
 * up to two text buttons, and returns it through the OnCallDialog contract. The layout is inflated
 * and its rounded container is sized from the screen width. The dialog is shown before the views
 * are filled in, which works because the views are reached through the inflated root. Each null or
 * empty text part is hidden instead of being left blank, and both buttons get click listeners that
 * receive the dialog.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class CommonDialogOnCall
	(
	/**
	 * | true : [R.layout.dialog_common_left]<br></br>
	 * | false : [R.layout.dialog_common]
	 */
	private val positionBtnOkLeft: Boolean?,
	private val blockView: View?,
	private val title: String?,
	private val content: SpannableString?,
	private val contentCenter: Boolean?,
	private val btnCancelStr: String?,
	@ColorRes
	private val btnCancelColor: Int?,
	private val btnOkStr: String?,
	private val cancelListener: IDialogResultListener<String>?,
	private val resultListener: IDialogResultListener<String>?,
	private val resultListenerAuto: Boolean?) : CommonDialogFragment.OnCallDialog
{
	override fun getDialog(context: Context?): Dialog
	{
		val inflater: LayoutInflater = LayoutInflater.from(context)
		// A null flag is treated like false and picks the standard layout.
		val layoutRes: Int = if (positionBtnOkLeft == true) R.layout.dialog_common_left else R.layout.dialog_common
		val v: View = inflater.inflate(layoutRes, null)
		val rLayout: RoundRelativeLayout = v.findViewById(R.id.rLayout)
		val llp = rLayout.layoutParams
		// dialog width is 311/375 of the screen width
		llp.width = DisplayUtils.getScreenWidthPixels(context ?: CustomApplication.inst) * 311 / 375
		rLayout.layoutParams = llp

		val dialog: AlertDialog = AlertDialog.Builder(context ?: CustomApplication.inst)
			.setView(v).show()

		val txvTitle: TextView = v.findViewById(R.id.txvTitle)
		val txvContent: TextView = v.findViewById(R.id.txvContent)
		// The embedded view must not already have a parent, since addView throws for a view that
		// is attached elsewhere.
		if (blockView != null) v.findViewById<LinearLayout>(R.id.llServiceBlock).addView(blockView)
		if (title == null || title.isEmpty()) txvTitle.gone() else txvTitle.text = title
		if (content == null || content.isEmpty()) txvContent.gone() else
		{
			txvContent.text = content
			if (contentCenter == true) txvContent.gravity = Gravity.CENTER
		}
		val btnCancel: TextView = v.findViewById(R.id.btnCancel)
		val btnOk: TextView = v.findViewById(R.id.btnOk)
		val line: View = v.findViewById(R.id.line)
		// The divider between the buttons is hidden as soon as either button is missing, so it
		// shows only when both are present.
		if (btnCancelStr == null || btnCancelStr.isEmpty()) {
			btnCancel.gone()
			line.gone()
		} else
		{
			btnCancel.text = btnCancelStr
			if (btnCancelColor != null) btnCancel.setTextColor(ContextCompat.getColor(CustomApplication.inst, btnCancelColor))
		}
		if (btnOkStr == null || btnOkStr.isEmpty()) {
			btnOk.gone()
			line.gone()
		} else
			btnOk.text = btnOkStr
		btnCancel.setOnClickListener(CommonDialogCancelClickListener(btnCancel, cancelListener, dialog))
		btnOk.setOnClickListener(CommonDialogConfirmClickListener(btnOk, resultListener, resultListenerAuto, dialog))

		return dialog
	}
}
