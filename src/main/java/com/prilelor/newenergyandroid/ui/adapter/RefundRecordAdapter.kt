/*
 * Lists refund records with the method text, time, an amount converted by Utils.changeF2Y, a
 * status label and a payment icon chosen from the method text.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RefundRecord
import com.prilelor.newenergyandroid.utils.Utils

class RefundRecordAdapter : BaseQuickAdapter<RefundRecord, BaseViewHolder>(R.layout.item_refund_record),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RefundRecord) {
        holder.setText(R.id.txvRechargeMethod, item.refundMethod)
        holder.setText(R.id.txvRechargeTime, item.time)
        holder.setText(R.id.txvRefundableAmount, Utils.changeF2Y(item.amount.toDouble()))

        // Only statuses 1, 2 and 3 set a label. Any other value writes nothing to txvRefundStatus.
        when (item.status) {
            1 -> holder.setText(R.id.txvRefundStatus, context.getString(R.string.label_refund_status_success))
            2 -> holder.setText(R.id.txvRefundStatus, context.getString(R.string.label_refund_status_fail))
            3 -> holder.setText(R.id.txvRefundStatus, context.getString(R.string.label_refund_status_doing))
        }

        when {
            // The icon comes from finding the localized WeChat or Alipay label inside
            // refundMethod, with WeChat checked first. A method containing neither leaves the icon
            // view untouched.
            item.refundMethod.contains(context.getString(R.string.label_wechat)) -> holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_wx_corner)
            item.refundMethod.contains(context.getString(R.string.label_alipay)) -> holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_zfb_corner)
        }
    }
}
