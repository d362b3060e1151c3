/*
 * Binds charging-pile test plans into shadowed cards that show the plan name with an optional item
 * count, the price, a struck-through original price and a note that can be expanded. convert fills
 * each row from its TestPlan. It also reads isShowLimit and showLimitIndex to decide whether that
 * row's note is expanded. updateShowLimit is the only writer of those two fields, and it rebinds
 * every row afterwards.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestPlan
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px

class TestPilePriceAdapter : BaseQuickAdapter<TestPlan, BaseViewHolder>(
    R.layout.item_test_pile_price
) {

    /**
     * 存储阴影 Drawable 的缓存
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()

    private var isShowLimit = false

    /**
     * Position of the row whose arrow was last tapped. -1 matches no real position, so every note
     * starts collapsed.
     */
    private var showLimitIndex: Int = -1

    override fun convert(holder: BaseViewHolder, item: TestPlan) {
        val rlStationItem = holder.getView<LinearLayout>(R.id.rlStationItem)
        // 通过位置缓存阴影，确保同一位置不会重复创建
        val position = holder.bindingAdapterPosition
        // getOrPut runs the builder only when the position has no entry yet, so rebinding a
        // position reuses its stored drawable.
        val cachedShadow = shadowCache.getOrPut(position) {
            val context: Context = holder.itemView.context
            ShadowDrawable.Builder()
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setShapeRadius(getDp2px(15))
                .setShadowColor(Color.parseColor("#0A666666"))
                .setShadowRadius(getDp2px(5))
                .setOffsetX(getDp2px(1))
                .setOffsetY(getDp2px(2))
                .builder()
        }
        ShadowDrawable.setShadowDrawable(rlStationItem, cachedShadow)

        // 套餐名称
        if (item.planItemCount.isNullOrEmpty()) {
            holder.setText(R.id.txvPlanName, item.planName)
        } else {
            // Example: planName "Basic" and planItemCount "3" give "Basic (3项)". The spans below
            // cover indices 5 to 10 for the suffix and 0 to 5 for the bold name.
            val text = item.planName + " (" + item.planItemCount + "项)"
            val spannable = SpannableString(text)
            // The second argument marks 14 as a dp size, so the suffix scales with screen density.
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                item.planName.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.text_gray_2
                    )
                ),
                item.planName.length,
                text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                item.planName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.txvPlanName, spannable)
        }

        // 套餐价格
        if (item.deviceTestPrice == 0.0) {
            holder.setText(
                R.id.txvTestPrice,
                "0"
            )
        } else {
            holder.setText(
                R.id.txvTestPrice,
                Utils.replaceDoubleZero(item.deviceTestPrice).toString()
            )
        }

        // 套餐备注
        if (item.planNote.isNullOrEmpty()) {
            holder.setText(R.id.txvTestNote, "")
            holder.setGone(R.id.lineNote, true)
            holder.setGone(R.id.llTestNote, true)
        } else {
            holder.setText(R.id.txvTestNote, item.planNote)
            holder.setGone(R.id.lineNote, false)
            holder.setGone(R.id.llTestNote, false)
        }

        // 套餐原价
        val txvTestOriginalPrice = holder.getView<TextView>(R.id.txvTestOriginalPrice)
        // The original price shows only when it exists and is strictly above the current price.
        // For example, 30.0 against 25.0 is shown struck through, while 25.0 against 25.0 is
        // hidden.
        if (item.testOriginalPrice != null && item.testOriginalPrice!! > item.deviceTestPrice) {
            holder.setText(
                R.id.txvTestOriginalPrice,
                context.getString(
                    R.string.label_test_original_price,
                    Utils.replaceDoubleZero(item.testOriginalPrice!!)
                )
            )
                .setGone(R.id.txvTestOriginalPrice, false)

            // Assigning flags replaces the paint's whole flag set, which is why anti-aliasing is
            // turned on again on the next line.
            txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            txvTestOriginalPrice.paint.isAntiAlias = true
        } else {
            holder.setGone(R.id.txvTestOriginalPrice, true)
        }

        val txvTestNote = holder.getView<TextView>(R.id.txvTestNote)
        txvTestNote.ellipsize = TextUtils.TruncateAt.END

        // Only the tapped row can be expanded. Every other row is forced to one line and a down
        // arrow, which also resets a recycled view left expanded.
        if (showLimitIndex == holder.adapterPosition) {
            if (isShowLimit) {
                holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_up)
                txvTestNote.maxLines = Integer.MAX_VALUE
            } else {
                holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_down)
                txvTestNote.maxLines = 1
            }
        } else {
            holder.setImageResource(R.id.imvLimitArrow, R.drawable.arrow_down)
            txvTestNote.maxLines = 1
        }
    }

    /**
     * Starting from (false, -1), tapping 3 gives (true, 3). Tapping 3 again gives (false, 3).
     * Tapping 5 while 3 is open gives (true, 5), which closes 3 and opens 5.
     */
    fun updateShowLimit(position: Int) {
        if (isShowLimit && showLimitIndex != position) {
            isShowLimit = true
        } else {
            isShowLimit = !isShowLimit
        }
        showLimitIndex = position
        // A full rebind is needed because both the new row and the previously expanded row must
        // redraw.
        notifyDataSetChanged()
    }

}
