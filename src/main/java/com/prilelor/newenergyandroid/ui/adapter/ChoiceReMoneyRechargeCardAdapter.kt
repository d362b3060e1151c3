/*
 * Binds each recharge-amount row from a TaskItem and highlights at most one row: the one whose
 * layout position equals the stored selection index. Every bind sets the coupon badge, the tag,
 * and either the selected or the normal styling. Callers change the selection with
 * updateSelectMoney or updateSelectMoneyByItem, and both rebind the whole list.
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
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.TaskItem

/**
 * The default of -1 matches no row, so nothing is highlighted until a selection is made.
 */
class ChoiceReMoneyRechargeCardAdapter @JvmOverloads constructor(
    private var selectMoneyIndex: Int = -1,
) : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_choice_re_money_recharge_card) {

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        holder.apply {
            item.run {
                val txvMoney = holder.getView<TextView>(R.id.txvMoney)
                val txvCoupons =
                    holder.getView<TextView>(R.id.txvCoupons)
                val btnCoupons =
                    holder.getView<RelativeLayout>(R.id.btnCoupons)
                val rlLayout =
                    holder.getView<RelativeLayout>(R.id.rlLayout)
                val bgView = holder.getView<View>(R.id.bgView)

                // The badge is hidden with INVISIBLE rather than GONE, so it keeps its space
                // whether or not a coupon is offered.
                if (couponAmount.isNullOrEmpty()) {
                    btnCoupons.visibility = View.INVISIBLE
                } else {
                    if (couponAmount.toDouble() > 0.0) {
                        btnCoupons.visibility = View.VISIBLE
                        // Only rewardType "1" and "2" set the badge text. "1" adds a red right
                        // arrow, and "2" clears the drawable by passing 0.
                        when (rewardType) {
                            "1" -> {
                                txvCoupons.text = "赠${item.couponAmount}元券"
                                txvCoupons.toDrawableRight(R.drawable.arrow_right_red)
                            }
                            "2" -> {
                                txvCoupons.text = "赠${item.couponAmount}元"
                                txvCoupons.toDrawableRight(0)
                            }
                        }
                    } else {
                        btnCoupons.visibility = View.INVISIBLE
                    }
                }
                txvMoney.text = item.maxValue

                // The tag's visibility follows recommend, but its text and background follow
                // planNo: "1" gives the recommended label and hot icon, and any other value gives
                // the new-user ones.
                setVisible(R.id.imvHot, recommend == "1")
                setText(
                    R.id.imvHot,
                    if (planNo == "1") "推荐" else  "新人"
                )
                setBackgroundResource(
                    R.id.imvHot,
                    if (planNo == "1") R.mipmap.icon_money_hot else  R.mipmap.icon_money_new
                )

                // The highlight is tied to a position, not to an item, so after inserts or
                // removals the index has to be updated.
                if (selectMoneyIndex == holder.layoutPosition) {
                    setTextColor(
                        R.id.txvUnit,
                        ContextCompat.getColor(context, R.color.text_yellow_12)
                    )
                    setTextColor(
                        R.id.txvMoney,
                        ContextCompat.getColor(context, R.color.text_yellow_12)
                    )
                    setTextColor(
                        R.id.txvLab,
                        ContextCompat.getColor(context, R.color.text_yellow_12)
                    )
                    rlLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_money_selected)
                    bgView.visible()
                } else {
                    setTextColor(
                        R.id.txvUnit,
                        ContextCompat.getColor(context, R.color.text_black_4)
                    )
                    setTextColor(
                        R.id.txvMoney,
                        ContextCompat.getColor(context, R.color.text_black_4)
                    )
                    setTextColor(
                        R.id.txvLab,
                        ContextCompat.getColor(context, R.color.text_black_4)
                    )
                    rlLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_money_normal)
                    bgView.gone()
                }
            }
        }
    }

    fun updateSelectMoney(index: Int) {
        selectMoneyIndex = index
        // A full rebind also redraws the previously selected row in the normal style.
        notifyDataSetChanged()
    }

    fun selectIndex(): Int {
        return selectMoneyIndex
    }

    fun updateSelectMoneyByItem(item: TaskItem) {
        // If getItemPosition reports -1, no row matches and every row draws unselected.
        selectMoneyIndex = getItemPosition(item)
        notifyDataSetChanged()
    }

}
