/*
 * Binds station plans. Each plan's list of charging-pile prices is inflated as child rows inside
 * the plan's card, alongside a note that can be expanded. convert rebuilds the child rows on every
 * bind and reads isShowLimit and showLimitIndex for the note. updateShowLimit sets those two
 * fields and rebinds all rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestStationPrice
import com.prilelor.newenergyandroid.utils.Utils

/**
 * 充电站--类目价格Adapter
 */
class TestStationPriceAdapter :
    BaseQuickAdapter<TestStationPrice, BaseViewHolder>(R.layout.item_test_staion_price) {

    private var isShowLimit = false

    private var showLimitIndex: Int = -1

    override fun convert(holder: BaseViewHolder, item: TestStationPrice) {
        holder.setText(R.id.txvPlanName, item.planName) // 充电套餐
        holder.setText(R.id.txvPlanItemCount, " (" + item.planItemCount + "项)")
        val llTestPriceLayout = holder.getView<LinearLayout>(R.id.llTestPriceLayout)
        // The container must be cleared first because a recycled holder still carries the rows of
        // the item it showed before. Without this step, rows would pile up on each bind.
        llTestPriceLayout.removeAllViews()

        item.stationPlanInfoDetailDTOS.forEach {
            // The row is inflated with no parent, so the root's layout_ attributes are not
            // applied, and addView gives the row the container's default layout params.
            val serviceItem: View = LayoutInflater.from(context)
                .inflate(R.layout.item_test_station_pile, null)
            val txvPileName = serviceItem.findViewById<TextView>(R.id.txvPileName)
            val txvTestPrice = serviceItem.findViewById<TextView>(R.id.txvTestPrice)
            val txvTestOriginalPrice = serviceItem.findViewById<TextView>(R.id.txvTestOriginalPrice)

            txvPileName.text = it.deviceName // 充电桩名称

            // 充电价格
            if (it.deviceTestPrice == 0.0) {
                txvTestPrice.text = "0"
            } else {
                txvTestPrice.text = Utils.replaceDoubleZero(it.deviceTestPrice)
            }

            // 充电原价
            if (it.testOriginalPrice != null && it.testOriginalPrice!! > it.deviceTestPrice) {
                txvTestOriginalPrice.text = context.getString(
                    R.string.label_test_original_price,
                    Utils.replaceDoubleZero(it.testOriginalPrice!!)
                )
                txvTestOriginalPrice.visibility = View.VISIBLE
                txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                txvTestOriginalPrice.paint.isAntiAlias = true
            } else {
                txvTestOriginalPrice.visibility = View.GONE
            }

            llTestPriceLayout.addView(serviceItem)
        }

        // 充电备注
        if (item.planNote.isNullOrEmpty()) {
            holder.setText(R.id.txvTestNote, "")
            holder.setGone(R.id.lineNote, true)
            holder.setGone(R.id.llTestNote, true)
        } else {
            holder.setText(R.id.txvTestNote, item.planNote)
            holder.setGone(R.id.lineNote, false)
            holder.setGone(R.id.llTestNote, false)
        }

        val txvTestNote = holder.getView<TextView>(R.id.txvTestNote)
        txvTestNote.ellipsize = TextUtils.TruncateAt.END

        // Rows that do not match are forced collapsed with a down arrow, so at most one plan note
        // is open at a time.
        if (showLimitIndex == holder.adapterPosition) {
            if (isShowLimit) {
                holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_up)
                txvTestNote.maxLines = Integer.MAX_VALUE
            } else {
                holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_down)
                txvTestNote.maxLines = 1
            }
        } else {
            holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_down)
            txvTestNote.maxLines = 1
        }
    }
    
    /**
     * From the start state, tapping 0 opens plan 0. Tapping 1 next moves the expansion to plan 1,
     * and tapping 1 again closes it.
     */
    fun updateShowLimit(position: Int) {
        if (isShowLimit && showLimitIndex != position) {
            isShowLimit = true
        } else {
            isShowLimit = !isShowLimit
        }
        showLimitIndex = position
        notifyDataSetChanged()
    }

}
