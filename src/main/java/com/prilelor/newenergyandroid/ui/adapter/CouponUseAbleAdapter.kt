/*
 * Binds coupon records into a recycler list, and the single status value given at construction
 * decides the colours, the stamp, the closed marker and the expiry labels for every row. convert
 * fills each row in a fixed order: shadow background, amount and threshold text by coupon kind,
 * status colours, expiry countdown, numbered rule list, cumulative-deduction box, tag styling, and
 * last the expand/collapse state of the rule list. That last step reads isShowLimit and
 * showLimitIndex, which only updateShowLimit changes, and it overrides the rule-list visibility
 * set earlier in convert. The shadow cache and todayDate are shared by every row this adapter
 * instance binds.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

/**
 * 优惠券可用通用adapter
 */
open class CouponUseAbleAdapter(
    private var status: Int,    //0 可用   1已使用   2已过期   3未开始生效
    private var showCheck: Boolean? = false,
    layoutResId: Int = R.layout.item_coupon_use_able
) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * True while the row at showLimitIndex has its rule list expanded; only the final block of
     * convert reads it.
     */
    private var isShowLimit = false
    /**
     * Adapter position of the row last passed to updateShowLimit; the starting -1 matches no row,
     * so every row starts collapsed.
     */
    private var showLimitIndex = -1
    /**
     * Today's date as "yyyy.MM.dd", taken once when the adapter is created and reused for every
     * expiry countdown, so an adapter kept past midnight still counts from the earlier day.
     */
    private var todayDate = Timestamp.timeStamp2Date(System.currentTimeMillis(), "yyyy.MM.dd")

    //缓存Shadow Drawable, 避免重复创建
    private val shadowCache = mutableMapOf<Int, Drawable>()

    /**
     * Runs on every bind of a recycled holder, so a view that a branch below does not set keeps
     * whatever the previous item left on it; a new branch must set everything it relies on.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CouponItem) {

        // Root layout that receives the shadow; the cache below is keyed by
        // bindingAdapterPosition, so each position gets one drawable, all built with the same
        // settings, and reuses it on later binds.
        val rlRootItem = holder.getView<RelativeLayout>(R.id.rlRootItem)

        //获取当前的 position
        val position = holder.bindingAdapterPosition

        //判断是否已经缓存了该 position 位置的 Shadow Drawable
        val shadowDrawable = shadowCache.getOrPut(position) {
            // 如果缓存中不存在，创建新的 Shadow Drawable
            ShadowDrawable.Builder()
                .setBgColor(ContextCompat.getColor(holder.itemView.context, R.color.white)) // 设置背景颜色
                .setShapeRadius(15.dp2px) // 设置阴影形状的圆角半径，单位为像素
                .setShadowColor(Color.parseColor("#0A666666")) // 设置阴影颜色
                .setShadowRadius(1.dp2px) // 设置阴影半径，单位为像素
                .setOffsetX(1.dp2px) // 设置阴影在 X 方向的偏移量，单位为像素
                .setOffsetY(2.dp2px) // 设置阴影在 Y 方向的偏移量，单位为像素
                .builder() // 构建并生成最终的 ShadowDrawable
        }

        // 为当前的视图设置阴影背景
        ShadowDrawable.setShadowDrawable(rlRootItem, shadowDrawable)

        //优惠券
        when (item.aucType) {
            //减免券
            1 -> {
                // Deduction coupon: the span starts at index 1 so only the text after "¥" is
                // enlarged 1.5 times and the currency sign stays normal size.
                val exStr = "¥" + Utils.replaceDoubleZero(item.aucDeductAmount)
                val spannableString = SpannableString(exStr)
                spannableString.setSpan(RelativeSizeSpan(1.5f), 1, exStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.txvMoneyAccount, spannableString) //金额抵扣
                // A null or zero threshold is shown as "无门槛"; any other value becomes the "满…元可用"
                // line.
                if (item.aucThresholdAmount == null || item.aucThresholdAmount == 0.0) {
                    holder.setText(R.id.txvCouponMode, "无门槛")
                } else {
                    holder.setText(R.id.txvCouponMode, "满" + Utils.replaceDoubleZero(item.aucThresholdAmount) + "元可用")
                }
            }
            //折扣券
            2 -> {
                //判断折扣券是否有小数点
                val countLength = item.aucDiscount?.let { it - (item.aucDiscount?.toInt() ?: 0) } == 0.0
                // countLength is true only when the discount has no fractional part, so 8.0 gives
                // "8折" and 8.5 goes through the one-decimal format to "8.5折".
                val exStr =
                    if (countLength) "${item.aucDiscount?.toInt()}折" else String.format("%.1f", item.aucDiscount) + "折"
                val spannableString = SpannableString(exStr)
                // The span ends one character early so the trailing "折" stays normal size; for
                // "8.5折" indices 0 to 2 are enlarged.
                spannableString.setSpan(RelativeSizeSpan(1.5f), 0, exStr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.txvMoneyAccount, spannableString) //金额抵扣
                // Discount coupons show the cap on the deducted amount in the mode line instead of
                // a threshold.
                holder.setText(R.id.txvCouponMode, "最高抵扣" + Utils.replaceDoubleZero(item.aucMaxDiscountAmount) + "元") //金额抵扣
            }
        }

        holder.setText(R.id.txvCouponUsage, item.couponUsage)                             //优惠券使用说明
        // Full validity range; the countdown step below hides it again when the end date is 0 to 3
        // days away.
        holder.setText(R.id.txvValidTime, "${item.aucValidStartTime}~${item.aucValidEndTime}")  //有效时间

        // Statuses 0 and 3 share the active palette, 1 and 2 turn grey and show a used or expired
        // stamp, and 4 turns grey with the stamp hidden; any other status leaves the colours as
        // they were.
        when (status) {
            //可用优惠券列表
            0 -> {
                holder.setTextColor(R.id.txvCouponUsage, ContextCompat.getColor(context, R.color.text_black_4))
                holder.setTextColor(R.id.txvValidTime, ContextCompat.getColor(context, R.color.text_gray_1))
                holder.setTextColor(R.id.txvFrom, ContextCompat.getColor(context, R.color.text_gray_1))
                holder.setTextColor(R.id.txvMoneyAccount, ContextCompat.getColor(context, R.color.text_red_7))
                holder.setTextColor(R.id.txvCouponMode, ContextCompat.getColor(context, R.color.text_red_7))
            }
            //已使用优惠券列表
            1 -> {
                holder.setTextColor(R.id.txvCouponUsage, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvValidTime, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvFrom, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvMoneyAccount, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvCouponMode, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setVisible(R.id.txvCouponFlag, true)
                holder.setImageResource(R.id.txvCouponFlag, R.drawable.ic_coupon_used)
            }
            //已过期优惠券列表
            2 -> {
                holder.setTextColor(R.id.txvCouponUsage, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvValidTime, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvFrom, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvMoneyAccount, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvCouponMode, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setVisible(R.id.txvCouponFlag, true)
                holder.setImageResource(R.id.txvCouponFlag, R.drawable.ic_coupon_overtime)
            }
            //未生效优惠券列表
            3 -> {
                holder.setTextColor(R.id.txvCouponUsage, ContextCompat.getColor(context, R.color.text_black_4))
                holder.setTextColor(R.id.txvValidTime, ContextCompat.getColor(context, R.color.text_gray_1))
                holder.setTextColor(R.id.txvFrom, ContextCompat.getColor(context, R.color.text_gray_1))
                holder.setTextColor(R.id.txvMoneyAccount, ContextCompat.getColor(context, R.color.text_red_7))
                holder.setTextColor(R.id.txvCouponMode, ContextCompat.getColor(context, R.color.text_red_7))
            }
            //删除的已使用优惠券列表
            4 -> {
                holder.setTextColor(R.id.txvCouponUsage, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvValidTime, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvFrom, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvMoneyAccount, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setTextColor(R.id.txvCouponMode, ContextCompat.getColor(context, R.color.text_gray_2))
                // The stamp is hidden for this status even though its image is still set.
                holder.setVisible(R.id.txvCouponFlag, false)
                holder.setImageResource(R.id.txvCouponFlag, R.drawable.ic_coupon_used)
            }
        }

        val useStatus = item.aucUsedStatus
        // llClosed appears only for available-list items whose aucUsedStatus is 4; statuses 1 and
        // 2 leave its visibility as it was, and every other status hides it.
        if (status == 0 && useStatus == 4) {
            holder.setGone(R.id.llClosed, false)
        } else if (status !in 1..2) {
            holder.setGone(R.id.llClosed, true)
        }

        // Status 4 always shows the full range and never the countdown label.
        if (status == 4) {
            holder.setGone(R.id.txvValidTime, false)
            holder.getView<View>(R.id.txvTodayOver).gone()
        } else {
            // Day count from Timestamp.betweenDays between todayDate and the end date, both read
            // as "yyyy.MM.dd"; a null end date makes days null.
            val days = item.aucValidEndTime?.let { Timestamp.betweenDays(todayDate, it, "yyyy.MM.dd") }
            // Counts 0 to 3 replace the range with a short label, for example 1 gives "明天过期"; any
            // other count, including negatives and null, shows the range and hides the label.
            when (days) {
                0L -> {
                    holder.setGone(R.id.txvValidTime, true)
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setText(R.id.txvTodayOver, "今天过期")
                }
                1L -> {
                    holder.setGone(R.id.txvValidTime, true)
                    holder.setGone(R.id.txvTodayOver, false)
                    holder.setText(R.id.txvTodayOver, "明天过期")
                }
                2L -> {
                    holder.setGone(R.id.txvValidTime, true)
                    holder.setText(R.id.txvTodayOver, "后天过期")
                    holder.setGone(R.id.txvTodayOver, false)
                }
                3L -> {
                    holder.setGone(R.id.txvValidTime, true)
                    holder.setText(R.id.txvTodayOver, "3天后过期")
                    holder.setGone(R.id.txvTodayOver, false)
                }
                else -> {
                    holder.setGone(R.id.txvValidTime, false)
                    holder.getView<View>(R.id.txvTodayOver).gone()
                }
            }
        }

        //优惠券使用限制信息
        val couponRuleItemDTOList = item.couponRuleItemDTOList
        // A null or empty rule list hides both the rule text and its arrow.
        if (couponRuleItemDTOList == null || couponRuleItemDTOList.isEmpty()) {
            holder.setGone(R.id.txvCouponLimit, true)
            holder.setGone(R.id.imvLimitArrow, true)
        } else {
            var textArr: String
            var count = 0
            val buffer: StringBuffer = StringBuffer()
            // Builds text such as "1.first\n2.second": rules are numbered from 1, with a newline
            // between rules but none after the last.
            couponRuleItemDTOList.forEach {
                count++
                textArr = "$count.${it.ruleItemContent}"
                buffer.append(textArr)
                if (count != couponRuleItemDTOList.size)
                    buffer.append("\n")
            }
            holder.setText(R.id.txvCouponLimit, buffer.toString())
            // Only the arrow's visibility from this block lasts; the expand step at the end of
            // convert shows or hides txvCouponLimit again.
            if (buffer.isNotEmpty()) {
                holder.setVisible(R.id.txvCouponLimit, true)
                holder.setVisible(R.id.imvLimitArrow, true)
            } else {
                holder.setGone(R.id.txvCouponLimit, true)
                holder.setGone(R.id.imvLimitArrow, true)
            }
        }

        /**
         * 是否可以累计抵扣
         * aucIsDeductMany   1.可累计抵扣   0.不可累计抵扣
         */
        if (1 == item.aucIsDeductMany) {
            // Cumulative coupons show the badge and the deduction box in place of the divider
            // line; any other aucIsDeductMany value shows the divider and removes both.
            holder.setVisible(R.id.txvIsDeductMany, true)
            holder.setGone(R.id.lineCoupon, true)
            holder.setVisible(R.id.llIsDeductMany, true)
        } else {
            holder.setGone(R.id.txvIsDeductMany, true)
            holder.setVisible(R.id.lineCoupon, true)
            holder.setGone(R.id.llIsDeductMany, true)
        }


        // Second status switch styles the countdown label, the tag gradient, the plus logo and the
        // deduction box: statuses 0 and 3 get the active colours, every other status the grey set.
        val rlCouponTag = holder.getView<RoundLinearLayout>(R.id.rlCouponTypeTag)
        val todayOverView = holder.getView<RoundTextView>(R.id.txvTodayOver)
        when (status) {
            //可使用
            0, 3 -> {
                todayOverView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_yellow_12))
                todayOverView.setTextColor(ContextCompat.getColor(context, R.color.text_red_7))

                rlCouponTag.delegate.setGradientDrawable(
                    Color.parseColor("#FCD632"),
                    Color.parseColor("#F7D553"),
                    "LEFT_RIGHT"
                )
                holder.setImageResource(R.id.imvCouponPlusLogo, R.drawable.plus_logo_coupon)
                // The plus logo shows only when getType is 12.
                holder.setGone(R.id.imvCouponPlusLogo, item.getType != 12) //12 是plus券
                var couponGetType = item.couponGetType ?: ""
                val couponTypeStrNew = Utils.getCouponTypeStrNew(
                    item.couponType,
                    couponGetType,
                    !item.aucUseTimeLimit.isNullOrEmpty()
                )
                holder.setText(
                    R.id.txvCouponTypeName,
                    couponTypeStrNew
                ) //优惠券类型
                holder.setTextColorRes(R.id.txvCouponTypeName, R.color.text_black_4)
                val txvCouponTypeName = holder.getView<TextView>(R.id.txvCouponTypeName)
                // When the plus logo is present the type name drops its left padding.
                if (item.getType == 12) {
                    txvCouponTypeName.setPadding(0, 0, 8.dp2px, 0)
                } else {
                    txvCouponTypeName.setPadding(8.dp2px, 0, 8.dp2px, 0)
                }
                val aucUsedStatus = item.aucUsedStatus
                // The same condition that shows llClosed hides the type tag.
                if (status == 0 && aucUsedStatus == 4) {
                    holder.setGone(R.id.rlCouponTypeTag, true)
                }else{
                    holder.setGone(R.id.rlCouponTypeTag, false)
                }
                holder.setBackgroundColor(R.id.llIsDeductMany, ContextCompat.getColor(context, R.color.bg_gray_12))
                val txvIsDeductMany =  holder.getView<RoundTextView>(R.id.txvIsDeductMany)
                txvIsDeductMany.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_green_10))
                txvIsDeductMany.setTextColor(ContextCompat.getColor(context, R.color.text_green_10))

                holder.setTextColor(R.id.txvHasDeductAmount, ContextCompat.getColor(context, R.color.text_gray_1))
                holder.setTextColor(R.id.txvAvailableAmount, ContextCompat.getColor(context, R.color.text_gray_1))

                // "已抵扣：" is 4 characters long, so the span from 4 to length-1 colours only the
                // amount red and leaves "元"; for example, amount 5.0 gives "已抵扣：5.0元" with "5.0"
                // at indices 4 to 6.
                val hasDeductAmount = SpannableString("已抵扣：${item.hasDeductAmount}元")
                hasDeductAmount.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_red_7)),
                    4,
                    hasDeductAmount.length - 1, 0
                )
                holder.setText(R.id.txvHasDeductAmount,hasDeductAmount)

                // "剩余可抵扣：" is 6 characters long, hence the start index 6.
                val availableAmount = SpannableString("剩余可抵扣：${item.aucAvailableAmount}元")
                availableAmount.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_red_7)),
                    6,
                    availableAmount.length - 1, 0
                )
                holder.setText(R.id.txvAvailableAmount, availableAmount)
            }

            else -> {
                // Inactive statuses use the same structure with grey colours and 10dp padding, and
                // show the amounts as plain grey text without spans.
                todayOverView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_2))
                todayOverView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_2))

                rlCouponTag.delegate.setGradientDrawable(
                    Color.parseColor("#33919299"),
                    Color.parseColor("#33919299"),
                    "LEFT_RIGHT"
                )
                holder.setImageResource(R.id.imvCouponPlusLogo, R.drawable.plus_logo_coupon_gray)
                holder.setGone(R.id.imvCouponPlusLogo, item.getType != 12) //12 是plus券
                var couponGetType = item.couponGetType ?: ""
                val couponTypeStrNew = Utils.getCouponTypeStrNew(
                    item.couponType,
                    couponGetType,
                    !item.aucUseTimeLimit.isNullOrEmpty()
                )
                holder.setText(
                    R.id.txvCouponTypeName,
                    couponTypeStrNew
                ) //优惠券类型
                holder.setTextColorRes(R.id.txvCouponTypeName, R.color.text_gray_1)
                val txvCouponTypeName = holder.getView<TextView>(R.id.txvCouponTypeName)
                if (item.getType == 12) {
                    txvCouponTypeName.setPadding(0, 0, 10.dp2px, 0)
                } else {
                    txvCouponTypeName.setPadding(10.dp2px, 0, 10.dp2px, 0)
                }

                val aucUsedStatus = item.aucUsedStatus
                if (status == 0 && aucUsedStatus == 4) {
                    holder.setGone(R.id.rlCouponTypeTag, true)
                }else{
                    holder.setGone(R.id.rlCouponTypeTag, false)
                }
                holder.setBackgroundColor(R.id.llIsDeductMany, ContextCompat.getColor(context, R.color.bg_gray_1_light))
                val txvIsDeductMany =  holder.getView<RoundTextView>(R.id.txvIsDeductMany)
                txvIsDeductMany.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_7_light))
                txvIsDeductMany.setTextColor(ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setText(R.id.txvHasDeductAmount, "已抵扣：${item.hasDeductAmount}元").setTextColor(
                    R.id.txvHasDeductAmount, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setText(R.id.txvAvailableAmount, "剩余可抵扣：${item.aucAvailableAmount}元").setTextColor(R.id.txvAvailableAmount,
                    ContextCompat.getColor(context, R.color.text_gray_2))
            }
        }

        // Only the row at showLimitIndex can be expanded: while isShowLimit is true it shows an up
        // arrow and the rule text, and every other row shows a down arrow with the rules gone.
        val txvLimitArrow = holder.getView<TextView>(R.id.imvLimitArrow)           //限制条件的箭头
        // Compared with bindingAdapterPosition, so the position passed to updateShowLimit must use
        // the same indexing.
        if (showLimitIndex == holder.bindingAdapterPosition) {
            if (isShowLimit) {
                txvLimitArrow.toDrawableRight(R.drawable.arrow_up)
                holder.setVisible(R.id.txvCouponLimit, true)       //显示限制条件
            } else {
                txvLimitArrow.toDrawableRight(R.drawable.arrow_down)
                holder.setGone(R.id.txvCouponLimit, true)          //隐藏限制条件
            }
        } else {
            txvLimitArrow.toDrawableRight(R.drawable.arrow_down)
            holder.setGone(R.id.txvCouponLimit, true)          //隐藏限制条件
        }

        // A null showCheck leaves the choice icon's visibility untouched; true shows it and false
        // hides it.
        showCheck?.let {
            if (it) {
                holder.setGone(R.id.imvChoiceInvoice, false)
            } else {
                holder.setGone(R.id.imvChoiceInvoice, true)
            }
        }
    }

    /**
     * Tapping the expanded row collapses it, and tapping any other row expands that row, so at
     * most one row is open. Trace: start false/-1, tap 3 gives true/3, tap 5 gives true/5, tap 5
     * gives false/5, tap 2 gives true/2.
     */
    fun updateShowLimit(position: Int) {
        isShowLimit = if (isShowLimit && showLimitIndex != position) true else !isShowLimit
        showLimitIndex = position
        // Rebinds all rows, because both the newly expanded row and the previously expanded row
        // must change.
        notifyDataSetChanged()
    }
}
