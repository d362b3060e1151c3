/*
 * Fills one row per NonRefundable item. The icon comes from the item's type, and the title comes
 * from the recharge amount. The time and message texts are shown unchanged.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.NonRefundable
import com.prilelor.newenergyandroid.utils.Utils

class NonRefundableAdapter : BaseQuickAdapter<NonRefundable, BaseViewHolder>(
    R.layout.item_non_refundable
) {
    override fun convert(holder: BaseViewHolder, item: NonRefundable) {
        // Only types 1 and 2 set an icon. Any other type clears the ImageView.
        when (item.type) {
            1 -> {
                holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_wx_corner)
            }
            2 -> {
                holder.setImageResource(R.id.imvRefundIcon, R.drawable.ic_zfb_corner)
            }
            else -> {
                holder.setImageDrawable(R.id.imvRefundIcon, null)
            }
        }
        // rechargeAmount is turned into a Double and passed through Utils.changeF2Y. The result
        // becomes the format argument of label_recharge_count, and the formatted string is the row
        // title.
        holder.setText(
            R.id.txvNonRefundableTitle,
            context.getString(
                R.string.label_recharge_count,
                Utils.changeF2Y(item.rechargeAmount.toDouble())
            )
        )
        // The time and message strings are set as given, with no formatting.
        holder.setText(R.id.txvNonRefundableTime, item.time)
        holder.setText(R.id.txvNonRefundableMsg, item.msg)
    }
}
