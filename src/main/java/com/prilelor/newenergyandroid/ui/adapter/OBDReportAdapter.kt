/*
 * Binds OBD test records into card rows with a shadowed background, plus plate number, test time
 * and station name. Through LoadMoreModule, the base adapter can add paged loading. A
 * ShadowDrawable is built once per adapter position and kept in shadowCache. Later binds at that
 * position reuse it instead of building it again.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestOBD
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.getDp2px

class OBDReportAdapter : BaseQuickAdapter<TestOBD, BaseViewHolder>(R.layout.item_obd_report),
    LoadMoreModule {
    //缓存阴影
    private val shadowCache = mutableMapOf<Int, Drawable>()
    override fun convert(holder: BaseViewHolder, item: TestOBD) {
        val rlStationItemView = holder.getView<LinearLayout>(R.id.rlStationItem)
        // The cache key is the holder's current adapter position. Every entry is built from the
        // same colours and sizes, so the entries differ only by key.
        val adapterPosition = holder.bindingAdapterPosition
        var shadowDrawable = shadowCache[adapterPosition]
        if (shadowDrawable == null) {
            val bgColor = ContextCompat.getColor(holder.itemView.context, R.color.white)
            // The value is parsed as ARGB, so alpha 0x0A gives a very faint shadow.
            val shadowColor = Color.parseColor("#0A0C1D42")
            // The corner radius, blur radius and offsets are given in dp and turned into pixels
            // with getDp2px.
            val radius = 15.getDp2px()
            val shadowRadius = 5.getDp2px()
            val offsetX = 2.getDp2px()
            val offsetY = 2.getDp2px()
            shadowDrawable = ShadowDrawable.Builder()
                .setBgColor(bgColor)
                .setShapeRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder()
            // The new drawable is stored before use, so the next bind at this position skips the
            // builder.
            shadowCache[adapterPosition] = shadowDrawable
        }
        // Puts the cached or new shadow drawable on the row's LinearLayout.
        ShadowDrawable.setShadowDrawable(rlStationItemView, shadowDrawable)
        holder.setText(R.id.txvPlateNumber, item.plateNumber)
        holder.setText(R.id.txvOrderStartTime, item.testTime)
        holder.setText(R.id.txvStationName, item.stationName)
    }
}
