/*
 * Binds one tile per pile type in a grid, showing free and total counts, a type icon and a
 * selection border. Each tile's look turns on totalNum: above zero gives the normal icon and dark
 * text, otherwise the "_un" icon and gray text. The yellow border appears only when the tile both
 * has piles and is selected.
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
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class PileTabListAdapter :
    BaseQuickAdapter<GridData, BaseViewHolder>(R.layout.grid_item_layout) {

    override fun convert(holder: BaseViewHolder, item: GridData) {
        val imgBgItem = holder.getView<RoundRelativeLayout>(R.id.bgItem)
        val imgItem: ImageView = holder.getView(R.id.imgItem)
        val txvFree: TextView = holder.getView(R.id.txvFree)
        val txvTotal: TextView = holder.getView(R.id.txvTotal)
        val txvLine: View = holder.getView(R.id.txvLine)
        // Counts are turned into strings before formatting, so the format resources take string
        // arguments.
        txvFree.text = context.getString(R.string.label_station_fast_free, "${item.freeNum}")
        txvTotal.text = context.getString(R.string.label_station_fast_total, "${item.totalNum}")
        val manager = Glide.with(context)
        // Types 1 to 4 map to super-fast, super, fast and slow icons; any other type reuses the
        // slow icons. A totalNum of 0 or less picks the "_un" variant, so type 3 with 0 piles
        // shows ic_fast_square_un.
        val drawable = when (item.pileType) {
            1 -> {
                if (item.totalNum > 0) R.mipmap.ic_super_fast_square_detail else R.mipmap.ic_super_fast_square_un
            }
            2 -> {
                if (item.totalNum > 0) R.mipmap.ic_super_square else R.mipmap.ic_super_square_un
            }
            3 -> {
                if (item.totalNum > 0) R.mipmap.ic_fast_square else R.mipmap.ic_fast_square_un
            }
            4 -> {
                if (item.totalNum > 0) R.mipmap.ic_slow_square else R.mipmap.ic_slow_square_un
            }
            else -> {
                if (item.totalNum > 0) R.mipmap.ic_slow_square else R.mipmap.ic_slow_square_un
            }
        }
        manager.load(drawable).into(imgItem)

        // When the tile has no delegate the stroke colour is not set; otherwise it is yellow only
        // for a selected tile with piles, and white in every other case.
        imgBgItem.delegate?.setStrokeColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                if (item.totalNum > 0 && item.selected) R.color.text_yellow_13 else R.color.white
            )
        )

        // The text and divider colours share the same totalNum test, so an empty type reads as
        // gray throughout.
        txvFree.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.totalNum > 0) R.color.text_black_2 else R.color.text_gray_15
            )
        )
        txvTotal.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.totalNum > 0) R.color.text_gray_2 else R.color.text_gray_15
            )
        )

        txvLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.totalNum > 0) R.color.text_black_2 else R.color.text_gray_15
            )
        )
    }
}
