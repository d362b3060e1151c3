/*
 * Binds one membership level per row, showing its name and service-fee discount and highlighting
 * the row whose level equals the myLevel given at construction.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceFeeDepreciation
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/*** 会员等级 */
@Deprecated("会员等级")
class MemberDiscountAdapter(private val myLevel: String?) :
    BaseQuickAdapter<ServiceFeeDepreciation, BaseViewHolder>(R.layout.item_member_discount) {

    override fun convert(holder: BaseViewHolder, item: ServiceFeeDepreciation) {
        holder.setText(R.id.txvMemberLevel, item.memberLevelName)
        // serviceFeeDepreciation is read as a percentage: 100 shows the no-discount label, while
        // 85 becomes 85 / 10 = 8.5 and shows as 8.5折.
        holder.setText(R.id.txvMemberDiscount, if (item.serviceFeeDepreciation == 100) "无折扣" else "${item.serviceFeeDepreciation.toDouble() / 10}折")
        val roundRelativeLayout = holder.getView<RoundRelativeLayout>(R.id.rlMemberDiscount)
        // Both branches set the badge visibility and both colors because row holders are recycled;
        // a null myLevel matches only a null memberLevel.
        if (myLevel == item.memberLevel) {
            holder.setGone(R.id.txvCurrentLevel, false)
            roundRelativeLayout.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.text_red_0A))
            roundRelativeLayout.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_yellow_12))

        } else {
            holder.setGone(R.id.txvCurrentLevel, true)
            roundRelativeLayout.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            roundRelativeLayout.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.white))
        }

    }
}
