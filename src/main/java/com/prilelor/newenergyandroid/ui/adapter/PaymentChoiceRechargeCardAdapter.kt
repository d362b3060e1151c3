/*
 * Binds one row per RechargeType, showing its payName, its payUrl icon and a checkbox. The
 * checkbox is checked only for the row equal to the selection stored by updatePaymentChoice, and
 * the separator under the last row is hidden.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RechargeType

class PaymentChoiceRechargeCardAdapter :
    BaseQuickAdapter<RechargeType, BaseViewHolder>(R.layout.item_payment_choice_recharge_card, null) {

    private var paymentMethodDTOS: RechargeType? = null

    override fun convert(holder: BaseViewHolder, item: RechargeType) {
        // Compares the row position with the current data size, so each refresh recomputes which
        // row is last.
        if (getItemPosition(item) == data.size - 1)
            holder.setGone(R.id.lineView, true)
        else
            holder.setVisible(R.id.lineView, true)

        holder.setText(R.id.txvPaymentTitle, item.payName)

        if (paymentMethodDTOS != null && paymentMethodDTOS == item) {
            holder.getView<ImageView>(R.id.imvChoicePayment)
                .setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            holder.getView<ImageView>(R.id.imvChoicePayment)
                .setImageResource(R.drawable.ic_cb_yellow_normal)
        }

        Glide.with(CustomApplication.inst).load(item.payUrl)
            .into(holder.getView<ImageView>(R.id.imvPayment))
    }

    /**
     * Rebinds every row so the previous selection goes back to the normal icon.
     */
    fun updatePaymentChoice(payment: RechargeType?) {
        paymentMethodDTOS = payment
        notifyDataSetChanged()
    }

}
