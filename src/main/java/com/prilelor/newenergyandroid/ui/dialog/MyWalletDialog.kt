/*
 * Shows a bottom sheet with one of two wallet menus, chosen by an integer kept in the fragment
 * arguments. onCreateView inflates the layout, and onViewCreated clears the parent's background
 * before initView runs. initView reads the type, shows the matching LinearLayout group, hides the
 * other and wires that group's entries. Type 1 opens the transaction record, recharge history and
 * refund screens, and type 2 opens bank card binding and withdrawal. Withdrawal is launched for a
 * result, so the sheet can close itself on success.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.ui.activity.wallet.BindingBankCardActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.MyTransactionsRecordActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.RechargeHistoryActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.RefundActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.WithdrawalActivity

class MyWalletDialog() : BottomSheetDialogFragment() {
    // The menu type goes in the arguments, as the system makes the sheet again through the empty
    // constructor; the entries open their screens from the sheet's own activity.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("BUNDLE_TYPE", type) } }
    /**
     * This is read on each access, not cached. requireArguments throws if no Bundle was set, and a
     * Bundle without the key gives 0, which matches no branch in initView.
     */
    private val type get() = requireArguments().getInt("BUNDLE_TYPE")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_my_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        initView(view)
    }

    private fun initView(view: View) {
        val llLayout1 = view.findViewById<LinearLayout>(R.id.llLayout1)
        val llLayout2 = view.findViewById<LinearLayout>(R.id.llLayout2)


        // Any value other than 1 or 2 changes no visibility and sets no listeners, so no entry
        // responds to clicks.
        when(type) {
            1 -> {
                llLayout1.visible()
                llLayout2.gone()

                val btnValue1 = view.findViewById<TextView>(R.id.btnValue1)
                val btnValue2 = view.findViewById<TextView>(R.id.btnValue2)
                val btnValue3 = view.findViewById<TextView>(R.id.btnValue3)
                val btnValue4 = view.findViewById<TextView>(R.id.btnValue4)

                // Launching a screen leaves the sheet open underneath. Only btnValue4 closes it in
                // this menu.
                btnValue1.setOnSingleClickListener {
                    startActivity(Intent(activity,MyTransactionsRecordActivity::class.java))
                }

                btnValue2.setOnSingleClickListener {
                    startActivity(Intent(activity, RechargeHistoryActivity::class.java))
                }

                btnValue3.setOnSingleClickListener {
                    startActivity(Intent(activity, RefundActivity::class.java))
                }

                btnValue4.setOnSingleClickListener {
                    dismiss()
                }
            }

            2 -> {
                llLayout1.gone()
                llLayout2.visible()

                val btnValue21 = view.findViewById<TextView>(R.id.btnValue21)
                val btnValue22 = view.findViewById<TextView>(R.id.btnValue22)
                val btnValue23 = view.findViewById<TextView>(R.id.btnValue23)

                btnValue21.setOnSingleClickListener {
                    startActivity(Intent(activity, BindingBankCardActivity::class.java))
                }
                // This entry, unlike the others, goes through the inline result helper, which
                // passes isOk and the returned Intent to the lambda.
                btnValue22.setOnSingleClickListener {
                    // Close the sheet once the withdrawal finishes successfully
                    startActivityForResult<WithdrawalActivity>(
                        requestCode = 72,
                        extras = Bundle()
                    ) { isOk: Boolean, data: Intent ->
                        if (isOk) this.dismiss()
                    }
                }
                // Like btnValue4 in the other menu, this entry only dismisses the sheet.
                btnValue23.setOnSingleClickListener {
                    dismiss()
                }
            }
        }
    }

}
