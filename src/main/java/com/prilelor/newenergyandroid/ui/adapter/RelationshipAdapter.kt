/*
 * Shows relationship choices as a single-selection list of strings and returns the chosen one.
 * selctionIndex marks the selected row: updateSelectionIndex moves it and redraws all rows,
 * relationship reads it, and showCurrentRelationshipOnly shrinks data to that row. Colors depend
 * on the theme: id 1 picks one palette, and any other id or a null theme picks the other.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.widget.RoundTextView

class RelationshipAdapter(private var myAppTheme: ParentTheme? = DefaultTheme()) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_relationship) {

    /**
     * Starts at 0, so the first row is selected before any call. -1 means no selection, so no row
     * is highlighted and relationship returns null.
     */
    private var selctionIndex = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val txvRelationship = holder.getView<RoundTextView>(R.id.txvRelationship)
        txvRelationship.text = item
        if (selctionIndex == holder.adapterPosition) {
            txvRelationship.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.inst, when (myAppTheme?.id()) {
                    1 -> R.color.text_yellow_4
                    else -> R.color.text_yellow_6
                }
            )
            txvRelationship.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    when (myAppTheme?.id()) {
                        1 -> R.color.skin1_item_bg
                        else -> android.R.color.white
                    }
                )
            )
        } else {
            txvRelationship.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.inst,
                when (myAppTheme?.id()) {
                    1 -> R.color.skin1_item_bg
                    else -> R.color.bg_blue_light_1
                }
            )
            // Unselected text is text_gray_1 for every theme, because this when has only an else
            // branch.
            when (myAppTheme?.id()) {
                else -> {
                    txvRelationship.setTextColor(
                        ContextCompat.getColor(
                            CustomApplication.inst, R.color.text_gray_1
                        )
                    )
                }
            }
        }
    }

    fun updateSelectionIndex(index: Int) {
        selctionIndex = index
        // A full refresh is needed because both the old and the new selected rows must repaint.
        notifyDataSetChanged()
    }

    /**
     * The index must be -1 or inside data, otherwise the lookup throws.
     */
    val relationship: String? get() {
        return if (selctionIndex == -1) {
            null
        } else {
            data[selctionIndex]
        }
    }

    fun showCurrentRelationshipOnly() {
        val removeData = mutableListOf<String>()
        data.forEachIndexed { index, _ ->
            if (index != selctionIndex) {
                removeData.add(data[index])
            }
        }
        // Removal works by value, so an item equal to the selected string is removed too. For
        // example, four distinct items with selection 2 leave one item, and the index is then
        // reset to 0 so it points at it.
        data.removeAll(removeData)
        if (data.size == 1) {
            selctionIndex = 0
        }
        notifyDataSetChanged()
    }
}
