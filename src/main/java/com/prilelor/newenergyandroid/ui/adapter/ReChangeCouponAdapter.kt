/*
 * Shows coupon cards in two styles, discount coupons (type "2") and cash-off coupons (any other
 * type), each with an expandable rule text. convert picks colors, the value text and the threshold
 * wording by type, then fills in the name, validity, count and rules. updateChoiceTest stores the
 * row to expand or collapse and rebinds all rows, and convert flips only that row's rule panel.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.CouponInfoItem

class ReChangeCouponAdapter : BaseQuickAdapter<CouponInfoItem, BaseViewHolder>(R.layout.item_re_change_coupon) {

    /**
     * Starts at -1 so that no row matches before updateChoiceTest is first called.
     */
    private var position: Int? = -1

    override fun convert(holder: BaseViewHolder, item: CouponInfoItem) {
        val type = item.aucType
        if (type == "2") {
            //折扣券
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.btn_gradient_coupon_2)
            holder.setText(R.id.txvValue, item.aucDiscount) //显示打几折
            holder.setGone(R.id.txvType1, true)
            holder.setGone(R.id.txvType2, false)
            holder.setTextColor(R.id.txvValue, ContextCompat.getColor(context, R.color.text_blue_7))
            holder.setTextColor(R.id.txvNum, ContextCompat.getColor(context, R.color.text_blue_7))
            holder.setBackgroundResource(R.id.line, R.drawable.line_coupon_v_2)
            holder.setText(R.id.txvAucThresholdAmount, "最高抵扣¥" + item.aucMaxDiscountAmount)
                .setTextColor(
                    R.id.txvAucThresholdAmount,
                    ContextCompat.getColor(context, R.color.text_blue_7)
                )
        } else {
            //代金券
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.btn_gradient_coupon_1)
            holder.setText(R.id.txvValue, item.aucDeductAmount)  //显示抵扣金额
            holder.setGone(R.id.txvType1, false)
            holder.setGone(R.id.txvType2, true)
            holder.setTextColor(R.id.txvValue, ContextCompat.getColor(context, R.color.text_red_9))
            holder.setTextColor(R.id.txvNum, ContextCompat.getColor(context, R.color.text_red_9))
            holder.setBackgroundResource(R.id.line, R.drawable.line_coupon_v_1)
            val aucThresholdAmount = item.aucThresholdAmount
            // An empty or non-positive threshold shows the no-threshold text. For example, "0"
            // gives 无门槛 and "50" gives 满¥50可用.
            holder.setText(
                R.id.txvAucThresholdAmount, if (aucThresholdAmount.isNullOrEmpty() || aucThresholdAmount.toString()
                        .toDouble() <= 0
                ) {
                    "无门槛"
                } else {
                    "满¥${item.aucThresholdAmount}可用"
                }
            )
                .setTextColor(
                    R.id.txvAucThresholdAmount,
                    ContextCompat.getColor(context, R.color.text_red_9)
                )
        }
        holder.setText(R.id.txvName, item.couponUsage) //券名称
        // 优惠券有效时间
        if (item.aucValidEndTime.isNullOrEmpty() || item.aucValidStartTime.isNullOrEmpty()){
            holder.setText(R.id.txvTime,"有效期${item.receiveEndDays}天")
        } else {
            holder.setText(R.id.txvTime,"${item.aucValidStartTime}-${item.aucValidEndTime}")
        }
        // The type branch already colored txvNum, so only its text changes here.
        holder.setText(R.id.txvNum, "${item.couponNum}张") //券数量


        // Each rule line is followed by a newline, and the last newline is trimmed. So rules "A"
        // and "B" become "A\nB", and an empty list leaves an empty string.
        var ruleItemS = ""
        item.couponRuleItemDTOList.forEach {
            ruleItemS += it.ruleItemContent + "\n"
        }
        if (ruleItemS.isNotEmpty()) {
            ruleItemS = ruleItemS.substring(0, ruleItemS.length - 1)
        }
        holder.setText(R.id.txvLimit, ruleItemS) //优惠券规则说明
        // Every row other than the chosen one is collapsed with a down arrow, so an expanded panel
        // never carries over to a recycled row.
        if (position == null || position != getItemPosition(item)) {
            holder.setGone(R.id.txvLimit, true)
            holder.getView<TextView>(R.id.txvEx).toDrawableRight(if (item.aucType == "2") R.mipmap.icon_arrow_down_coupon_2 else R.mipmap.icon_arrow_down_coupon_1)
        } else {
            // The chosen row toggles based on its rule panel's current visibility in this holder.
            // Each rebind of that row flips it between expanded with an up arrow and collapsed
            // with a down arrow.
            if (holder.getView<TextView>(R.id.txvLimit).visibility == View.VISIBLE) {
                holder.setGone(R.id.txvLimit, true)
                holder.getView<TextView>(R.id.txvEx).toDrawableRight(if (item.aucType == "2") R.mipmap.icon_arrow_down_coupon_2 else R.mipmap.icon_arrow_down_coupon_1)
            } else {
                holder.setGone(R.id.txvLimit, false)
                holder.getView<TextView>(R.id.txvEx).toDrawableRight(if (item.aucType == "2") R.mipmap.icon_arrow_up_coupon_2 else R.mipmap.icon_arrow_up_coupon_1)
            }
        }
    }

    fun updateChoiceTest(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
