/*
 * Renders coupon rows for a dialog. aucType 1 is shown as an amount with a money unit and a
 * threshold line. aucType 2 is shown as a discount number with "折" and a maximum deduction line.
 * Every row also gets the usage text, a validity line, a count and an optional many-use label.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.utils.Utils

class DialogCouponAllAdapter : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_coupon_dialog_all) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        // Only types 1 and 2 set the amount, unit and condition views. Other types leave those
        // views as a recycled holder had them.
        when (item.aucType) {
            1 -> {
                holder.setVisible(R.id.txvMoneyUnit, true)
                holder.setGone(R.id.txvDiscountUnit, true)
                holder.setText(R.id.txvMoneyAccount, Utils.replaceDoubleZero(item.aucDeductAmount))
                // A null threshold and a zero threshold both show the no-threshold text. Any other
                // value shows "满X元可用", with X formatted by Utils.replaceDoubleZero.
                if (item.aucThresholdAmount != null) {
                    if (item.aucThresholdAmount == 0.0) {
                        holder.setText(R.id.txvCouponCon, "无门槛")
                    } else {
                        holder.setText(
                            R.id.txvCouponCon,
                            "满" + Utils.replaceDoubleZero(item.aucThresholdAmount) + "元可用"
                        )
                    }
                } else {
                    holder.setText(R.id.txvCouponCon, "无门槛")
                }
            }

            2 -> {
                holder.setGone(R.id.txvMoneyUnit, true)
                holder.setVisible(R.id.txvDiscountUnit, true)
                // fraction is the discount's part after the point. Zero means a whole discount, so 8.0
                // shows "8" with "折".
                val fraction: Double? =
                    if (item.aucDiscount != null) item.aucDiscount!! - (item.aucDiscount?.toInt()
                        ?: 0) else null

                //把额外的小数去掉
                val percent = if (fraction == 0.0) {
                    holder.setText(R.id.txvDiscountUnit, "折")
                    (item.aucDiscount?.toInt() ?: 0).toString()
                } else {
                    // For a non-whole discount, the one-decimal string is split after its first
                    // character. For example, 8.5 formats as "8.5", so the unit view shows ".5折"
                    // and the main view shows "8".
                    holder.setText(R.id.txvDiscountUnit, "%.1f".format(item.aucDiscount).substring(1) + "折")
                    "%.1f".format(item.aucDiscount).substring(0, 1)
                }
                holder.setText(R.id.txvMoneyAccount, percent)
                holder.setText(
                    R.id.txvCouponCon,
                    "最高抵扣${Utils.replaceDoubleZero(item.aucMaxDiscountAmount)}元"
                )
            }
        }
        holder.setText(R.id.txvCouponName, item.couponUsage)

        //加入领取天数
        when {
            // A non-null, non-zero receiveEndDays shows a day count, such as "有效期7天" for 7.
            // Otherwise the start and end times are shown joined by " ~ ".
            item.receiveEndDays != null && item.receiveEndDays != 0 -> {
                holder.setText(R.id.txvValidTime, "有效期${item.receiveEndDays}天")
            }
            else -> {
                holder.setText(
                    R.id.txvValidTime,
                    "${item.aucValidStartTime} ~ ${item.aucValidEndTime}"
                )
            }
        }

        holder.setText(R.id.txvNumber, item.couponNum.toString())

        // Only isDeductMany == 1 shows the many-use label. Any other value, null included, hides
        // it.
        when (item.isDeductMany) {
            1 -> {
                holder.setGone(R.id.txvManyUse, false)
            }
            else -> {
                holder.setGone(R.id.txvManyUse, true)
            }
        }
    }

}
