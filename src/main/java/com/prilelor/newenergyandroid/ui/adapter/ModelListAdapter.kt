/*
 * Shows car brands grouped under letter headers: letter rows print the letter, and model rows load
 * the brand image and name from carDto.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ModelMultiple
import com.prilelor.newenergyandroid.utils.Utils

class ModelListAdapter(data: List<ModelMultiple>) :
    BaseMultiItemQuickAdapter<ModelMultiple, BaseViewHolder>(data.toMutableList()) {

    init {
        addItemType(ModelMultiple.LETTER, R.layout.item_letter)
        addItemType(ModelMultiple.MODEL, R.layout.item_model)
    }

    override fun convert(holder: BaseViewHolder, item: ModelMultiple) {
        when (item.itemType) {
            ModelMultiple.LETTER -> {
                holder.setText(R.id.txvLetter, item.letter)
            }
            ModelMultiple.MODEL -> {
                val imageUrl = holder.getView<ImageView>(R.id.imvModelIcon)
                // The path passes through Utils.encodeUrl twice before Glide loads it, with the
                // car drawable shown while loading and when loading fails; Glide is tied to the
                // application rather than the row's view.
                Glide.with(CustomApplication.inst)
                    .load(Utils.encodeUrl(Utils.encodeUrl(item.carDto?.path)))
                    .placeholder(R.drawable.car)
                    .error(R.drawable.car)
                    .into(imageUrl)
                holder.setText(R.id.txvModelName, item.carDto?.brand)
            }
        }
    }
}
