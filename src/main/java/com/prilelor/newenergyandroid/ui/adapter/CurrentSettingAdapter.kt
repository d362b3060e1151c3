/*
 * Shows each string with an "A" suffix and highlights the one row chosen through updateSelect with
 * a yellow background; all other rows get a dark background.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.RoundTextView

class CurrentSettingAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_current_setting) {
    /**
     * Index of the highlighted row; -1 highlights none.
     */
    private var select = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvCurrentText, "${item}A")
        val textView = holder.getView<RoundTextView>(R.id.txvCurrentText)
        // Compared with layoutPosition, so callers must pass the row's layout position.
        if (select == holder.layoutPosition) {
            textView.delegate.setBackgroundColor(Color.parseColor("#FFF1D058"))
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_black_4))
        } else {
            textView.delegate.setBackgroundColor(Color.parseColor("#FF232325"))
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_1))
        }
    }

    /**
     * Rebinds every row so the previous highlight clears.
     */
    fun updateSelect(value: Int) {
        this.select = value
        notifyDataSetChanged()
    }

    /**
     * Read-only view of the chosen index; it is -1 until updateSelect is called.
     */
    val selectValue get() = select


}
