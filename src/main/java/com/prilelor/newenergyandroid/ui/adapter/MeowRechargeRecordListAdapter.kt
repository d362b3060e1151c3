/*
 * Pages in meow recharge records, showing each payment's time and its actual paid amount with a
 * plus sign in front.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MeowPaymentOrderItem
import com.prilelor.newenergyandroid.utils.Utils

class MeowRechargeRecordListAdapter :
    BaseQuickAdapter<MeowPaymentOrderItem, BaseViewHolder>(R.layout.item_recharge_record_meow),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MeowPaymentOrderItem) {
        // The divider is hidden only on the row at the final index of data.
        holder.setVisible(R.id.lineView, getItemPosition(item) != data.size - 1)
        holder.setText(R.id.txvTransTime, item.createTime)
        holder.setText(R.id.txvTransMoney, "+" + Utils.formatMoney5(item.actualTotalAmount))
    }
}
