/*
 * Binds offline charging orders into rows from the item_personal_pile_order layout. Each row
 * container is styled by the same theme check as the occupancy adapter: a background image and
 * theme text colours when the theme's id is 1, otherwise a shadow drawable cached per position.
 * The order-number and menu sections are hidden on every bind. The time-length and cost views are
 * reused to show how charging was started and how much energy was delivered.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.dp2px

class NicOfflineOrderAdapter(
    private var myAppTheme: ParentTheme
) :
    BaseQuickAdapter<NicOfflineOrder, BaseViewHolder>(R.layout.item_personal_pile_order) {

    /**
     * Shadow drawables keyed by binding adapter position. They are filled lazily by getOrPut in
     * convert and never cleared.
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()

    override fun convert(holder: BaseViewHolder, item: NicOfflineOrder) {
        val llOrderItem = holder.getView<LinearLayout>(R.id.llOrderItem)
        if (myAppTheme.id() == 1) {
            llOrderItem.setBackgroundResource(R.mipmap.item_personal_pile_order)
            holder.setTextColor(R.id.txvOrderTime, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvOrderRevenueLab, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvOrderRevenue, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvOrderCodeLab, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvOrderCode, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLengthTitle, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLength, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutCostTitle, myAppTheme.activitySubTextColor(context))
        } else {
            val cacheShadow = shadowCache.getOrPut(holder.bindingAdapterPosition) {
                val ctx = holder.itemView.context

                //热区阴影
                val shadowColor = Color.parseColor("#0A0C1D42")
                val bgColor = ContextCompat.getColor(ctx, R.color.white)
                val cornerR = 1.dp2px
                val shadowR = 5.dp2px
                val offsetX = 2.dp2px
                val offsetY = 4.dp2px

                ShadowDrawable.Builder()
                    .setBgColor(bgColor)
                    .setShapeRadius(cornerR)
                    .setShadowColor(shadowColor)
                    .setShadowRadius(shadowR)
                    .setOffsetX(offsetX)
                    .setOffsetY(offsetY)
                    .builder()
            }
            ShadowDrawable.setShadowDrawable(llOrderItem, cacheShadow)
        }
        holder.run {
            setGone(R.id.llOrderNo, true)
            setGone(R.id.llOrderMenu, true)
            setText(R.id.txvOrderTime, item.startTime)
            // startWay 2 and 7 each get their own label. 8 and every other value share the same
            // label.
            when (item.startWay) {
                2 -> setText(R.id.txvTimeoutLength, "刷卡充电")
                7 -> setText(R.id.txvTimeoutLength, "定时充电")
                8 -> setText(R.id.txvTimeoutLength, "立即充电")
                else -> setText(R.id.txvTimeoutLength, "立即充电")
            }
            // Energy is shown with three decimals and a unit suffix; for example, a realElectric
            // of 12.5 gives "12.500度".
            setText(R.id.txvTimeoutCost, String.format("%.3f", item.realElectric) + "度")
            // A finishCause of 2 or less counts as a normal finish and uses the text_pile_fast
            // colour. Anything higher is shown as an abnormal end in the text_pile_slow_new
            // colour.
            if (item.finishCause <= 2) {
                setText(R.id.txvOrderStatus, "已完成")
                setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
            } else {
                setText(R.id.txvOrderStatus, "异常结束")
                setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_slow_new)
            }
        }

    }

    /**
     * The cast throws ClassCastException for an AppTheme that is not a ParentTheme. Only rows
     * bound after this call use the new theme.
     */
    fun setTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
    }
}
