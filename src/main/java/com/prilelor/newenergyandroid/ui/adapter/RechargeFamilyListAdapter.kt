/*
 * Lists family numbers with a masked phone, a limit tag and a nickname, and hides the divider
 * under the last row.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.FindFamilyNumber

class RechargeFamilyListAdapter :
    BaseQuickAdapter<FindFamilyNumber, BaseViewHolder>(R.layout.item_recharge_card_family),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FindFamilyNumber) {
        // Resets any scroll offset left on a recycled row view.
        holder.itemView.scrollTo(0, 0)
        // The position is looked up from the item, so only the row holding the last element of
        // data loses its divider.
        if (getItemPosition(item) == data.size - 1) {
            holder.setGone(R.id.lineView, true)
        } else {
            holder.setVisible(R.id.lineView, true)
        }
        holder.setText(R.id.txvPhone, item.desensitizationUserPhone)
        holder.setVisible(R.id.tagLimit, item.ifLimit)
        holder.setText(
            R.id.txvNickName,
            if (item.userNickname.isNullOrEmpty()) {
                "未命名"
            } else {
                // A null or empty nickname falls back to the fixed 未命名 text.
                item.userNickname
            }
        )
    }
}
