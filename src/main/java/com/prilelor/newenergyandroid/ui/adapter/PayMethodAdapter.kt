/*
 * Lists payment methods, each with an image loaded by Glide and its name, and marks one as chosen.
 * The choice is held in payMethodRsp, set through updatePayMethod, and read back through
 * currentPayMethod.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PayMethodRsp

/**
 * 支付方式数据适配器
 */
class PayMethodAdapter : BaseQuickAdapter<PayMethodRsp, BaseViewHolder>(R.layout.item_pay_method) {
    /**
     * Null until updatePayMethod runs.
     */
    private var payMethodRsp: PayMethodRsp? = null

    override fun convert(holder: BaseViewHolder, item: PayMethodRsp) {
        val payImage = holder.getView<ImageView>(R.id.imvPayment)
        Glide.with(context).load(item.fileUrl).into(payImage)
        holder.setText(R.id.txvPaymentTitle, item.payTypeName)

        val choiceImage = holder.getView<ImageView>(R.id.imvChoicePayment)
        // Matching is by payTypeName, so every row with the chosen name is checked; with no
        // choice, a row is checked only if its own name is null.
        if (payMethodRsp?.payTypeName == item.payTypeName) {
            choiceImage.setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            choiceImage.setImageResource(R.drawable.ic_cb_yellow_normal)
        }
    }

    fun updatePayMethod(payMethodRsp: PayMethodRsp) {
        this.payMethodRsp = payMethodRsp
        // Rebinds every row so the previously checked row is cleared.
        notifyDataSetChanged()
    }

    fun currentPayMethod() = this.payMethodRsp
}
