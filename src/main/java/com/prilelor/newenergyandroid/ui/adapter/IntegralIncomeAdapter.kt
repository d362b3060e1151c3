/*
 * Lists point records with their change type, amount and time. The icon and sign are chosen from
 * the pointType given at construction, not from each record.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.model.MeowIntegral

/**
 * @param pointType 1 积分收入 2 积分支出
 */
class IntegralIncomeAdapter(private val pointType: Int = 1) :
    BaseQuickAdapter<MeowIntegral, BaseViewHolder>(R.layout.item_point_income),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MeowIntegral) {

        val txvPointName = holder.getView<TextView>(R.id.txvPointName)

        txvPointName.text = item.changeTypeStr
        // Any pointType other than 1 or 2 sets neither the icon nor the amount, leaving whatever
        // the layout or a recycled row had.
        when (pointType) {
            1 -> {
                txvPointName.toDrawableLeft(R.drawable.point_income)
                // Only income gets an explicit plus sign; type 2 prints the stored number as it
                // is.
                holder.setText(R.id.txvPoint, "+" + item.integral.toString())
            }

            2 -> {
                txvPointName.toDrawableLeft(R.drawable.point_outcome)
                holder.setText(R.id.txvPoint, item.integral.toString())
            }
        }
        holder.setText(R.id.txvCreateTime, item.createTime)
    }
}
