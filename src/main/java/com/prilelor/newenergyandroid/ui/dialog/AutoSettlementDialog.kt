/*
 * Shows an automatic-settlement dialog whose content depends on item. "info" shows two HTML texts
 * built from the deduction quantity and amount, while "open" and "close" show OK and Cancel
 * buttons with a fixed title and a content text that embeds the same two numbers. onCreateDialog
 * builds the view through showActDialog. OK calls the listener given to setOnDialogListener and
 * then dismisses; Cancel only dismisses.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class AutoSettlementDialog(
    private val item: String? = null,
    private val mdDeductionQuantity: Int = 0,
    private val mdDeductionAmount: Int = 0
) :
    DialogFragment() {
    interface OnDialogListener {
        fun onDialogOK()
    }

    /**
     * Being lateinit, this must be set through setOnDialogListener before OK is tapped, or reading
     * it throws.
     */
    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its values and
        // listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // A dialog is still built and returned even when the fragment has just asked to dismiss
        // itself.
        return showActDialog()

    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_auto_settle, null)
        val screenWidthPixels = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)
        val layoutParams = inflate.findViewById<RoundRelativeLayout>(R.id.rLayout)
            .layoutParams
        // The card width scales with the screen: 280 px for every 375 px of width. On a 1080 px
        // screen this gives 280 * 1080 / 375 = 806, because integer division drops the .4.
        // Multiplying first keeps that precision.
        layoutParams.width = 280 * screenWidthPixels / 375
        // The params are assigned back so the view applies the changed width.
        inflate.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = layoutParams
        val txvTitle = inflate.findViewById<TextView>(R.id.txvTitle)
        val txvContent = inflate.findViewById<TextView>(R.id.txvContent)
        val imvImage = inflate.findViewById<ImageView>(R.id.imvImg)
        val action = inflate.findViewById<LinearLayout>(R.id.action)
        val info = inflate.findViewById<LinearLayout>(R.id.info)
        val autoInfo = inflate.findViewById<TextView>(R.id.auto_info)
        val autoInfo2 = inflate.findViewById<TextView>(R.id.auto_info2)
        // Any other value, null included, keeps the layout's defaults for images, texts and
        // section visibility, but the buttons are still wired below.
        if (item == "info") {
            action.visibility = View.GONE
            info.visibility = View.VISIBLE
            // The string resources take the quantity first and the amount second, and fromHtml
            // renders their markup.
            autoInfo.fromHtml(getString(R.string.auto_settle, mdDeductionQuantity, mdDeductionAmount))
            autoInfo2.fromHtml(getString(R.string.auto_settle2, mdDeductionQuantity, mdDeductionAmount))
            imvImage.setImageResource(R.mipmap.ic_auto_settle_info)
        } else if (item == "open") {
            action.visibility = View.VISIBLE
            info.visibility = View.GONE
            imvImage.setImageResource(R.mipmap.ic_auto_settle)
            txvTitle.text = "是否确定开启自动结算"
            txvContent.text = "开启后，充电结束时，自动进行订单结算。如果有优惠券，且符合抵扣条件，会按照系统计算的最优优惠券自动抵扣。\n若用户名下有喵豆，且符合喵豆使用条件，则系统自动使用喵豆抵扣订单券后金额（注:${mdDeductionQuantity}喵豆抵${mdDeductionAmount}元）。"
        } else if (item == "close") {
            action.visibility = View.VISIBLE
            info.visibility = View.GONE
            imvImage.setImageResource(R.mipmap.ic_auto_settle)
            txvTitle.text = "是否确定关闭自动结算"
            txvContent.text = "关闭后，充电结束时，需手动结算订单。超过24小时不结算，订单进行自动结算。如果有优惠券，且符合抵扣条件，会按照系统计算的最优优惠券自动抵扣。\n若用户名下有喵豆，且符合喵豆使用条件，则系统自动使用喵豆抵扣订单券后金额（注:${mdDeductionQuantity}喵豆抵${mdDeductionAmount}元）。"
        }
        val btnOk = inflate.findViewById<View>(R.id.btnOk)
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps are ignored for 1500 ms after the first one, then the button is enabled
                // again by a delayed post on the same view.
                btnOk.isClickable = false
                // The listener runs before dismiss, so it sees the fragment still attached.
                onDialogListener.onDialogOK()
                dismiss()
                btnOk.postDelayed({
                    btnOk.isClickable = true
                }, 1500)
            }
        })
        val btnCancel = inflate.findViewById<View>(R.id.btnCancel)
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                btnCancel.isClickable = false
                dismiss()
                btnCancel.postDelayed({
                    btnCancel.isClickable = true
                }, 1500)
            }
        })
        // The translucent style lets the rounded card from the layout show without the default
        // dialog frame.
        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(inflate)
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

}
