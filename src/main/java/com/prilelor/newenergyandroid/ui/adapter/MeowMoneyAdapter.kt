/*
 * Shows a grid of preset recharge amounts where at most one cell is highlighted. The selected
 * index lives in the adapter, and callers change it through updateSelectMoney, which rebinds every
 * row so convert can restyle both the old and the new selection.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.utils.Utils

class MeowMoneyAdapter :
    BaseQuickAdapter<Double, BaseViewHolder>(R.layout.item_meow_re_money) {

    /**
     * Holds -1 while nothing is selected; no row position equals it, so all rows draw in the
     * normal style.
     */
    private var selectMoneyIndex = -1

    override fun convert(holder: BaseViewHolder, item: Double) {
        val txvMoney = holder.getView<TextView>(R.id.txvMoney)
        val rlLayout = holder.getView<RelativeLayout>(R.id.rlLayout)
        val bgView = holder.getView<View>(R.id.bgView)

        txvMoney.text = Utils.replaceDoubleZero(item)
        // Each branch sets both text colors, the background and bgView, since a recycled holder
        // may still carry the other state.
        if (selectMoneyIndex == holder.layoutPosition) {
            holder.setTextColor(
                R.id.txvUnit,
                ContextCompat.getColor(context, R.color.text_yellow_12)
            )
            holder.setTextColor(
                R.id.txvMoney,
                ContextCompat.getColor(context, R.color.text_yellow_12)
            )
            rlLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_money_selected)
            bgView.visible()
        } else {
            holder.setTextColor(
                R.id.txvUnit,
                ContextCompat.getColor(context, R.color.text_black_4)
            )
            holder.setTextColor(
                R.id.txvMoney,
                ContextCompat.getColor(context, R.color.text_black_4)
            )
            rlLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_money_normal)
            bgView.gone()
        }
    }

    /**
     * Any index is accepted without a range check; an index outside the list simply leaves every
     * cell unselected.
     */
    fun updateSelectMoney(index: Int) {
        this.selectMoneyIndex = index
        notifyDataSetChanged()
    }
}
