/*
 * Binds one shared-space order row: a date line with its weekday, a colored status label, and a
 * nested, wrapping list of business-time slots. Each call to convert builds a new
 * ShareItemTimeAdapter and FlexboxLayoutManager for the row's inner RecyclerView. It stores that
 * adapter in editPlateAdapter and fills it with the slots split out of businessTime.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.SharedOrderRsp
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecorationTopRight
import com.prilelor.newenergyandroid.utils.Timestamp
import com.zhan.ktwing.ext.getDp2px

class SharedItemAdapter : BaseQuickAdapter<SharedOrderRsp, BaseViewHolder>(R.layout.item_shared_item) {
    /**
     * Holds only the inner adapter of the row bound most recently, because convert reassigns it on
     * every call.
     */
    private lateinit var editPlateAdapter: ShareItemTimeAdapter
    override fun convert(holder: BaseViewHolder, item: SharedOrderRsp) {
        holder.setText(R.id.txvTime, item.reserveDate + " " + Timestamp.getWeekOfDate(item.reserveDate))
        // Statuses "1" to "5" each set both the text and the color of txvStatus; any other value
        // leaves txvStatus as it already was.
        when (item.status) {
            "1" -> {
                holder.setText(R.id.txvStatus, "待支付")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9))
            }
            "2" -> {
                holder.setText(R.id.txvStatus, "未开始")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2))

            }
            "3" -> {
                holder.setText(R.id.txvStatus, "进行中")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1))
            }
            "4" -> {
                holder.setText(R.id.txvStatus, "已完成")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2))
            }
            "5" -> {
                holder.setText(R.id.txvStatus, "已取消")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2))
            }
        }
        val rcList = holder.getView<RecyclerView>(R.id.rcList)
        // Rows are recycled, so the spacing decoration is added only the first time; without this
        // check, spacing would stack up again on every rebind.
        if (rcList.itemDecorationCount == 0) {
            rcList.addItemDecoration(SpaceItemDecorationTopRight(12.getDp2px(), 8.getDp2px()))
        }
        val layoutManager = FlexboxLayoutManager(rcList.context)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcList.setLayoutManager(layoutManager)
        editPlateAdapter = ShareItemTimeAdapter()
        // Stable ids have to be set before the adapter is attached to the RecyclerView below,
        // since they cannot change once an observer is registered.
        editPlateAdapter.setHasStableIds(true)
        rcList.setAdapter(editPlateAdapter)
        // Splits on the literal " | " separator: "08:00-12:00 | 14:00-18:00" gives two slots, and
        // an empty businessTime gives one empty slot.
        val businessTime = item.businessTime.split(" | ").toMutableList()
        editPlateAdapter.setNewInstance(businessTime)
    }

}
