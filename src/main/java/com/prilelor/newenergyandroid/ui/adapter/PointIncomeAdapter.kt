/*
 * Binds one row per points record in a load-more list, showing the change name, the signed amount
 * and the creation time. paymentType picks the icon and whether a "+" is prefixed.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.model.MeowPoints

/**
 * pointType defaults to 1 and is not read in convert.
 */
class PointIncomeAdapter(private val pointType: Int = 1) :
    BaseQuickAdapter<MeowPoints, BaseViewHolder>(R.layout.item_point_income),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MeowPoints) {
        val txvPointName = holder.getView<TextView>(R.id.txvPointName)
        txvPointName.text = item.changeTypeName
        // Type 1 gives the income icon and "+" before the amount, type 2 gives the outcome icon
        // and the amount unchanged; other types set neither the icon nor the amount text.
        when (item.paymentType) {
            1 -> {
                txvPointName.toDrawableLeft(R.drawable.point_income)
                holder.setText(R.id.txvPoint, "+${item.integral}")
            }
            2 -> {
                txvPointName.toDrawableLeft(R.drawable.point_outcome)
                holder.setText(R.id.txvPoint, "${item.integral}")
            }
        }

        holder.setText(R.id.txvCreateTime, item.createTime)
    }
}
