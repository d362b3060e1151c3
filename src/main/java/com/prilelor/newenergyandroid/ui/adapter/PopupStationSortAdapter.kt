/*
 * Renders sort option labels for a popup. Only the row at position select gets the accent text
 * colour and a visible check icon. updateSelected moves the mark and rebinds every row.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

class PopupStationSortAdapter:
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_station_sort){

    /**
     * Row position of the checked option; 0 means the first option is checked until updateSelected
     * changes it.
     */
    private var select = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.txvSortName,item)
        if (helper.adapterPosition == select){
            helper.setTextColor(R.id.txvSortName,Color.parseColor("#1c407c"))
            helper.setVisible(R.id.imvSortCheck,true)
        }else{
            helper.setTextColor(R.id.txvSortName, Color.parseColor("#000000"))
            helper.setVisible(R.id.imvSortCheck,false)
        }
    }

    fun updateSelected(index: Int){
        select = index
        notifyDataSetChanged()
    }
}
