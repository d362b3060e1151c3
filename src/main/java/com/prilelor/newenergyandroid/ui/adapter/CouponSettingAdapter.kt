/*
 * Shows a list of options as rounded text chips and highlights the one whose bddKeyValue, as a
 * string, equals the value given to updateSelect.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.widget.RoundTextView

class CouponSettingAdapter : BaseQuickAdapter<AupOptions, BaseViewHolder>(R.layout.item_coupon_setting) {

    /**
     * With "-1", a chip is highlighted only when an item's bddKeyValue prints as "-1".
     */
    private var aupsrVal = "-1"

    override fun convert(holder: BaseViewHolder, item: AupOptions) {
        holder.setText(R.id.txvCoupon, item.bddKeyName)
        val txvCoupon = holder.getView<RoundTextView>(R.id.txvCoupon)
        // toString lets a non-string key be compared as text with the stored selection.
        if(aupsrVal == item.bddKeyValue.toString()) {
            txvCoupon.delegate.backgroundColor = ContextCompat.getColor(context, R.color.bg_blue_light_4)
            holder.setTextColor(R.id.txvCoupon, ContextCompat.getColor(context, R.color.text_yellow_6))
        }else {
            txvCoupon.delegate.backgroundColor = ContextCompat.getColor(context, R.color.bg_gray_4)
            holder.setTextColor(R.id.txvCoupon, ContextCompat.getColor(context, R.color.text_gray_1))
        }
    }

    fun updateSelect(value: String) {
        aupsrVal = value
        // Rebinds every row, so the old chip loses its highlight and the new one gains it.
        notifyDataSetChanged()
    }
}
