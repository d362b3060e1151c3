/*
 * Binds occupancy orders into list rows built from item_nic_occupy_order, with load-more paging
 * mixed in through LoadMoreModule. Each bind first styles the row container. When the current
 * theme's id is 1 it uses a background image and theme text colours; otherwise it uses a shadow
 * drawable cached per position. It then fills in the time, order code, occupied time, amount and a
 * status label. The status text, its colour and the delete view's visibility depend on the order
 * status and, for status 1, on the pileState given at construction.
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
import com.prilelor.newenergyandroid.model.NicOccupyOrder
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.dp2px

class NicOccupyOrderAdapter(
    private var isAdmin: Boolean = false,
    private var pileState: Int,
    private var myAppTheme: ParentTheme
) :
    BaseQuickAdapter<NicOccupyOrder, BaseViewHolder>(R.layout.item_nic_occupy_order), LoadMoreModule {

    /**
     * Shadow backgrounds keyed by binding adapter position. Each position's drawable is built the
     * first time that position is bound under a theme whose id is not 1, and is reused on later
     * binds, because the map is never cleared.
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()

    override fun convert(holder: BaseViewHolder, item: NicOccupyOrder) {
        val llOrderItem = holder.getView<LinearLayout>(R.id.llOrderItem)
        // Only the id-1 branch sets text colours. The other branch changes nothing but the
        // container background.
        if (myAppTheme.id() == 1) {
            llOrderItem.setBackgroundResource(R.mipmap.item_personal_pile_order)
            holder.setTextColor(R.id.txvOrderTime, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvOrderCodeLab, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvOrderCode, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLengthTitle, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLength, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutCostTitle, myAppTheme.activitySubTextColor(context))
        } else {
            // getOrPut runs the builder block only when this position has no entry yet. Every
            // entry is built from the same colours, radii and offsets below.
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
            setText(R.id.txvOrderTime, item.time)
            setText(R.id.txvOrderCode, item.mainOrderCode)
            // A null occupied time or null amount shows "--". A present amount is formatted
            // through the label_money_format_2 string resource, with actualAmount as its argument.
            if (item.occupyTimeStr == null) {
                setText(R.id.txvTimeoutLength, "--")
            } else {
                setText(R.id.txvTimeoutLength, item.occupyTimeStr)
            }
            if (item.actualAmount == null) {
                setText(R.id.txvTimeoutCost, "--")
            } else {
                setText(R.id.txvTimeoutCost, context.getString(R.string.label_money_format_2,item.actualAmount))
            }
            // For status 1, the label is gray when pileState is -1 and uses the text_pile_slow
            // colour otherwise. Statuses 2, 3 and 4 show the delete view, while status 1 hides it.
            // Any other status value sets neither the status text nor the delete view on this
            // bind.
            when (item.status) {
                1 -> {
                    if (pileState == -1) {
                        setText(R.id.txvOrderStatus, "未知状态")
                        setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                        setGone(R.id.txvOrderDel, true)
                    } else {
                        setText(R.id.txvOrderStatus, "占位中")
                        setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_slow)
                        setGone(R.id.txvOrderDel, true)
                    }
                }
                2 -> {
                    setText(R.id.txvOrderStatus, "待支付")
                    setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_slow)
                    setGone(R.id.txvOrderDel, false)
                }
                3 -> {
                    setText(R.id.txvOrderStatus, "支付中")
                    setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_slow)
                    setGone(R.id.txvOrderDel, false)
                }
                4 -> {
                    setText(R.id.txvOrderStatus, "已完成")
                    setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                    setGone(R.id.txvOrderDel, false)
                }
            }
        }

    }
    /**
     * The cast throws ClassCastException if appTheme is not a ParentTheme. The new theme is read
     * only by rows bound after this call.
     */
    fun setTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
    }
}
