/*
 * Binds coupon rows for selection. Each row shows the face value (fixed amount or discount), usage
 * text, an expiry countdown or validity range, deduction totals, a numbered rule list and a check
 * icon. One piece of shared state, showLimitIndex with isShowLimit, decides which single row has
 * its rule list expanded; updateShowLimit toggles it and rebinds everything. The shadow background
 * is cached per adapter position, and the expiry countdown is measured from a date taken once,
 * when the adapter is created.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px

class ChooseCouponAdapter :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_choose_coupon) {

    /**
     * isShowLimit only has meaning together with showLimitIndex: a row is expanded when both its
     * position matches and this flag is true.
     */
    private var isShowLimit = false
    private var showLimitIndex = -1
    /**
     * This date is fixed at construction, so every row's countdown is measured against the same
     * day.
     */
    private var todayDate = Timestamp.timeStamp2Date(System.currentTimeMillis(), "yyyy.MM.dd")

    // 按位置缓存阴影背景
    private val shadowCache = mutableMapOf<Int, Drawable>()


    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        item.apply {
            val rlRootItem = holder.getView<RelativeLayout>(R.id.rlRootItem)
            // Every cached drawable has the same configuration, so the cache only avoids
            // rebuilding one per bind. The key is the position, not the item.
            val shadowDrawable = shadowCache.getOrPut(holder.bindingAdapterPosition) {
                ShadowDrawable.Builder()
                    .setBgColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                    .setShapeRadius(15.dp2px)
                    .setShadowColor(Color.parseColor("#0A666666"))
                    .setShadowRadius(1.dp2px)
                    .setOffsetX(1.dp2px)
                    .setOffsetY(2.dp2px)
                    .builder()
            }
            ShadowDrawable.setShadowDrawable(rlRootItem, shadowDrawable)
            when (aucType) {
                // For fixed-amount coupons, the span runs from index 1 to the end, enlarging the
                // number by 1.5x while the leading ¥ stays at normal size. For example, if the
                // amount formats as "20", content is "¥20" and characters 1 to 3 are scaled.
                1 -> {
                    val content =
                        "¥" + Utils.replaceDoubleZero(aucDeductAmount)
                    val string = SpannableString(content)
                    string.setSpan(
                        RelativeSizeSpan(1.5f),
                        1,
                        content.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(
                        R.id.txvMoneyAccount,
                        string
                    )

                    // A null or zero threshold shows the no-threshold label. Any other value shows
                    // the spend-X-to-use wording.
                    if (aucThresholdAmount == null || aucThresholdAmount == 0.0) {
                        holder.setText(
                            R.id.txvCouponMode,
                            "无门槛"
                        )
                    } else {
                        holder.setText(
                            R.id.txvCouponMode,
                            "满" + Utils.replaceDoubleZero(aucThresholdAmount) + "元可用"
                        )
                    }
                }
                2 -> {
                    // isCheck is the fractional part of the discount. For example, 8.0 gives 0.0
                    // and the text "8折", while 8.5 gives 0.5 and goes through "%.1f" to "8.5折".
                    val isCheck = if (aucDiscount != null) {
                        aucDiscount?.minus(aucDiscount?.toInt() ?: 0)
                    } else null

                    val content = if (isCheck == 0.0) {
                        aucDiscount?.toInt().toString() + "折"
                    } else {
                        val doubleFormat = String.format("%.1f", aucDiscount)
                        "$doubleFormat" + "折"
                    }
                    val string = SpannableString(content)
                    // The span stops at length - 1, so the number is enlarged but the trailing 折
                    // is not.
                    string.setSpan(
                        RelativeSizeSpan(1.5f),
                        0,
                        content.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(
                        R.id.txvMoneyAccount,
                        string
                    )
                    holder.setText(
                        R.id.txvCouponMode,
                        "最高抵扣" + Utils.replaceDoubleZero(aucMaxDiscountAmount) + "元"
                    )
                }
            }

            holder.setText(
                R.id.txvCouponUsage,
                couponUsage
            )
            holder.setText(
                R.id.txvValidTime,
                "$aucValidStartTime~$aucValidEndTime"
            )
            holder.setTextColor(
                R.id.txvCouponUsage,
                ContextCompat.getColor(context, R.color.text_black_4)
            )
            holder.setTextColor(
                R.id.txvValidTime,
                ContextCompat.getColor(context, R.color.text_gray_1)
            )
            holder.setTextColor(
                R.id.txvFrom,
                ContextCompat.getColor(context, R.color.text_gray_1)
            )
            holder.setTextColor(
                R.id.txvMoneyAccount,
                ContextCompat.getColor(context, R.color.text_red_7)
            )
            holder.setTextColor(
                R.id.txvCouponMode,
                ContextCompat.getColor(context, R.color.text_red_7)
            )

            // A null end time makes toDay null, which falls to the else branch and shows the plain
            // validity range.
            val toDay = aucValidEndTime?.let {
                Timestamp.betweenDays(todayDate, it, "yyyy.MM.dd")
            }
            // For 0 to 3 days remaining, a countdown label replaces the validity range. Any other
            // result, including negative values, shows the range and hides the label.
            when (toDay) {
                0L -> {
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setText(R.id.txvTodayOver, "今天过期")
                    holder.setGone(R.id.txvValidTime, true)
                }
                1L -> {
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setText(R.id.txvTodayOver, "明天过期")
                    holder.setGone(R.id.txvValidTime, true)
                }
                2L -> {
                    holder.setText(R.id.txvTodayOver, "后天过期")
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setGone(R.id.txvValidTime, true)
                }
                3L -> {
                    holder.setText(R.id.txvTodayOver, "3天后过期")
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setGone(R.id.txvValidTime, true)
                }
                else -> {
                    holder.setGone(R.id.txvValidTime, false)
                    val txvTodayOver = holder.getView<View>(R.id.txvTodayOver)
                    txvTodayOver.gone()
                }
            }

            // A value of 1 shows the multi-deduction label and the totals block and hides the
            // divider line. Every other value does the reverse.
            when (aucIsDeductMany) {
                1 -> {
                    holder.setVisible(R.id.txvIsDeductMany, true)
                    holder.setGone(R.id.lineCoupon, true)
                    holder.setVisible(R.id.llIsDeductMany, true)
                }
                else -> {
                    holder.setGone(R.id.txvIsDeductMany, true)
                    holder.setVisible(R.id.lineCoupon, true)
                    holder.setGone(R.id.llIsDeductMany, true)
                }
            }

            //getType为12时显示plus标识
            holder.setImageResource(R.id.imvCouponPlusLogo, R.drawable.plus_logo_coupon)
            // The plus logo is shown only when getType is 12. In that case the type label below
            // drops its left padding.
            holder.setGone(
                R.id.imvCouponPlusLogo,
                this.getType != 12
            )

            holder.setText(
                R.id.txvCouponTypeName,
                Utils.getCouponTypeStrNew(
                    couponType,
                    couponGetType ?: "",
                    !aucUseTimeLimit.isNullOrEmpty()
                )
            )

            val label = holder.getView<TextView>(R.id.txvCouponTypeName)
            if (getType == 12) {
                label.setPadding(0, 0, 8.dp2px, 0)
            } else {
                label.setPadding(8.dp2px, 0, 8.dp2px, 0)
            }

            val hasDeductAmount = "已抵扣：${this.hasDeductAmount}元"
            val discount = SpannableString(hasDeductAmount)
            // The span starts after the 4-character prefix "已抵扣：" and stops before the trailing 元,
            // so only the amount is red. For example, "已抵扣：5元" has length 6, so the span 4..5
            // colors "5".
            discount.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.text_red_7
                    )
                ), 4, discount.length - 1,
                0
            )
            holder.setText(R.id.txvHasDeductAmount, discount)

            val availableAmount = "剩余可抵扣：${aucAvailableAmount}元"
            val available = SpannableString(availableAmount)
            // The same rule applies with the 6-character prefix "剩余可抵扣：": only the amount between
            // it and the trailing 元 is colored.
            available.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.text_red_7
                    )
                ), 6, available.length - 1,
                0
            )
            holder.setText(R.id.txvAvailableAmount, available)

            val limitStr = StringBuffer()
            if (!couponRuleItemDTOList.isNullOrEmpty()) {
                // Rules are numbered from 1 and joined with newlines, with none after the last.
                // For example, two rules give "1.a\n2.b".
                couponRuleItemDTOList!!.forEachIndexed { index, couponRuleItemDTO ->
                    limitStr.append("${index + 1}.${couponRuleItemDTO.ruleItemContent}")
                    if (index != couponRuleItemDTOList!!.size - 1) {
                        limitStr.append("\n")
                    }
                }
                holder.setText(R.id.txvCouponLimit, limitStr.toString())
                if (limitStr.isNotEmpty()) {
                    holder.setVisible(R.id.txvCouponLimit, true)
                    holder.setVisible(R.id.imvLimitArrow, true)
                } else {
                    holder.setGone(R.id.txvCouponLimit, true)
                    holder.setGone(R.id.imvLimitArrow, true)
                }
            } else {
                holder.setGone(R.id.txvCouponLimit, true)
                holder.setGone(R.id.imvLimitArrow, true)
            }

            val imvArrow = holder.getView<TextView>(R.id.imvLimitArrow)
            // This block runs after the rule-list visibility above and overrides it for
            // txvCouponLimit. The text is visible only on the expanded row, which gets an up
            // arrow; every other row is collapsed with a down arrow.
            if (showLimitIndex == holder.bindingAdapterPosition) {
                if (isShowLimit) {
                    imvArrow.toDrawableRight(R.drawable.arrow_up)
                    holder.setVisible(R.id.txvCouponLimit, true)
                } else {
                    imvArrow.toDrawableRight(R.drawable.arrow_down)
                    holder.setGone(R.id.txvCouponLimit, true)
                }
            } else {
                imvArrow.toDrawableRight(R.drawable.arrow_down)
                holder.setGone(R.id.txvCouponLimit, true)
            }

            // A null or false selected value both show the unchecked icon.
            holder.getView<ImageView>(R.id.imvChoiceInvoice).setImageResource(
                if (selected == true) R.drawable.ic_cb_yellow_checked else R.drawable.ic_cb_yellow_normal
            )
        }
    }

    /**
     * Tapping the already expanded row collapses it, and any other tap expands the tapped row. For
     * example, if row 2 is expanded, tapping 2 collapses it and tapping 3 expands 3. Because only
     * one index is stored, the previous row collapses on rebind.
     */
    fun updateShowLimit(position: Int) {
        isShowLimit = if (isShowLimit) {
            if (showLimitIndex == position) {
                false
            } else {
                true
            }
        } else {
            true
        }
        showLimitIndex = position
        notifyDataSetChanged()
    }
}
