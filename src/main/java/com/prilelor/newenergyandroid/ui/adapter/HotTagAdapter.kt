/*
 * Shows one hot tag per user parameter item, built from the item's first option, and colours it as
 * selected or unselected. The tag appears only when the option's key value is in the
 * comma-separated hot list. Selection is decided by the comma-separated aupsrVal when it is
 * non-null, and otherwise by aupDefault. isSelected applies the same selection rule, so callers
 * can read a row's state together with its option without touching the view.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.widget.RoundTextView

class HotTagAdapter : BaseQuickAdapter<UserParamItem, BaseViewHolder>(R.layout.item_hot_tag) {

    private fun contains(parentValues: String?, childValue: String): Boolean {
        val str = parentValues
        if (str.isNullOrEmpty()) {
            return false
        }
        return str.split(",").contains(childValue)
    }

    override fun convert(holder: BaseViewHolder, item: UserParamItem) {

        // Only the first option is used, so each item must carry at least one option or the
        // indexing throws.
        val hotItem = item.aupOptions[0]
        val aupHotValue = item.aupHotValue
        // Rows that fail either check hide the tag and return before any text or colour is set.
        holder.setGone(R.id.txvHotTag, true)
        if (aupHotValue.isNullOrEmpty()) return
        // Matching compares strings: with aupHotValue "3,5" and a key value of 5, the split list
        // ["3","5"] contains "5" and the tag is shown, while "35" would not match.
        if (!aupHotValue.split(",").contains(hotItem.bddKeyValue.toString())) return
        holder.setGone(R.id.txvHotTag, false)
        holder.setText(R.id.txvHotTag, hotItem.bddKeyName)
        val txvHotTag = holder.getView<RoundTextView>(R.id.txvHotTag)

        // A non-null aupsrVal always wins over aupDefault, even when it is empty: "" splits to
        // [""], which matches no key, so the tag is drawn unselected.
        if (item.aupsrVal != null) {
            if (item.aupsrVal?.split(",")?.contains(hotItem.bddKeyValue.toString()) == true) {
                //勾选
                txvHotTag.delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_yellow_light_1)
                txvHotTag.delegate.strokeWidth = 0.5f
                txvHotTag.delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                txvHotTag.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_yellow_9
                    )
                )
            } else {
                //取消
                txvHotTag.delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_1)
                // Unselected tags use the background colour for the stroke, so the 0.5 border
                // blends into the fill.
                txvHotTag.delegate.strokeWidth = 0.5f
                txvHotTag.delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_1)
                txvHotTag.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_black_2
                    )
                )
            }
        } else {
            // The unselected text colour here differs from the one in the aupsrVal branch, so an
            // unselected tag looks different depending on which value decided its state.
            if (item.aupDefault != null && item.aupDefault.split(",").contains(hotItem.bddKeyValue.toString())) {
                //勾选
                txvHotTag.delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_yellow_light_1)
                txvHotTag.delegate.strokeWidth = 0.5f
                txvHotTag.delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                txvHotTag.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_yellow_9
                    )
                )
            } else {
                //取消
                txvHotTag.delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_1)
                txvHotTag.delegate.strokeWidth = 0.5f
                txvHotTag.delegate.strokeColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_1)
                txvHotTag.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_gray_1
                    )
                )
            }
        }
    }

    fun isSelected(item: UserParamItem): Pair<Boolean, AupOptions> {
        val userParamOption = item.aupOptions[0]
        // Unlike convert, this does not check aupHotValue, so it reports a state even for rows
        // whose tag is hidden.
        val isSelected = if (item.aupsrVal != null) {
            item.aupsrVal?.split(",")?.contains(userParamOption.bddKeyValue.toString()) == true
        } else {
            item.aupDefault.split(",").contains(userParamOption.bddKeyValue.toString())
        }
        return Pair(isSelected, item.aupOptions[0])
    }

}
