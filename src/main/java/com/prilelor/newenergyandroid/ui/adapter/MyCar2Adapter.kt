/*
 * Binds the user's cars into item_my_car2 rows. Each row loads the brand image with Glide and
 * falls back to a car drawable while loading or on error. It shows the brand plus its series, or a
 * prompt to choose a brand, and the plate in upper case. The status badge comes from belongType
 * for company cars and from identifyStatus otherwise, and identifyStatus also decides whether the
 * apply button is shown. Finally, the badge's right corners depend on whether defaultCar is 0.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

class MyCar2Adapter : BaseQuickAdapter<MyCar, BaseViewHolder>(R.layout.item_my_car2) {

    /**
     * Read once from the application resources when the adapter is created; convert does not read
     * it.
     */
    private val modelClassArray = CustomApplication.inst.resources.getStringArray(R.array.modelClassArray)

    override fun convert(holder: BaseViewHolder, item: MyCar) {
        item.run {
            // When brandUrl is null, a fixed fallback address is requested instead, and both the
            // placeholder and the error image use the car drawable.
            Glide.with(context).load(brandUrl ?: "https://app.sample-host.example")
                .placeholder(R.drawable.car)
                .error(R.drawable.car)
                .into(holder.getView<ImageView>(R.id.imvMyCarCover))
            // A null or empty brand shows the choose-brand label in gray. Otherwise the text is
            // the brand, a space, and the series, which is empty when carModelInfo or its series
            // is null.
            if (brand.isNullOrEmpty()) {
                holder.run {
                    setText(R.id.txvBrand, context.getString(R.string.label_choice_car_brank))
                    setTextColorRes(R.id.txvBrand, R.color.text_gray_2)
                }
            } else {
                holder.run {
                    setText(R.id.txvBrand, "${brand} ${carModelInfo?.series ?: ""}")
                    setTextColorRes(R.id.txvBrand, R.color.text_black_1)
                }
            }
            holder.setText(R.id.txvCarno, plateNumber?.uppercase())
            // The carDefault view is gone exactly when defaultCar equals 0, and visible when it is
            // null or any other value.
            holder.setGone(R.id.carDefault, defaultCar != null && defaultCar == 0)
            val view = holder.getView<RoundTextView>(R.id.carStatus)
            val bt = this.belongType
            // A belongType of 1 or 2 gives the company badge with fixed text and colours and hides
            // the apply button, and identifyStatus is not consulted.
            if (bt in 1..2) {
                view.setText("企业车")
                holder.setTextColorRes(R.id.carStatus, R.color.text_black_2)
                view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_company)
                holder.setGone(R.id.btnApply, true)
            } else {
                // Statuses 1, 4 and 5 keep the apply button visible, and statuses 2 and 3 hide it.
                when (identifyStatus) {
                    1 -> {
                        //1 - 未认证 2 - 审核中 3 - 认证成功 4 - 认证失败 5-已失效
                        view.setText("未认证")
                        holder.setTextColorRes(R.id.carStatus, R.color.text_gray_1)
                        view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_status01)
                        holder.setGone(R.id.btnApply, false)
                    }
                    2 -> {
                        view.setText("审核中")
                        holder.setTextColorRes(R.id.carStatus, R.color.text_yellow_9)
                        view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_status03)
                        holder.setGone(R.id.btnApply, true)

                    }
                    3 -> {
                        view.setText("认证成功")
                        holder.setTextColorRes(R.id.carStatus, R.color.text_green_10)
                        view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_status04)
                        holder.setGone(R.id.btnApply, true)

                    }
                    4 -> {
                        view.setText("认证失败")
                        holder.setTextColorRes(R.id.carStatus, R.color.text_red_7)
                        view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_status02)
                        holder.setGone(R.id.btnApply, false)

                    }
                    5 -> {
                        view.setText("已失效")
                        holder.setTextColorRes(R.id.carStatus, R.color.text_gray_1)
                        view.delegate.backgroundColor = ContextCompat.getColor(context, R.color.car_status01)
                        holder.setGone(R.id.btnApply, false)

                    }
                }
            }
            // Both right corners use the same test. A defaultCar of 0 gives a 100dp radius on the
            // bottom-right and the top-right, while null or 1 leaves both corners square.
            view.delegate.cornerRadius_BR = if (defaultCar == null || defaultCar != 0) 0 else 100.dp2px
            view.delegate.cornerRadius_TR = if (defaultCar != null && defaultCar == 0) 100.dp2px else 0

        }

    }
}
