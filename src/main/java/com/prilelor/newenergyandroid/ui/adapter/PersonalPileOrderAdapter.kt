/*
 * Binds each personal charging-pile order to one row of a list that supports loading more. For
 * every row, convert first styles the row from the current theme, then fills in the time, order
 * code, energy, status, start mode, admin menu and revenue. The status comes from stopReason
 * first, then from chargeStatus read together with the pileState given at construction. setTheme
 * swaps the theme, which only affects rows bound after the swap.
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
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.getDp2px

/**
 * pileState is only consulted for orders with chargeStatus 1; isAdmin only decides whether the row
 * menu is visible.
 */
class PersonalPileOrderAdapter(private var isAdmin: Boolean = false, private var pileState: Int, private var myAppTheme: ParentTheme):
    BaseQuickAdapter<PersonalPileOrder, BaseViewHolder>(R.layout.item_personal_pile_order),LoadMoreModule{

    /**
     * Holds one shadow drawable per adapter position. Entries are never removed, so the map holds
     * one entry for each distinct position that has been bound.
     */
    private val shadowCache: MutableMap<Int, Drawable> = mutableMapOf()

    override fun convert(holder: BaseViewHolder, item: PersonalPileOrder) {
        val content = holder.getView<LinearLayout>(R.id.llOrderItem)
        // Theme id 1 gets a mipmap background and theme text colours. Every other theme gets the
        // cached shadow background and keeps the layout's own text colours.
        if (myAppTheme.id() == 1) {
            content.setBackgroundResource(R.mipmap.item_personal_pile_order)
            holder.setTextColor(R.id.txvOrderTime, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvOrderRevenueLab, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvOrderCodeLab, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvOrderCode, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLengthTitle, myAppTheme.activitySubTextColor(context))
            holder.setTextColor(R.id.txvTimeoutLength, myAppTheme.activityTextColor(context))
            holder.setTextColor(R.id.txvTimeoutCostTitle, myAppTheme.activitySubTextColor(context))
        } else {
            setShadowDrawable(holder, content)
        }

        holder.setText(R.id.txvOrderTime, item.createTime)
        holder.setText(R.id.txvOrderCode, item.orderCode)

        // A null energy value shows "--". Otherwise the formatted number is followed by the kWh
        // unit character.
        if (item.chargeElectric == null) {
            holder.setText(R.id.txvTimeoutCost, "--")
        } else {
            holder.setText(R.id.txvTimeoutCost, context.getString(R.string.label_electricity_format, item.chargeElectric) + "度")
        }

        // An abnormal-end stop reason overrides chargeStatus and leaves the delete action visible.
        // A null stopReason falls through to the chargeStatus branch.
        if (item.stopReason?.contains("异常结束") == true) {
            holder.setText(R.id.txvOrderStatus, "异常结束")
            holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_slow_new)
            holder.setGone(R.id.txvOrderDel, false)
        } else {
            // Only statuses 1, 2 and 3 set the status views. Any other value writes nothing, so
            // those views keep whatever the reused holder last showed.
            when(item.chargeStatus) {
                1 ->{
                    // A pileState of -1 turns an in-progress order into "unknown status". In both
                    // cases deletion stays hidden while the order is running.
                    if (pileState==-1){
                        holder.setText(R.id.txvOrderStatus, "未知状态")
                        holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                        holder.setGone(R.id.txvOrderDel, true)
                    }else{
                        holder.setText(R.id.txvOrderStatus, "进行中")
                        holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                        holder.setGone(R.id.txvOrderDel, true)
                    }
                }
                2 ->{
                    holder.setText(R.id.txvOrderStatus, "已完成")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                    holder.setGone(R.id.txvOrderDel, false)
                }
                3 ->{
                    holder.setText(R.id.txvOrderStatus, "已取消")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    holder.setGone(R.id.txvOrderDel, false)
                }
            }
        }

        // Start way 2 maps to card charging and 7 to scheduled charging. Value 8 and every
        // unlisted value show immediate charging.
        when(item.chargeStartWay){
            2 -> {
                holder.setText(R.id.txvTimeoutLength, "刷卡充电")
            }
            7 -> {
                holder.setText(R.id.txvTimeoutLength, "定时充电")
            }
            8 -> {
                holder.setText(R.id.txvTimeoutLength, "立即充电")
            }
            else -> {
                holder.setText(R.id.txvTimeoutLength, "立即充电")
            }
        }

        holder.setGone(R.id.llOrderMenu, !isAdmin)

        // Only isPersonalShare == 1 shows the share tag and revenue row, with "--" for a null
        // revenue.
        if (item.isPersonalShare == 1) {
            holder.setGone(R.id.txvOrderShare, false)
            holder.setGone(R.id.llOrderRevenue, false)
            if (item.orderRevenue == null) {
                holder.setText(R.id.txvOrderRevenue, "--")
            } else {
                holder.setText(R.id.txvOrderRevenue, context.getString(R.string.label_money_format_2, item.orderRevenue))
            }
        } else {
            holder.setGone(R.id.txvOrderShare, true)
            holder.setGone(R.id.llOrderRevenue, true)
        }
    }

    private fun setShadowDrawable(holder: BaseViewHolder, content: LinearLayout) {
        // The position is read at bind time and used as the cache key. Every entry is built with
        // identical parameters, so the cache only saves rebuilding the drawable.
        val position = holder.bindingAdapterPosition
        // 查找缓存的阴影对象
        var shadowDrawable = shadowCache[position]
        if (shadowDrawable == null) {
            // 创建新的阴影对象并缓存
            shadowDrawable = ShadowDrawable.Builder()
                .setBgColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                .setShapeRadius(getDp2px(1))
                .setShadowColor(Color.parseColor("#0A0C1D42"))
                .setShadowRadius(getDp2px(5))
                .setOffsetX(getDp2px(2))
                .setOffsetY(getDp2px(4))
                .builder()
            shadowCache[position] = shadowDrawable
        }
        ShadowDrawable.setShadowDrawable(content, shadowDrawable)
    }

    fun setTheme(appTheme: AppTheme){
        // The cast throws ClassCastException for any AppTheme that is not a ParentTheme. Rows
        // already on screen keep their old styling until they are bound again.
        myAppTheme = appTheme as ParentTheme
    }

}
