/*
 * Shows a coupon dialog that cannot be cancelled. It joins the coupon sub types into a heading
 * line and lists the coupons in a vertical list with white dividers. Once there are three or more
 * coupons, the list gets a fixed height. Cancel closes the dialog and then tells the listener,
 * while OK only tells the listener, so closing is left to the caller. setOnDialogListener has to
 * be called before either button is tapped.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.ui.adapter.DialogCouponAllAdapter
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearDividerDecoration

class NewCouponsDialog(coupons: GetCouponsDetail? = null) : DialogFragment() {
    /**
     * When this is null, the heading is built from an empty string and the list is left empty.
     */
    private var data = coupons
    /**
     * This is lateinit, so a button tap before setOnDialogListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its coupons and
        // listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return showNewCouponsDialog()
    }

    @SuppressLint("InflateParams")
    private fun showNewCouponsDialog(): Dialog {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.block_all_coupons, null)
        // Each sub type gets a trailing space, so for example A and B give "A B ".
        val sb = StringBuffer()
        data?.subTypes?.forEach {
            sb.append("$it ")
        }

        // The joined sub types are put into the string resource, and the result goes through the
        // fromHtml extension.
        dialogView.findViewById<TextView>(R.id.txvCouponsName).fromHtml(getString(R.string.dialog_message_coupons_sub_title, sb.toString()))

        val rlList = dialogView.findViewById<RecyclerView>(R.id.rlList)
        val adapter = DialogCouponAllAdapter()
        rlList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(rlList.context, R.color.colorWhite),
                size = 12.dp2px,
                leftMargin = 15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        rlList.layoutManager = LinearLayoutManager(rlList.context, RecyclerView.VERTICAL, false)
        rlList.adapter = adapter

        data?.apply {
            // Inside apply, coupons is the coupons property of data, not the constructor
            // parameter.
            adapter.setNewInstance(coupons?.toMutableList())
            // With fewer than three coupons, the list keeps the height set in the layout; from
            // three up, it takes the recycler_height dimension and scrolls inside it.
            if ((coupons?.toMutableList()?.size ?: 0) >= 3) {
                val layoutParams = rlList.layoutParams
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.recycler_height)   // 以具體尺寸設定高度
                rlList.layoutParams = layoutParams
            }
        }

        // Neither the back key nor a touch outside closes this dialog, so only the two buttons can
        // end it.
        val dialog = MaterialDialog(requireActivity())
            .cornerRadius(literalDp = 24f)
            .cancelable(false)
            .cancelOnTouchOutside(false)
        dialog.customView(view = dialogView)
        dialog.show()
        // Buttons are disabled for 1.5s after a click to avoid repeated taps
        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            it.isClickable = false
            // The dialog is closed before the listener runs, so the listener sees it already gone.
            dialog.dismiss()
            onDialogListener.onDialogCancel()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        dialogView.findViewById<View>(R.id.btnOk).setOnClickListener {
            it.isClickable = false
            // This button does not dismiss the dialog, so the listener must close it if needed.
            onDialogListener.onDialogOK()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
        return dialog
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogCancel()
        fun onDialogOK()
    }
}
