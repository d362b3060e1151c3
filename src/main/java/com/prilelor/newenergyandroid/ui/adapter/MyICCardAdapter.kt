/*
 * Binds IC-card rows inside a swipe-menu layout. On each bind it resets the row's scroll offset
 * and turns left swipe on or off from the constructor flag, which defaults to enabled. It then
 * shows the card number split into groups of four by averageAssignFixLength, and the balance
 * formatted by Utils.formatMoney2.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ICCardRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.EasySwipeMenuLayout

class MyICCardAdapter(private val isCanLeftSwipe : Boolean = true) : BaseQuickAdapter<ICCardRsp, BaseViewHolder>(R.layout.item_my_ic_card) {
    override fun convert(holder: BaseViewHolder, item: ICCardRsp) {
        // Scrolling the item view back to the origin means a rebound row starts from its resting
        // offset instead of one left over from an earlier row.
        holder.itemView.scrollTo(0, 0)
        holder.getView<EasySwipeMenuLayout>(R.id.swipeMenu).setCanLeftSwipe(isCanLeftSwipe)
        holder.setText(R.id.txvICCardNo,averageAssignFixLength(item.cardNo,4))
        holder.setText(R.id.txvICCardAmount,Utils.formatMoney2(CustomApplication.inst,item.balance))
    }

    // Splits the card number into groups of splitItemNum characters, each followed by a space
    private fun averageAssignFixLength(source: String, splitItemNum: Int): String {
        var result = ""
        // An empty source, or a group size of zero or less, returns an empty string.
        if (source.isEmpty() || source.length <= 0 || splitItemNum <= 0) {
            return result
        }
        // A source no longer than one group is returned as is, without the trailing space that
        // longer inputs get.
        if (source.length <= splitItemNum) {
            return source
        }
        // This is a ceiling division. For "1234567890" split by 4, arrayLen is 3, and the loop
        // builds "1234 5678 90 ", with a space after the last group too.
        val arrayLen = if (source.length % splitItemNum == 0) source.length / splitItemNum
        else source.length / splitItemNum + 1
        for (i in 0 until arrayLen) {
            val arr = "" +
                    if (i < arrayLen - 1) source.substring(i * splitItemNum, (i + 1) * splitItemNum)
                    else source.substring(i * splitItemNum,source.length)
            result += "$arr "
        }
        return result
    }
}
