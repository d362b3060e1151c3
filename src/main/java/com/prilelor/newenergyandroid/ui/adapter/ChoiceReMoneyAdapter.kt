/*
 * Binds TaskItem recharge plans into selectable cards. Each card shows the amount, a coupon line,
 * a badge and a selected or normal background. A single stored layout position marks the selected
 * card. updateSelectMoney, or updateSelectMoneyByItem after looking up the item's data index,
 * changes that position and then redraws every row.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.TaskItem

/**
 *   充值金额选择 适配器
 */
class ChoiceReMoneyAdapter @JvmOverloads constructor(selectIndex: Int = -1) :
    BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_choice_re_money) {

    /**
     * Position of the highlighted card. The init block sets it from the constructor, and the
     * default -1 highlights none.
     */
    private var selectMoneyIndex = -1

    init {
        this.selectMoneyIndex = selectIndex
    }

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        val tvLab: TextView = holder.getView(R.id.txvLab)
        val tvMoney: TextView = holder.getView(R.id.txvMoney)
        val tvCoupons: TextView = holder.getView(R.id.txvCoupons)
        val btnCoupons: RelativeLayout = holder.getView(R.id.btnCoupons)
        val llLayout: RelativeLayout = holder.getView(R.id.llLayout)
        val rlLayout: RelativeLayout = holder.getView(R.id.rlLayout)
        val bgView: View = holder.getView(R.id.bgView)

        // A null maxValue makes this test false, so such items take the amount branch and show an
        // empty amount.
        if (item.maxValue?.contains("自定义") == true) {
            tvLab.visible()
            // INVISIBLE rather than gone keeps the amount area's space, so custom cards keep the
            // same size as amount cards.
            llLayout.visibility = View.INVISIBLE
        } else {
            tvLab.gone()
            llLayout.visible()
            tvMoney.text = item.maxValue
            // Builds the coupon line from couponAmount, which is shown even when the coupons
            // button is hidden.
            tvCoupons.text = "赠${item.couponAmount}元券"
            btnCoupons.visibility =
                if (item.taskCouponInfoList.isNullOrEmpty() || item.taskCouponInfoList.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
        // Visibility of the badge depends only on recommend. Its label and background depend only
        // on planNo, so a visible badge shows the recommended look only when planNo is "1".
        holder.setVisible(R.id.imvHot, item.recommend == "1")
        holder.setText(R.id.imvHot, if (item.planNo == "1") "推荐" else "新人")
        holder.setBackgroundResource(R.id.imvHot,
            if (item.planNo == "1") R.mipmap.icon_money_hot else R.mipmap.icon_money_new)

        // Every styled view is set in both branches so recycled cards never keep an earlier
        // selected look.
        if (selectMoneyIndex == holder.layoutPosition) {
            holder.setTextColor(R.id.txvUnit,
                ContextCompat.getColor(context, R.color.text_yellow_12))
            holder.setTextColor(R.id.txvMoney,
                ContextCompat.getColor(context, R.color.text_yellow_12))
            holder.setTextColor(R.id.txvLab,
                ContextCompat.getColor(context, R.color.text_yellow_12))
            rlLayout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_money_selected)
            bgView.visible()
        } else {
            holder.setTextColor(R.id.txvUnit,
                ContextCompat.getColor(context, R.color.text_black_4))
            holder.setTextColor(R.id.txvMoney,
                ContextCompat.getColor(context, R.color.text_black_4))
            holder.setTextColor(R.id.txvLab,
                ContextCompat.getColor(context, R.color.text_black_4))
            rlLayout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_money_normal)
            bgView.gone()
        }
    }

    /**
     * 更改选中状态
     *
     * @param index 选中位置
     */
    fun updateSelectMoney(index: Int) {
        selectMoneyIndex = index
        notifyDataSetChanged()
    }

    /**
     * 更改选中状态
     *
     * @param item item
     */
    fun updateSelectMoneyByItem(item: TaskItem?) {
        // The position comes from the adapter's data list lookup, and a null or absent item gives
        // -1, which clears the highlight.
        selectMoneyIndex = getItemPosition(item)
        notifyDataSetChanged()
    }

    /**
     * 获取被选中的索引
     *
     * @return 被选中的索引
     */
    fun selectIndex(): Int {
        return selectMoneyIndex
    }

}
