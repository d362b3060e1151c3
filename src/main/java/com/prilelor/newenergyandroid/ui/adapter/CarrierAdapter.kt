/*
 * Lists carriers with one highlighted row, chosen by index. updateSelect stores the index and
 * redraws, so convert restyles every row.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Carrier

class CarrierAdapter : BaseQuickAdapter<Carrier, BaseViewHolder>(R.layout.item_carrier) {

    /**
     * Starts at 0, so the first row is highlighted before any call to updateSelect.
     */
    private var selectIndex = 0

    override fun convert(holder: BaseViewHolder, item: Carrier) {
        val txv = holder.getView<TextView>(R.id.txvCarrier)
        // The selection is matched against the holder's adapter position. The else branch resets
        // color, background and bold so that recycled views do not keep the highlight.
        if (selectIndex == holder.adapterPosition) {
            holder.setTextColor(R.id.txvCarrier, ContextCompat.getColor(context, R.color.text_green_4))
            holder.setBackgroundColor(R.id.txvCarrier, ContextCompat.getColor(context, android.R.color.white))
            txv.paint.isFakeBoldText = true
        } else {
            holder.setTextColor(R.id.txvCarrier, ContextCompat.getColor(context, R.color.text_gray_1))
            holder.setBackgroundColor(R.id.txvCarrier, ContextCompat.getColor(context, android.R.color.transparent))
            txv.paint.isFakeBoldText = false
        }

        holder.setText(R.id.txvCarrier, item.carrierName)
    }

    fun updateSelect(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }
}
