/*
 * Shows each EditPlate as a text cell whose look depends on its status. Every cell is sized from a
 * width the caller supplies through setItemWidth.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.widget.RoundTextViewDrawableCenter

class VerificationCodeAdapter: BaseQuickAdapter<EditPlate, BaseViewHolder>
    (R.layout.item_verification_code) {
    private var itemW = 0

    override fun convert(holder: BaseViewHolder, item: EditPlate) {
        val txvItem = holder.getView<RoundTextViewDrawableCenter>(R.id.txvItem)

        txvItem.text = item.name
        // Reset to visible on each bind because status 1 hides the cell (it still takes space) and
        // holders are recycled. Status 2 keeps whatever text color the holder had.
        txvItem.visibility = View.VISIBLE
        when(item.status) {
            0 -> {
                txvItem.toDrawableLeft(0)
                holder.setTextColorRes(R.id.txvItem, R.color.text_black_2)
            }
            1 -> {
                txvItem.toDrawableLeft(0)
                holder.getView<RoundTextViewDrawableCenter>(R.id.txvItem).visibility = View.INVISIBLE
                holder.setTextColorRes(R.id.txvItem, R.color.text_gray_6)
            }
            2 -> {
                txvItem.toDrawableLeft(R.mipmap.icon_delete_small)
            }
        }

        // Sizing runs in a post so it applies after the view is attached. Height is 60% of width,
        // so an itemW of 200 gives 120. Until setItemWidth is called, itemW is 0 and cells get no
        // size.
        txvItem.post {
            //设置控件属性
            val lp = txvItem.layoutParams
            lp.width = itemW
            lp.height = (itemW * 0.6f).toInt()
            txvItem.layoutParams = lp
        }
    }

    fun setItemWidth(itemW: Int) {
        this.itemW = itemW
    }
}
