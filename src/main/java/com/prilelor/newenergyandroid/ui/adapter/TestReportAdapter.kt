/*
 * Lists test reports with load-more paging, each in a shadowed card showing the plate number,
 * start time, station, retention rate and a status-dependent action button. convert uses the
 * testResult code to decide which detail rows appear and how the button looks. It reads
 * isShowLimit and showLimitIndex to decide whether the finish cause is expanded. updateShowLimit
 * is the only writer of those two fields and rebinds every row. Shadows are built once per
 * position and then reused from shadowCache.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.getDp2px

class TestReportAdapter : BaseQuickAdapter<TestReport, BaseViewHolder>(R.layout.item_test_report),
    LoadMoreModule {

    /**
     * 存储阴影 Drawable 的缓存
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()

    private var isShowLimit = false

    /**
     * -1 matches no position, so every finish cause starts on one line.
     */
    private var showLimitIndex: Int = -1

    override fun convert(holder: BaseViewHolder, item: TestReport) {
        val rlStationItem = holder.getView<LinearLayout>(R.id.rlStationItem)
        // 通过位置缓存阴影，确保同一位置不会重复创建
        val position = holder.bindingAdapterPosition
        // The lambda runs only for a position not yet in the map.
        val cachedShadow = shadowCache.getOrPut(position) {
            val context: Context = holder.itemView.context
            ShadowDrawable.Builder()
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setShapeRadius(getDp2px(15))
                .setShadowColor(Color.parseColor("#0A0C1D42"))
                .setShadowRadius(getDp2px(5))
                .setOffsetX(getDp2px(2))
                .setOffsetY(getDp2px(2))
                .builder()
        }
        ShadowDrawable.setShadowDrawable(rlStationItem, cachedShadow)

        holder.setText(R.id.txvPlateNumber, item.plateNumber)
        holder.setText(R.id.txvOrderStartTime, item.orderStartTime)
        holder.setText(R.id.txvStationName, item.stationName)
        // Null or empty shows "--". Otherwise the value gets a percent sign, so "85" becomes
        // "85%".
        if (item.chargeCapacityRetentionRate.isNullOrEmpty()) {
            holder.setText(R.id.txvRetentionRate, "--")
        } else {
            holder.setText(R.id.txvRetentionRate, item.chargeCapacityRetentionRate + "%")
        }
        holder.setText(R.id.txvFinishCause, item.csuggest)

        // Codes "0", "3" and "4" hide the action button and both detail rows. "1" shows the report
        // button and the retention rate. "2" shows the delete button, plus the finish cause only
        // when csuggest is non-empty. Any other value, including null, matches no branch, so the
        // views keep whatever state an earlier bind left.
        when (item.testResult) {
            "0" -> {
                // 检测中
                holder.setText(R.id.txvStatus, "检测中")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(context, R.color.text_yellow_9))
                holder.setGone(R.id.btnAction, true)
                holder.setGone(R.id.rlRetentionRate, true)
                holder.setGone(R.id.rlFinishCause, true)
                holder.setGone(R.id.btnAction, true)
            }
            "1" -> {
                // 成功
                holder.setText(R.id.txvStatus, "成功")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(context, R.color.text_black_4))
                holder.setTextColor(R.id.btnAction, ContextCompat.getColor(context, R.color.text_yellow_9))
                holder.setText(R.id.btnAction, "查看报告")
                // The border color is set through the button's delegate to match its text color,
                // so each status repaints both together.
                holder.getView<RoundTextView>(R.id.btnAction).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_9)
                holder.setVisible(R.id.btnAction, true)
                holder.setVisible(R.id.rlRetentionRate, true)
                holder.setGone(R.id.rlFinishCause, true)
                holder.setVisible(R.id.btnAction, true)
            }
            "2" -> {
                // 失败
                holder.setText(R.id.txvStatus, "失败")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(context, R.color.text_gray_12))
                holder.setTextColor(R.id.btnAction, ContextCompat.getColor(context, R.color.text_gray_2))
                holder.setText(R.id.btnAction, "删除")
                holder.getView<RoundTextView>(R.id.btnAction).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_gray_2)
                holder.setVisible(R.id.btnAction, true)
                holder.setGone(R.id.rlRetentionRate, true)
                holder.setGone(R.id.rlFinishCause, item.csuggest.isNullOrEmpty())
                holder.setVisible(R.id.btnAction, true)
            }
            "3", "4" -> {
                // 待生成
                holder.setText(R.id.txvStatus, "待生成")
                holder.setTextColor(R.id.txvStatus, ContextCompat.getColor(context, R.color.text_yellow_9))
                holder.setGone(R.id.btnAction, true)
                holder.setGone(R.id.rlRetentionRate, true)
                holder.setGone(R.id.rlFinishCause, true)
                holder.setGone(R.id.btnAction, true)
            }
        }

        // The arrow is a TextView whose right-hand drawable is swapped.
        val txvLimitArrow = holder.getView<TextView>(R.id.imvLimitArrow)
        val txvFinishCause = holder.getView<TextView>(R.id.txvFinishCause)
        // Only the row at showLimitIndex may be expanded. All other rows get one line and a down
        // arrow, which also resets a recycled view.
        if (showLimitIndex == holder.bindingAdapterPosition) {
            if (isShowLimit) {
                txvLimitArrow.toDrawableRight(R.drawable.arrow_up)
                // An expanded cause is capped at 99 lines.
                txvFinishCause.maxLines = 99
            } else {
                txvLimitArrow.toDrawableRight(R.drawable.arrow_down)
                txvFinishCause.maxLines = 1
            }
        } else {
            txvLimitArrow.toDrawableRight(R.drawable.arrow_down)
            txvFinishCause.maxLines = 1
        }
    }

    /**
     * Tapping the open row closes it, and tapping another row while one is open moves the
     * expansion there. From the start state (false, -1), tapping 2 gives (true, 2).
     */
    fun updateShowLimit(position: Int) {
        if (isShowLimit && showLimitIndex != position) {
            isShowLimit = true
        } else {
            isShowLimit = !isShowLimit
        }
        showLimitIndex = position
        // Rebinds everything so that both the old and the new expanded rows redraw.
        notifyDataSetChanged()
    }

}
