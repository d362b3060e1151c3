/*
 * Shows a list of strings as selectable chips and highlights one row, whose adapter position is
 * held in selectIndex. Callers move the highlight with updateCitySelect, which triggers a full
 * rebind through convert.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.RoundTextView

class ChargingModeAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_charging_mode) {

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first item is highlighted
     * before updateCitySelect is ever called.
     */
    private var selectIndex: Int = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.txvChargingModeText, item)
        val view = helper.getView<RoundTextView>(R.id.txvChargingModeText)
        // Both branches set the fill, text colour, stroke colour and stroke width, so a recycled
        // view never keeps the other state's look.
        if (helper.adapterPosition == selectIndex) {
            view.delegate.backgroundColor = Color.parseColor("#4574cb")
            view.setTextColor(Color.parseColor("#ffffff"))
            view.delegate.strokeColor = Color.parseColor("#4574cb")
            view.delegate.strokeWidth = 1
        } else {
            view.delegate.backgroundColor = Color.parseColor("#f4f5f6")
            view.setTextColor(Color.parseColor("#000000"))
            view.delegate.strokeColor = Color.parseColor("#d7d8d9")
            view.delegate.strokeWidth = 1
        }
    }

    fun updateCitySelect(index: Int) {
        selectIndex = index
        // A full rebind is needed because the previously highlighted row must be repainted as well
        // as the new one.
        notifyDataSetChanged()
    }
}
