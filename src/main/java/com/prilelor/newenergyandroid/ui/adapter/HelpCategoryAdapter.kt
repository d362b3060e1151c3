/*
 * Binds help categories as rounded text chips and highlights exactly one chip: the one whose
 * layout position equals the stored selection index. Calling updateSelect moves the highlight.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CustomerCategory
import com.prilelor.newenergyandroid.widget.RoundTextView

class HelpCategoryAdapter :
    BaseQuickAdapter<CustomerCategory, BaseViewHolder>(R.layout.item_help_category) {

    /**
     * Starts at 0, so the first row is highlighted before updateSelect is ever called.
     */
    private var selectIndex: Int = 0

    override fun convert(holder: BaseViewHolder, item: CustomerCategory) {
        val txvHelpTitle = holder.getView<RoundTextView>(R.id.txvHelpTitle)
        val riBg = txvHelpTitle.delegate
        txvHelpTitle.text = item.name

        if (selectIndex == holder.layoutPosition) {
            riBg.setBackgroundColor(Color.parseColor("#FFF79124"))
            txvHelpTitle.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            riBg.setBackgroundColor(Color.parseColor("#FFF4F6F9"))
            txvHelpTitle.setTextColor(Color.parseColor("#FF6C6E73"))
        }
    }


    /**
     * All rows are rebound because convert repaints only the row it binds, and that rebinding is
     * what clears the previous highlight.
     */
    fun updateSelect(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

}
