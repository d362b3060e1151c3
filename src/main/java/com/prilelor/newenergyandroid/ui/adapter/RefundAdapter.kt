/*
 * Lists refundable recharges with a payment icon and the recharge total and refundable amount,
 * each converted to Double and passed through Utils.changeF2Y. Each row also has an arrow whose
 * visibility is fixed per adapter by isVisibleArrow.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RefundDTO
import com.prilelor.newenergyandroid.utils.Utils

class RefundAdapter(private val isVisibleArrow: Boolean = true) : BaseQuickAdapter<RefundDTO, BaseViewHolder>(R.layout.item_refund) {
    override fun convert(holder: BaseViewHolder, item: RefundDTO) {

        //充值类型(1:微信 2:支付宝)
        when (item.type) {
            // Types other than 1 and 2 clear the icon so a recycled row does not keep another
            // row's logo.
            1 -> holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_wx_corner)
            2 -> holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_zfb_corner)
            else -> holder.setImageDrawable(R.id.imvRefundIcon, null)
        }
        holder.setText(R.id.txvRechargeTotal, context.getString(R.string.label_recharge_total, Utils.changeF2Y(item.rechargeAmount.toDouble())))
        holder.setText(R.id.txvRechargeTime, item.time)
        holder.setText(R.id.txvRefundableAmount, Utils.changeF2Y(item.refundableAmount.toDouble()))

        holder.setVisible(R.id.imvArrowRight, isVisibleArrow)
    }
}
