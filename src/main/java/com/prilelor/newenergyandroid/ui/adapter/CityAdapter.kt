/*
 * Lists cities and colors the selected one green, with selection set either directly or by
 * matching the city name stored in MyLocationManager.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CityRO

class CityAdapter : BaseQuickAdapter<CityRO, BaseViewHolder>(R.layout.item_choice_city) {

    private var selectItem: CityRO? = null

    override fun convert(holder: BaseViewHolder, item: CityRO) {
        holder.getView<TextView>(R.id.txvChoiceCity).text = item.name
        // The match uses CityRO's equality, so the highlight follows the item rather than its
        // position.
        if (selectItem == item) {
            holder.setTextColor(
                R.id.txvChoiceCity,
                ContextCompat.getColor(context, R.color.text_green_4)
            )
        } else {
            holder.setTextColor(R.id.txvChoiceCity, Color.parseColor("#616265"))
        }
    }

    fun updateCitySelect(index: CityRO) {
        selectItem = index
        notifyDataSetChanged()
    }

    fun updateCitySelect() {
        // The first city whose name equals the stored choice is selected. If none matches,
        // selectItem becomes null and no row is highlighted.
        selectItem = this.data.find {
            it.name == MyLocationManager.myChoiceCity
        }
        notifyDataSetChanged()
    }
}
