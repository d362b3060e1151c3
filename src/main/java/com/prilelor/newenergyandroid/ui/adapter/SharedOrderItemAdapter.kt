/*
 * Binds one time slot of a shared order, showing its begin–end range and either a formatted money
 * price or a score, chosen once per adapter by showType.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.SharedOrderDetailInfo
import com.prilelor.newenergyandroid.utils.Utils

class SharedOrderItemAdapter(private val showType: Int? = 1) : BaseQuickAdapter<SharedOrderDetailInfo, BaseViewHolder>(R.layout.item_shared_order_item) {
    /**
     *  showType 1=显示金额 其他=显示积分
     */
    override fun convert(holder: BaseViewHolder, item: SharedOrderDetailInfo) {
        holder.setText(R.id.txvTime, item.beginTime + "～" + item.endTime)
        // Only showType 1 shows the price through the label_money string; null or any other value
        // shows item.score passed through Utils.replaceDoubleZero.
        holder.setText(R.id.txvPrice, if (showType != null && showType == 1) context.getString(R.string.label_money, Utils.formatMoney5(item.price)) else {
            Utils.replaceDoubleZero(item.score)
        })
    }
}
