/*
 * Shows evaluation phrases as toggleable tags. Selection is kept as a list of phrase strings, and
 * updateSelectedList refreshes every row. convert then colors each tag blue or gray by whether its
 * text is selected.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

class EvaluateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate) {

    /**
     * Keyed by text, so identical phrases in the data are selected or cleared together.
     */
    private val selectedList = ArrayList<String>()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.txvEvaluateText).run {
            text = item
            if (selectedList.contains(item)) {
                setTextColor(Color.parseColor("#1256d1"))
                setBackgroundResource(R.drawable.ic_blue_light_corner)
            } else {
                setTextColor(Color.parseColor("#cccccc"))
                setBackgroundResource(R.drawable.ic_gray_light_corner)
            }
        }
    }

    /**
     * Toggles the phrase: a selected text is removed and an unselected one is added, so the list
     * never holds duplicates.
     */
    fun updateSelectedList(text: String) {
        if (selectedList.contains(text)) {
            selectedList.remove(text)
        } else {
            selectedList.add(text)
        }
        notifyDataSetChanged()
    }

}
