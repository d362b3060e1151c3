/*
 * Binds each coupon option row: it fills the business label, then chooses which coupon texts, icon
 * and binding marker are visible from the item's id, deduction, canUseCount and couponAmount. A
 * last step checks businessType against the value passed to testResult and can hide the top layout
 * and show the tips. Views are reused between rows, so every branch sets the visibility of the
 * views it touches instead of relying on layout defaults.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponsOptimal

class CouponOptimalAdapter : BaseQuickAdapter<CouponsOptimal, BaseViewHolder>(R.layout.item_coupon_optimal) {

    /**
     * Compared with "2" in convert; it is empty until testResult is called.
     */
    private var testResult = ""

    override fun convert(holder: BaseViewHolder, item: CouponsOptimal) {
        holder.setText(R.id.txvLab, item.businessName)
        // A null id is not equal to "-1", so a null id with deduction 1 still shows the binding
        // marker.
        if(item.deduction == 1 && !item.id.equals("-1")) {
            holder.setGone(R.id.txvBinding, false)
        }else {
            val txvBinding = holder.getView<TextView>(R.id.txvBinding)
            // INVISIBLE keeps the marker's space in the row, unlike setGone, which collapses it.
            txvBinding.visibility = View.INVISIBLE
        }
        holder.setGone(R.id.txvTestCouponsIcon, item.deduction == 1)
        // A null or empty id shows an availability text instead of an amount: a count label when
        // canUseCount is above zero, otherwise the gray unavailable string.
        if(item.id.isNullOrEmpty()) {
            if(item.canUseCount > 0) {
                holder.setGone(R.id.txvTestCoupons, true)
                holder.setGone(R.id.txvTestCouponsNum,false)
                holder.setText(R.id.txvTestCouponsNum,"${item.canUseCount}张可用")
            }else {
                holder.setGone(R.id.txvTestCouponsNum, true)
                holder.setText(R.id.txvTestCoupons, context.getString(R.string.label_un_coupons))
                    .setTextColor(
                        R.id.txvTestCoupons,
                        ContextCompat.getColor(context, R.color.text_gray_2)
                    )
                    .setGone(R.id.txvTestCoupons, false)
            }
        }else {
            holder.setGone(R.id.txvTestCouponsNum, true)
            // Any other id shows the amount, prefixed with a minus sign and formatted by
            // label_money_format_2, in red.
            holder.setText(R.id.txvTestCoupons, "-" + context.getString(R.string.label_money_format_2, item.couponAmount))
                .setTextColor(R.id.txvTestCoupons, ContextCompat.getColor(context, R.color.text_red_7))
                .setGone(R.id.txvTestCoupons, false)
            // An id of "-2" undoes earlier steps: it hides the binding marker and shows the icon,
            // even when deduction 1 hid it at the earlier icon step.
            if(item.id == "-2") {
                val txvBinding = holder.getView<TextView>(R.id.txvBinding)
                txvBinding.visibility = View.INVISIBLE
                holder.setGone(R.id.txvTestCouponsIcon, false)
                if(item.deduction == 0) {
                    val builder = SpannableString(item.businessName + "（共" + item.mdQuantity + "豆）")
                    // The span runs from the end of businessName to the end of the text, so a
                    // four-character name leaves characters 0–3 in the default color and greys the
                    // appended quantity suffix.
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.text_gray_2
                            )
                        ), item.businessName.length, builder.length, 0
                    )
                    holder.setText(R.id.txvLab, builder)
                    holder.setText(R.id.txvTestCoupons, "去使用").setTextColor(R.id.txvTestCoupons, ContextCompat.getColor(context, R.color.text_black_2))
                }else {
                    holder.setText(R.id.txvLab, item.businessName)
                }
            }
        }
        // Runs after all the branches above, so a match overrides their visibility choices for the
        // icon, count, binding marker and coupon text.
        if(item.businessType == "2" && testResult =="2") {
            holder.setGone(R.id.txvTips, false)
            holder.setGone(R.id.txvTestCouponsIcon, true)
            val txvBinding = holder.getView<TextView>(R.id.txvBinding)
            txvBinding.visibility = View.INVISIBLE
            holder.setGone(R.id.txvTestCouponsNum, true)
            holder.setGone(R.id.txvTestCoupons,false)
            holder.setGone(R.id.topLayout,true)
        }else {
            holder.setGone(R.id.txvTips, true)
            holder.setGone(R.id.topLayout,false)
        }
    }

    /**
     * Only stores the value; it does not notify the adapter, so rows already bound keep their look
     * until they are bound again.
     */
    fun testResult(testResult: String) {
        this.testResult = testResult
    }
}
