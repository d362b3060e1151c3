/*
 * Lists address results and picks each row's icon from the type given at construction. Type 0
 * marks its first row with a red location marker and the other rows with gray dots. Types 1 and 2
 * use their own gray dot icon on every row.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyPoiItem

class AmapAddressAdapter(private var type: Int) :
    BaseQuickAdapter<MyPoiItem, BaseViewHolder>(R.layout.item_amap_address) {

    override fun convert(holder: BaseViewHolder, item: MyPoiItem) {
        if (type == 0 && holder.layoutPosition == 0) {
            holder.setImageResource(R.id.imvAddressIcon, R.drawable.location_marker_red)
        } else {
            when (type) {
                0 -> holder.setImageResource(R.id.imvAddressIcon, R.drawable.dot_gray)
                1 -> holder.setImageResource(R.id.imvAddressIcon, R.mipmap.dot_gray_seacrh)
                2 -> holder.setImageResource(R.id.imvAddressIcon, R.mipmap.dot_gray_history)
            }
        }

        holder.setText(R.id.txvTitle, item.name)
        holder.setText(R.id.txvAddress, item.address)
    }
}
