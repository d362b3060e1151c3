/*
 * Binds each Coupon to a receivable-coupon row, showing its amount, rule, type text from Utils,
 * valid time and first condition.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Coupon
import com.prilelor.newenergyandroid.utils.Utils

class StationCouponReceiveAdapter :
    BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_reveiver) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Coupon) {
        // The "折" rule shows deductAmount times ten with the currency unit hidden, so 0.85 reads
        // "8.5". Any other rule shows the amount itself with the unit visible, so 5 reads "5.0".
        if (item.rule == "折") {
            helper.setGone(R.id.txvMoneyUnit, true)
            helper.setText(R.id.txvMoneyAccount, "%.1f".format(item.deductAmount * 10))
        } else {
            helper.setGone(R.id.txvMoneyUnit, false)
            helper.setText(R.id.txvMoneyAccount, "%.1f".format(item.deductAmount))
        }
        helper.setText(R.id.txvCouponMode, item.rule)

        helper.setText(R.id.txvCouponType, Utils.getCouponTypeStr(item.couponType))

        helper.setText(R.id.txvValidTime, item.validtime)
        // Only the first condition is shown, so contitionTotal must hold at least one element or
        // indexing throws.
        helper.setText(R.id.txvCouponContition, item.contitionTotal[0])
    }
}
