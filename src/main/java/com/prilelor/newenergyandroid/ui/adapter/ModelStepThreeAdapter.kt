/*
 * Lists car series for one step of model selection, with title header rows and series rows
 * registered under the ModelMultiple type constants.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CarSeries
import com.prilelor.newenergyandroid.model.ModelMultiple

class ModelStepThreeAdapter(data: List<CarSeries>) :
    BaseMultiItemQuickAdapter<CarSeries, BaseViewHolder>(data.toMutableList()) {

    init {
        addItemType(ModelMultiple.LETTER, R.layout.item_letter)
        addItemType(ModelMultiple.MODEL, R.layout.item_series)
    }

    override fun convert(holder: BaseViewHolder, item: CarSeries) {

        // Branches on the literals 0 and 1, so these must equal the ModelMultiple.LETTER and MODEL
        // values registered above; any other type binds nothing.
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.txvLetter, item.title)
            }
            1 -> {
                holder.setText(R.id.txvCarSeries, item.carDto?.model)
            }
        }
    }
}
