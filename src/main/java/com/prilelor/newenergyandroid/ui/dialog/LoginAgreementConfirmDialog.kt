/*
 * Shows a confirmation dialog whose message holds two tappable links, one to the user agreement
 * page and one to the privacy policy page, each opened in the app's common web activity. The close
 * button and the OK button each dismiss the dialog and then report to an optional
 * OnDialogListener, which a caller attaches through setOnDialogListener before the dialog is
 * shown. The listener is a plain field, so it is not part of any saved state.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.getDp2px

class LoginAgreementConfirmDialog : DialogFragment() {

    private var onDialogListener: OnDialogListener? = null

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog's window exists, to fix the width at 300 dp converted
        // to pixels while the height follows the content.
        dialog?.window?.setLayout(300.getDp2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        showMemberDiscountDialog()

    private fun showMemberDiscountDialog(): Dialog {
        val dialog: AlertDialog
        val viewLogin: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_login_agreement_confirm, null)

        val txvAgreementContent: TextView = viewLogin.findViewById(R.id.txvAgreementContent)//用户协议
        // Each button dismisses first and then notifies the listener; with no listener set, a tap
        // only closes the dialog.
        viewLogin.findViewById<TextView>(R.id.txvCloseAgreement).setOnClickListener {
            dismiss()
            onDialogListener?.onDialogCancel()
        }
        viewLogin.findViewById<TextView>(R.id.txvAgreementOk).setOnClickListener {
            dismiss()
            onDialogListener?.onDialogClick()
        }
        // Without a link movement method a TextView does not pass taps to clickable spans, so the
        // two links below would render but not respond.
        txvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        val s1 = SpannableStringBuilder()
        s1.append("是否同意")
        // Each link gets its page title from a string resource and its address from Environments
        // for the matching WebType, so the target differs by environment without changing this
        // code.
        s1.appendClickable(
            "《充电喵用户协议》",
            ContextCompat.getColor(requireContext(), R.color.text_blue_1),
            false
        ) {
            navigateCommonWebActivity(
                requireActivity(), getString(R.string.label_user_agreement),
                Environments.getWebUrl(WebType.AGREEMENT)
            )
        }
        s1.append("和")
        s1.appendClickable(
            "《充电喵隐私政策》",
            ContextCompat.getColor(requireContext(), R.color.text_blue_1),
            false
        ) {
            navigateCommonWebActivity(
                requireActivity(), getString(R.string.label_user_privacy),
                Environments.getWebUrl(WebType.PRIVACY_POLICY)
            )
        }
        // SpannedString takes an immutable copy of the builder's text together with its spans.
        txvAgreementContent.text = SpannedString(s1)

        // Being cancelable, the dialog can also close through back or an outside tap, and then
        // neither listener method is called.
        dialog =
            AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
                .setCancelable(true)
                .setView(viewLogin)
                .create()
        return dialog
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }

    /**
     * onDialogClick reports the OK button and onDialogCancel reports the close button.
     */
    interface OnDialogListener {

        fun onDialogClick()

        fun onDialogCancel()

    }
}
