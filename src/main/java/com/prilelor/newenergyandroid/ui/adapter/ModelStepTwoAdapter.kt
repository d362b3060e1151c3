/*
 * Lists car series, each with its endurance mileage.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CarDto

class ModelStepTwoAdapter :
    BaseQuickAdapter<CarDto, BaseViewHolder>(R.layout.item_model_step_two) {

    override fun convert(holder: BaseViewHolder, item: CarDto) {
        holder.setText(R.id.txvCarSeries, item.series)
        // Adds the 公里 unit only when it is missing: 400 becomes 400公里, and 400公里 is shown
        // unchanged.
        holder.setText(
            R.id.txvCarMi,
            if (item.enduranceMileage?.endsWith("公里") == true) item.enduranceMileage else item.enduranceMileage + "公里"
        )
    }
}
