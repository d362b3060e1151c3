/*
 * Lists provinces to choose from and highlights at most one row, the one equal to selectItem.
 * Callers set the selection either directly with a CityRO or by matching names against
 * MyLocationManager.myChoiceProvince. Both paths redraw every row, so the old highlight is
 * cleared.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CityRO

class ProvinceAdapter : BaseQuickAdapter<CityRO, BaseViewHolder>(R.layout.item_choice_province) {

    var selectItem: CityRO? = null

    override fun convert(holder: BaseViewHolder, item: CityRO) {
        holder.getView<TextView>(R.id.txvChoiceProvince).text = item.name
        // This comparison uses CityRO equality. The selected row gets a white background, green
        // text and the visible tag; every other row gets the light blue background, gray text and
        // a hidden tag.
        if (selectItem == item) {
            holder.setBackgroundColor(
                R.id.llChoiceProvince,
                ContextCompat.getColor(context, android.R.color.white)
            )
            holder.setTextColor(
                R.id.txvChoiceProvince,
                ContextCompat.getColor(context, R.color.text_green_4)
            )
            holder.setVisible(R.id.viewBlueTag, true)
        } else {
            holder.setBackgroundColor(
                R.id.llChoiceProvince,
                ContextCompat.getColor(context, R.color.bg_blue_light_1)
            )
            holder.setTextColor(
                R.id.txvChoiceProvince,
                ContextCompat.getColor(context, R.color.text_gray_1)
            )
            holder.setVisible(R.id.viewBlueTag, false)
        }
    }

    fun updateProvinceSelect(index: CityRO) {
        selectItem = index
        notifyDataSetChanged()
    }

    fun updateProvinceSelect() {
        // If no row's name matches the stored province, selectItem becomes null and no row is
        // highlighted.
        selectItem = data.find { it.name == MyLocationManager.myChoiceProvince }
        notifyDataSetChanged()
    }
}
