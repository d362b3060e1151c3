/*
 * Shows a grid of charging device types, each with an icon and an HTML title picked by its type
 * number. It keeps at most one chosen type. updateChoice changes the choice and redraws every row.
 * convert then marks the chosen row with a check view and a yellow stroke, and the others with a
 * white stroke. Callers read the result through choice.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class DeviceTypeAdapter() :
    BaseQuickAdapter<GunSupportType, BaseViewHolder>(R.layout.item_device_type) {

    /**
     * Selection is matched by type number, not by object identity, so any item with the same type
     * counts as chosen.
     */
    private var choiceCar: GunSupportType? = null

    override fun convert(holder: BaseViewHolder, item: GunSupportType) {
        // Types 1 to 4 each map to their own icon and title string. Any other type gets an empty
        // string for both.
        Glide.with(context).load(
            when (item.type) {
                1 -> R.mipmap.icon_device_type01
                2 -> R.mipmap.icon_device_type02
                3 -> R.mipmap.icon_device_type03
                4 -> R.mipmap.icon_device_type04
                else -> ""
            }
        ).into(holder.getView<ImageView>(R.id.imvType))

        holder.getView<TextView>(R.id.txvTitle).fromHtml(
            when (item.type) {
                1 -> CustomApplication.inst.getString(R.string.label_device_type_text1)
                2 -> CustomApplication.inst.getString(R.string.label_device_type_text2)
                3 -> CustomApplication.inst.getString(R.string.label_device_type_text3)
                4 -> CustomApplication.inst.getString(R.string.label_device_type_text4)
                else -> ""
            }
        )

        // Both branches set the check view and the stroke color, so recycled rows do not keep the
        // previous selection look. A null choiceCar matches only an item whose type is null.
        if (item.type == choiceCar?.type) {
            holder.getView<View>(R.id.imvChose).visible()
            holder.getView<RoundRelativeLayout>(R.id.content)
                .delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_yellow_13))
        } else {
            holder.getView<View>(R.id.imvChose).gone()
            holder.getView<RoundRelativeLayout>(R.id.content)
                .delegate.setStrokeColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Picking the type that is already chosen clears it. Picking another type replaces it, so
     * passing null when nothing is chosen leaves it null. The full refresh is needed because the
     * old and new chosen rows both change.
     */
    fun updateChoice(car: GunSupportType?) {
        choiceCar = if (car?.type == choiceCar?.type) {
            null
        } else {
            car
        }
        notifyDataSetChanged()
    }

    val choice get() = choiceCar

}
