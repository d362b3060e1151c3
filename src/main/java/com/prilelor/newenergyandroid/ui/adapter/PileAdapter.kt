/*
 * Binds each charging pile in a load-more list to one row: name, code, opening hours, charge-type
 * badge, voltage and power, current capacity, and a status panel driven only by the first gun's
 * work status. The one piece of state shared across rows is stationOpenTime, which stands in for a
 * pile's own open time when that is missing or defers to the station; updateStationOpenTime
 * replaces it and rebinds every row. Because rows are recycled, convert first sets the need-time
 * and reset panels to gone and lets the status branch reveal them again. It also cancels any
 * full-charge animator left on a reused row. That animator lives in the view's tag under
 * R.id.rlFilledAni, so aniFill and convert find and cancel the same instance.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.Pile
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.VerticalProgress

/**
 * Rows come from R.layout.item_pile; LoadMoreModule lets the list page in further piles at its
 * end.
 */
class PileAdapter : BaseQuickAdapter<Pile, BaseViewHolder>(R.layout.item_pile), LoadMoreModule {
    /**
     * Starts empty and is written only through updateStationOpenTime, so rows bound before the
     * station data arrives use "" as their fallback.
     */
    var stationOpenTime: String? = ""
        private set

    /**
     * Runs for each visible row and on every rebind; every view touched here must be set on all
     * paths, or a recycled row keeps the previous pile's values.
     */
    override fun convert(holder: BaseViewHolder, item: Pile) {
        if (item.testPlanInfoList.isNullOrEmpty()) {
            holder.setGone(R.id.imvTest, true)
        } else {
            if (item.testPlanInfoList.size == 1) {
                holder.setGone(R.id.imvTest, false)
            } else {
                holder.setGone(R.id.imvTest, false)
            }
        }

        // The V2G badge shows only when v2gFlag is exactly "1"; a null or any other value hides
        // it.
        holder.setGone(R.id.imvV2G, "1" != item.v2gFlag)

        // The row title uses only the first gun's name; other guns are ignored here.
        if (item.gunList.isNotEmpty()) {
            if (item.gunList[0].gunName.isNullOrEmpty()) {
                holder.setText(R.id.txvPileName, item.pileName)
            } else if (item.gunList[0].gunName.substring(item.gunList[0].gunName.length - 1) == "枪") {
                holder.setText(R.id.txvPileName, item.pileName + "-" + item.gunList[0].gunName)
            } else {
                holder.setText(R.id.txvPileName, item.pileName + "-" + item.gunList[0].gunName + "枪")
            }
        } else {
            holder.setText(R.id.txvPileName, item.pileName)

        }
        holder.setText(R.id.txvPileCode, item.pileCode)
        // A closed pile passes "" to the formatter; an open pile uses its own openTime unless that
        // is null, equals the literal "[]", or contains the marker 同站点开放时间, in which cases
        // stationOpenTime is used instead.
        val openTimeText = Timestamp.openTimeToString(
            if (item.isOpen) {
                if (item.openTime?.contains("同站点开放时间") == true) {
                    stationOpenTime
                } else {
                    if (item.openTime == "[]") {
                        stationOpenTime
                    } else {
                        item.openTime ?: stationOpenTime
                    }
                }
            } else ""
        )
        // The extra open-time view shows for any formatted text except the string resource
        // label_open_outside_no.
        holder.setVisible(
            R.id.txvPileOpenTimeMore,
            openTimeText != context.getString(R.string.label_open_outside_no)
        )
        holder.setText(R.id.txvPileOpenTime, openTimeText)
        // Types 1 and 3 share the fast icon, 2 and 4 share the slow icon, 5 is super and 6 is
        // super-fast; any other value loads nothing into the view.
        when (item.chargeType) {
            "1" -> {
                Glide.with(context).load(R.mipmap.icon_fast_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
            "2" -> {
                Glide.with(context).load(R.mipmap.icon_slow_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
            "3" -> {
                Glide.with(context).load(R.mipmap.icon_fast_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
            "4" -> {
                Glide.with(context).load(R.mipmap.icon_slow_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
            "5" -> {
                Glide.with(context).load(R.mipmap.icon_super_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
            "6" -> {
                Glide.with(context).load(R.mipmap.icon_super_fast_bg)
                    .into(holder.getView(R.id.imvPileChargeMethod))
            }
        }
        // Joins voltage and power with " | " only when both are present: "380V" and "60kW" give
        // "380V | 60kW", power alone gives "60kW", and neither gives "".
        var voltage = ""
        if (!item.workVoltage.isNullOrEmpty()) {
            voltage += item.workVoltage
            if (!item.workPower.isNullOrEmpty()) {
                voltage += " | ${item.workPower}"
            }
        } else {
            if (!item.workPower.isNullOrEmpty()) {
                voltage += item.workPower
            }
        }
        holder.setText(R.id.txvPileVoltage, voltage)
        // The capacity block is hidden when the value is null or empty; its text is still set, so
        // the view holds the current pile's value either way.
        holder.setGone(R.id.llCurrentCapacity, item.currentCapacity.isNullOrEmpty())
        holder.setText(R.id.txvCurrentCapacity, item.currentCapacity)

        val gunList = item.gunList
        val prbOne = holder.getView<VerticalProgress>(R.id.prbOne)

        // Both panels are reset here because a recycled row may still show them; below, only
        // status 1 or 4 with a known percent can reveal the need-time panel, and only status 9
        // reveals the reset panel.
        holder.setGone(R.id.llNeedTime, true)
        holder.setGone(R.id.llReset, true)
        // A null or empty gun list falls through to the run block at the end, which draws the pile
        // as offline.
        gunList?.takeIf { it.isNotEmpty() }?.let {
            when (it[0].workStatus) {
                // Free: green label and a full blue bar.
                8, 0 -> {
                    holder.setText(R.id.txvPileGun1, context.getString(R.string.label_pile_free))
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_green)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_free)
                }
                // Charging: the bar and label follow the gun's chargePercent when it is known.
                1, 4 -> {
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_blue)
                    )
                    // A null percent becomes a full bar with the plain charging label and no time
                    // estimate.
                    var progress = it[0].chargePercent
                    if (progress == null) {
                        progress = 100
                        holder.setGone(R.id.llNeedTime, true)
                        holder.setText(R.id.txvPileGun1, context.getString(R.string.label_pile_charging))
                    } else {
                        // The estimate is hidden when remainingChargingTime is empty or the
                        // literal text "null", which a string built from a missing value can
                        // contain.
                        holder.setGone(R.id.llNeedTime, it[0].remainingChargingTime.isNullOrEmpty() || it[0].remainingChargingTime == "null")
                        val text =
                            context.getString(R.string.label_full_charge_need_time, it[0].remainingChargingTime)
                        holder.getView<TextView>(R.id.txvNeedTime).fromHtml(text)
                        holder.setText(
                            R.id.txvPileGun1, context.getString(
                                R.string.label_pile_charging_number,
                                if (progress > 0) "$progress%" else ""
                            )
                        )
                    }

                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    // Uses the real percent, or 100 when it was null.
                    prbOne.setProgress(progress)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_charging)
                }
                -1 -> {
                    // Offline: gray label and an empty bar; the bar's colours are left as they
                    // were.
                    holder.setText(R.id.txvPileGun1, context.getString(R.string.label_pile_offline))
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_gray)
                    )
                    prbOne.setProgress(0)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_free)
                }
                7 -> {
                    // Charging complete: blue label, full bar and the working background.
                    holder.setText(R.id.txvPileGun1, context.getString(R.string.label_pile_complete))
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_blue)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_work)
                    // 充电完成
                }
                3, 5 -> {
                    // Start charge: same bar and background as complete, with a different label.
                    holder.setText(
                        R.id.txvPileGun1,
                        context.getString(R.string.label_pile_start_charge)
                    )
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_blue)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_work)
                    // 启动充电
                }
                6 -> {
                    // Vehicle connected: same look as the other working states, with its own
                    // label.
                    holder.setText(
                        R.id.txvPileGun1,
                        context.getString(R.string.label_pile_gun_connect)
                    )
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_blue)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_work)
                    // 车辆连接
                }
                2, 9 -> {
                    // setText here receives a string resource id rather than a string; 9 picks the
                    // stop label and 2 the fault label.
                    holder.setText(
                        R.id.txvPileGun1,
                        if (it[0].workStatus == 9) R.string.label_pile_bad_stop else R.string.label_pile_bad_lab
                    )
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_red)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_red
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_red
                        )
                    )
                    prbOne.setProgress(100)
                    // The reset panel appears only for status 9; status 2 keeps it gone from the
                    // reset above.
                    holder.setGone(R.id.llReset, it[0].workStatus != 9)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_free)
                    // 故障
                }
                10 -> {
                    // Discharging: full blue bar with the label in a different blue.
                    holder.setText(
                        R.id.txvPileGun1,
                        context.getString(R.string.label_pile_discharging)
                    )
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.text_blue_12)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_blue
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_end_blue
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_work)
                }
                else -> {
                    // Any other status code, including ones added later, is drawn as maintenance
                    // in red.
                    holder.setText(
                        R.id.txvPileGun1,
                        context.getString(R.string.label_pile_maintenance)
                    )
                    holder.setTextColor(
                        R.id.txvPileGun1,
                        ContextCompat.getColor(context, R.color.pile_status_red)
                    )
                    prbOne.setStartResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_red
                        )
                    )
                    prbOne.setEndResId(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.pile_status_red
                        )
                    )
                    prbOne.setProgress(100)
                    holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_free)
                    // 检修
                }
            }
            // Runs after the status branch so it overrides whatever the branch set for the
            // need-time panel.
            if (item.chargeType == "3" || item.chargeType == "4") {
                //类型 3、4 不显示预计充电时间
                holder.setGone(R.id.llNeedTime, true)
            }
        } ?: kotlin.run {
            // Same result as workStatus -1, for piles with no gun data.
            holder.setText(R.id.txvPileGun1, context.getString(R.string.label_pile_offline))
            holder.setTextColor(
                R.id.txvPileGun1,
                ContextCompat.getColor(context, R.color.pile_status_gray)
            )
            prbOne.setProgress(0)
            holder.setBackgroundResource(R.id.rlPileBg, R.drawable.icon_pile_free)
            // 离线
        }

        // The urge button shows only when isUrged is exactly "1".
        holder.setGone(R.id.btnUrged, item.isUrged.isNullOrEmpty() || item.isUrged != "1")

        // A non-empty fully-charged time shows the filled banner and (re)starts its looping
        // animation.
        if (!item.fullyChargedTimeStr.isNullOrEmpty()) {
            holder.setGone(R.id.rlFilled, false)
            holder.setText(R.id.txvFilledText, item.fullyChargedTimeStr)
            val textView = holder.getView<RoundRelativeLayout>(R.id.rlFilledAni)
            aniFill(textView)
        } else {
            // Hiding the banner also cancels its animator, so a recycled row does not keep
            // animating off screen.
            holder.setGone(R.id.rlFilled, true)
            (holder.getView<RoundRelativeLayout>(R.id.rlFilledAni).getTag(R.id.rlFilledAni) as? ValueAnimator)?.cancel()
        }
    }

    /**
     * Animates the view's width from a 0 to 1 value on every frame, looping every two seconds
     * until cancelled.
     */
    private fun aniFill(view: RoundRelativeLayout) {
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        (view.getTag(R.id.rlFilledAni) as? ValueAnimator)?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        // Stored under the same tag key that convert reads, so the hiding branch there can stop
        // this instance.
        view.setTag(R.id.rlFilledAni, valueAnimator)
        // Each frame writes the width into the shared layout params object and reassigns it to
        // trigger a new layout pass.
        valueAnimator.addUpdateListener {
            val progress = it.animatedValue as Float
            layoutParams.width = (progress * 1.0f * (-2)).toInt()
            view.layoutParams = layoutParams
            view.requestLayout()
        }
        valueAnimator.duration = 2000
        // Repeats with no limit, restarting from 0 each time, so only cancel() through the tag
        // stops it.
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.start()
    }

    /**
     * Replaces the station fallback used for piles without their own open time.
     */
    fun updateStationOpenTime(openTime: String?) {
        stationOpenTime = openTime
        // Rebinds every row, since any pile's shown hours may depend on the new fallback.
        this.notifyDataSetChanged()
    }
}
