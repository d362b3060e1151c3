/*
 * Shows a dialog that cannot be cancelled and asks the user to accept the agreement text. Two
 * fixed character ranges in that text are coloured and open web pages when tapped. onCreateDialog
 * builds a MaterialDialog around a custom layout and reports the user's choice through the
 * listener passed to setOnDialogListener. That setter must run before the user taps either button.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class AgreementDialog : DialogFragment() {

	interface OnDialogListener {
		fun onDialogCancel()
		fun onDialogOK()
	}

	/**
	 * Has no default value, so a tap on either button before setOnDialogListener has run throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var onDialogListener: OnDialogListener

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Made again by the system (screen turned or process restored), it has lost its listener,
		// so it closes itself; the home shows a new one.
		if (savedInstanceState != null) dismissAllowingStateLoss()
		return showAgreementDialog()
	}

	private fun showAgreementDialog(): Dialog {
		val customView = LayoutInflater.from(context)
			.inflate(R.layout.dialog_agreement_tips, null)

		val txvDisagreement = customView.findViewById<View>(R.id.txvDisagreement)
		txvDisagreement.setOnClickListener {
			// The button is turned off before it reports and turned back on after 1500 ms, so a
			// quick second tap cannot report cancel twice.
			txvDisagreement.isClickable = false
			dismiss()
			onDialogListener.onDialogCancel()
			txvDisagreement.postDelayed({ txvDisagreement.isClickable = true }, 1500)
		}

		val txvAgreementMessage = customView.findViewById<TextView>(R.id.txvAgreementMessage)
		val textSpanned2Web = getString(R.string.dialog_message_agreement)
		val spannableString = SpannableString(textSpanned2Web)
		// The offsets 5 to 11 and 12 to 18 are fixed character indices into the string resource.
		// setSpan throws if the text is shorter than 18 characters, so every translation must fit
		// those positions.
		val color2 = resources.getColor(R.color.test_chart_2)
		spannableString.setSpan(
			ForegroundColorSpan(color2),
			5,
			11,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		val color3 = resources.getColor(R.color.test_chart_2)
		spannableString.setSpan(
			ForegroundColorSpan(color3),
			12,
			18,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		// Each span opens a web page titled with its own label string; requireActivity throws if
		// the fragment is detached when the span is tapped.
		val colorWhite = object : ClickableSpan() {
			override fun onClick(widget: View) {
				navigateCommonWebActivity(
					requireActivity(), getString(R.string.label_user_agreement),
					Environments.getWebUrl(WebType.AGREEMENT)
				)
			}

			override fun updateDrawState(ds: TextPaint) {
				// Not calling super keeps the ForegroundColorSpan colour set above instead of the
				// link colour, and removes the underline.
				ds.isUnderlineText = false
			}
		}
		spannableString.setSpan(
			colorWhite,
			5,
			11,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		val color5 = object : ClickableSpan() {
			override fun onClick(widget: View) {
				navigateCommonWebActivity(
					requireActivity(), getString(R.string.label_user_privacy),
					Environments.getWebUrl(WebType.PRIVACY_POLICY)
				)
			}

			override fun updateDrawState(ds: TextPaint) {
				ds.isUnderlineText = false
			}
		}
		spannableString.setSpan(
			color5,
			12,
			18,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		// LinkMovementMethod passes touches to the ClickableSpans; without it the two phrases
		// would not respond.
		txvAgreementMessage.movementMethod = LinkMovementMethod.getInstance()
		txvAgreementMessage.text = spannableString

		val dialog = MaterialDialog(requireActivity())
		// The back key and outside taps are both disabled, so the dialog closes only through its
		// two buttons.
		dialog.cancelable(false)
		dialog.cancelOnTouchOutside(false)
		dialog.customView(view = customView)
		dialog.show()

		val txvAgreement = customView.findViewById<View>(R.id.txvAgreement)
		// This listener is attached after show() on the same custom view, and it uses the same
		// 1500 ms re-enable as the disagree button.
		txvAgreement.setOnClickListener {
			txvAgreement.isClickable = false
			dialog.dismiss()
			onDialogListener.onDialogOK()
			txvAgreement.postDelayed({ txvAgreement.isClickable = true }, 1500)
		}
		return dialog
	}

	fun setOnDialogListener(dialogListener: OnDialogListener) {
		onDialogListener = dialogListener
	}

}
