/*
 * Shows car type images and outlines the chosen one. updateTypeChoice stores the item and redraws
 * every row. convert then gives the row equal to the stored item a blue stroke and every other row
 * a white stroke.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class CarTypeListAdapter : BaseQuickAdapter<BaseDictDataRsp, BaseViewHolder>(R.layout.item_car_type_list) {
    private var carTypeSelected: BaseDictDataRsp? = null
    override fun convert(holder: BaseViewHolder, item: BaseDictDataRsp) {
        // Images load through the application instance rather than the adapter's context, with
        // item.content as the image source.
        Glide.with(CustomApplication.inst)
            .load(item.content)
            .into(holder.getView<ImageView>(R.id.imvCar))

        // Rows are matched through BaseDictDataRsp equals. Passing null to updateTypeChoice leaves
        // every row white.
        if (carTypeSelected != null && carTypeSelected == item)
            holder.getView<RoundRelativeLayout>(R.id.bgItem).delegate.strokeColor =
                ContextCompat.getColor(context, R.color.text_blue_11)
        else
            holder.getView<RoundRelativeLayout>(R.id.bgItem).delegate.strokeColor =
                ContextCompat.getColor(context, R.color.white)
    }
    fun updateTypeChoice(item: BaseDictDataRsp?) {
        carTypeSelected = item
        notifyDataSetChanged()
    }
}
