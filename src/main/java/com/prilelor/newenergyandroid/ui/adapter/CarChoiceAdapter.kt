/*
 * Shows cars with brand logo, brand, plate number and a check icon. The selection has two sources:
 * a MyCar held in choiceCar, toggled by updateChoiceCar, and an id string set by
 * updateChoiceCarId. A row is checked when its id matches either one, and each update redraws all
 * rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme

class CarChoiceAdapter(private var myAppTheme: ParentTheme? = DefaultTheme()) :
    BaseQuickAdapter<MyCar, BaseViewHolder>(R.layout.item_car_choice) {

    //选中车辆
    @get:JvmName("choiceCarValue")
    var choiceCar: MyCar? = null

    //获取选中车辆后填充的车辆id
    private var choiceCarId:String? = null

    override fun convert(holder: BaseViewHolder, item: MyCar) {
        // A missing brandUrl falls back to a fixed address, and Glide shows the car drawable while
        // loading and on failure.
        val url = item.brandUrl?:"https://app.example"
        val imv = holder.getView<ImageView>(R.id.imgView)
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.car)
            .error(R.drawable.car)
            .into(imv)

        holder.setText(R.id.txvCarType, item.brand?:"")
        holder.setText(R.id.txvCarNo, item.plateNumber)

        myAppTheme?.apply {
            holder.setTextColor(R.id.txvCarType, activitySubTextColor(context))
            holder.setTextColor(R.id.txvCarNo, activityTextColor(context))
        }

        if(item.id==choiceCar?.id || item.id==choiceCarId){
            holder.getView<ImageView>(R.id.imvChoiceCar).setImageResource(R.drawable.ic_cb_yellow_checked)
        }else{
            holder.getView<ImageView>(R.id.imvChoiceCar).setImageResource(R.drawable.ic_cb_yellow_normal)
        }
    }

    fun updateChoiceCar(car: MyCar?) {
        // Picking the car whose id is already selected clears the selection; choiceCarId is left
        // as it is.
        choiceCar = if (car?.id == choiceCar?.id) {
            null
        } else {
            car
        }

        notifyDataSetChanged()
    }

    /**
     * 更新选中的车辆id
     */
    fun updateChoiceCarId(carId: String) {
        choiceCarId = carId
        notifyDataSetChanged()
    }

    fun getChoiceCarId(): MyCar? {
        // Looks up the stored id in the current data and returns null when no loaded car has that
        // id.
        return data.firstOrNull { choiceCarId == it.id}
    }

    fun getChoiceCar(): MyCar? {
        return choiceCar
    }
}
