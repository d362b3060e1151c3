/*
 * Shows plate entries whose text color or delete icon depends on status. Every row's width is
 * forced to the value given through setItemWidth.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.widget.RoundTextViewDrawableCenter

class EditPlateAdapter : BaseQuickAdapter<EditPlate, BaseViewHolder>(R.layout.item_edit_plate) {

    /**
     * Stays 0 until setItemWidth is called. Calling it after rows are bound does not resize them,
     * since it triggers no refresh.
     */
    private var itemW = 0

    override fun convert(holder: BaseViewHolder, item: EditPlate) {
        val text = holder.getView<RoundTextViewDrawableCenter>(R.id.txvItem)
        text.text = item.name
        // Statuses 0 and 1 clear the icon and set black or gray text. Status 2 adds the delete
        // icon and leaves the text color unchanged.
        when (item.status) {
            0 -> {
                text.toDrawableLeft(0)
                holder.setTextColorRes(R.id.txvItem, R.color.text_black_2)
            }
            1 -> {
                text.toDrawableLeft(0)
                holder.setTextColorRes(R.id.txvItem, R.color.text_gray_6)
            }
            2 -> {
                text.toDrawableLeft(R.mipmap.icon_delete_small)
            }
        }

        // The width is applied in a post, so it runs after the view is attached and its
        // layoutParams exist, and it overrides the layout's own width.
        text.post {
            val params = text.layoutParams
            params.width = itemW
            text.layoutParams = params
        }
    }

    fun setItemWidth(itemW: Int) {
        this.itemW = itemW
    }

}
