/*
 * Pages in refundable bean-charge orders, each row showing the payment logo, the charged amount,
 * the creation time and the remaining balance, with a constructor flag that decides whether the
 * right arrow appears.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MeowBeanChargeOrderRefundDTO
import com.prilelor.newenergyandroid.utils.Utils

class MeowCanRefundAdapter(private val isVisibleArrow: Boolean = false) :
    BaseQuickAdapter<MeowBeanChargeOrderRefundDTO, BaseViewHolder>(R.layout.item_meow_can_refund),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MeowBeanChargeOrderRefundDTO) {
        // The divider is kept on every row except the one at the last index of data.
        holder.setVisible(R.id.lineView, getItemPosition(item) != data.size - 1)
        Glide.with(context).load(item.payLogo).into(holder.getView<ImageView>(R.id.imvTransType))
        // The arrow is removed from layout (gone) unless isVisibleArrow is true.
        holder.setGone(R.id.imvArrowRight, !isVisibleArrow)
        holder.setText(
            R.id.txvTransType,
            CustomApplication.inst.getString(R.string.label_get_bean_yuan, item.actualTotalAmount)
        )
        holder.setText(R.id.txvTransTime, item.createTime)
        // The amount shown here is balanceAmount, not the charged total, formatted by
        // Utils.formatMoney5.
        holder.setText(R.id.txvTransMoney, Utils.formatMoney5(item.balanceAmount))
    }
}
