/*
 * Binds one card per ChargingOrder. convert first resets the tips line and the bottom buttons,
 * then sends businessType 4 to loadOccupyOrder and every other order to loadChargeOrder. Both
 * paths write into the same views, so each sets its own titles, visibility and status label. In
 * the charge path, piles with deviceBelong 0 and no personal protocol show a state-of-charge ring;
 * the other charge orders go through loadNicImage and updateLottie, which draw a faceplate image
 * and an animation. Those read files from a cache folder built from the order's style URL, type
 * and colour, and fall back to a loading view or to bundled defaults.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

import java.io.File

/**
 * 充电中/充电完成/待支付/待结算
 */
class ChargingListAdapter : BaseQuickAdapter<ChargingOrder, BaseViewHolder>(R.layout.item_charging_list) {

    /**
     * Tips start hidden and the bottom layout starts visible; only chargeStatus 1 shows tips
     * again, and several later branches hide the bottom layout.
     */
    override fun convert(holder: BaseViewHolder, item: ChargingOrder) {
        holder.setGone(R.id.txvTips, true)
        holder.setVisible(R.id.bottomLayout, true)
        if (item.businessType == 4) {
            loadOccupyOrder(holder, item)
        } else {
            loadChargeOrder(holder, item)
        }
    }

    private fun loadChargeOrder(holder: BaseViewHolder, item: ChargingOrder) {
        // The occupied-car image is shown by loadOccupyOrder, so it must be hidden here when a
        // recycled view moves to a charge order.
        holder.setGone(R.id.imvOccupyCar, true)

        // billModel 2 labels the countdown as remaining duration; every other model labels it as
        // the estimated time until full.
        holder.setText(
            R.id.txvRemainTimeTitle,
            if (item.billModel == 2) {
                "剩余时长"
            } else {
                "预计充满还需"
            }
        )
        val electricProgress = holder.getView<CircularProgressBar>(R.id.pgbElectric)
        // Only deviceBelong 0 without the personal-pile protocol shows the SOC ring.
        // Personal-protocol piles and any non-zero deviceBelong show the pile-state image with an
        // empty 0% ring.
        if (item.deviceBelong == 0) {
            if (item.personalPileProtocol) {
                holder.setGone(R.id.rlChargingSoc, true)
                holder.setGone(R.id.rlPileState, false)
                holder.setText(R.id.remainElectric, "0%")
                electricProgress.progress = 0F

                loadNicImage(item, holder)
                holder.setText(R.id.txvRemainTime, "")
                holder.setVisible(R.id.txvRemainTime, false)
                holder.setVisible(R.id.txvRemainTimeTitle, false)
            } else {
                holder.setGone(R.id.rlChargingSoc, false)
                holder.setGone(R.id.rlPileState, true)
                val soc = item.soc
                // A soc that is null, empty or the literal "null" shows "--%" with zero progress.
                // Otherwise it is used as is; for example "56" shows "56%" and progress 56. A
                // non-numeric soc makes toFloat throw.
                holder.setText(R.id.remainElectric, (if (soc.isNullOrEmpty() || soc == "null") "--" else soc) + "%")
                electricProgress.progress = if (soc.isNullOrEmpty() || soc == "null") 0F else soc.toFloat()

                // The remaining time appears only while orderStatus is 1; any other status clears
                // and hides it.
                if (item.orderStatus == 1) {
                    if (item.billModel == 2) {
                        // For example, a chargingRemainingTime of 30 shows "30分钟".
                        holder.setText(R.id.txvRemainTime, item.chargingRemainingTime.toString() + "分钟")
                        holder.setVisible(R.id.txvRemainTime, true)
                        holder.setVisible(R.id.txvRemainTimeTitle, true)
                    } else {
                        // Under other bill models the remaining time and its title are shown only
                        // if Utils.checkTimeStr accepts the string, which is then formatted by
                        // Timestamp.getShowTime.
                        if (Utils.checkTimeStr(item.remainingChargingTime)) {
                            holder.setText(
                                R.id.txvRemainTime,
                                Timestamp.getShowTime(item.remainingChargingTime)
                            )
                            holder.setVisible(R.id.txvRemainTime, true)
                            holder.setVisible(R.id.txvRemainTimeTitle, true)
                        } else {
                            holder.setVisible(R.id.txvRemainTime, false)
                            holder.setVisible(R.id.txvRemainTimeTitle, false)
                        }
                    }
                } else {
                    holder.setText(R.id.txvRemainTime, "")
                    holder.setVisible(R.id.txvRemainTime, false)
                    holder.setVisible(R.id.txvRemainTimeTitle, false)
                }
            }
            holder.setText(R.id.txvPileName, item.pileName)
            holder.setText(R.id.txvGunName, item.gunName)

            // Own-platform piles show separate pile and gun names and hide the shared-name field
            // that the other branch uses.
            holder.setGone(R.id.txvPileName, false)
            holder.setGone(R.id.txvGunName, false)
            holder.setGone(R.id.txvNicShareName, true)
        } else {
            holder.setGone(R.id.rlChargingSoc, true)
            holder.setGone(R.id.rlPileState, false)
            holder.setText(R.id.remainElectric, "0%")
            electricProgress.progress = 0F

            loadNicImage(item, holder)
            holder.setGone(R.id.txvPileName, true)
            holder.setGone(R.id.txvGunName, true)
            // Piles with a non-zero deviceBelong show only pileName, placed in the shared-name
            // field.
            holder.setText(R.id.txvNicShareName, item.pileName)
            holder.setGone(R.id.txvNicShareName, false)

            holder.setText(R.id.txvRemainTime, "")
            holder.setVisible(R.id.txvRemainTime, false)
            holder.setVisible(R.id.txvRemainTimeTitle, false)
        }
        holder.setText(R.id.txvStationName, item.stationName)
        val carNo = holder.getView<TextView>(R.id.txvCarNo)
        // A missing plate shows a grey placeholder text instead of the plate number.
        if (item.plateNumber.isNullOrEmpty()) {
            holder.setText(R.id.txvCarNo, "未关联车辆")
            carNo.setTextColorEx(R.color.bg_gray_1)
        } else {
            holder.setText(R.id.txvCarNo, item.plateNumber)
            carNo.setTextColorEx(R.color.text_black_2)
        }
        val chargedCapacity = item.chargedCapacity
        // chargedCapacity is parsed as a Double before formatting, so it must be numeric unless it
        // is empty or "null". The degree unit is appended after either result, giving for example
        // "--" followed by the unit.
        val realElectric: String = if (chargedCapacity.isNullOrEmpty() || chargedCapacity == "null") "--"
        else context.getString(R.string.label_electricity_format, chargedCapacity.toDouble())

        holder.setText(
            R.id.txvRealElectric,
            realElectric + CustomApplication.inst.getString(R.string.label_unit_degree)
        )

        val chargedTime = item.chargedTime
        // An empty or null chargedTime shows "--分钟"; otherwise Timestamp.getShowTime formats it.
        if (chargedTime.isNullOrEmpty()) {
            holder.setText(R.id.txvRealTime, "--分钟")
        } else {
            holder.setText(R.id.txvRealTime, Timestamp.getShowTime(chargedTime))
        }

        // These titles must be rewritten on every bind because loadOccupyOrder puts fee and
        // overtime titles into the same two views.
        holder.setText(R.id.txvRealElectricTitle, "已充电量")
        holder.setText(R.id.txvRealTimeTitle, "已充时长")
        val txvOrderStatus = holder.getView<TextView>(R.id.txvOrderStatus)

        // An outAccountStatus of "0" takes priority over orderStatus and chargeStatus. It hides
        // the remaining time even if the block above showed it, and it keeps the buttons visible.
        if (item.outAccountStatus != null && item.outAccountStatus == "0") {
            txvOrderStatus.text = "出账中"
            electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_yellow_4)
            txvOrderStatus.setTextColorEx(R.color.text_green_4)
            holder.setVisible(R.id.txvRemainTime, false)
            holder.setVisible(R.id.txvRemainTimeTitle, false)
            holder.setGone(R.id.txvChargeEndStart, true)
            holder.setGone(R.id.txvChargeEndReason, true)
            holder.setGone(R.id.bottomLayout, false) // 显示按钮
        } else {
            // 充电完成，显示充电完成标签
            if (item.orderStatus == 4) {
                // orderStatus 4 hides the buttons and shows both end-of-charge lines.
                txvOrderStatus.text = "充电完成"
                txvOrderStatus.setTextColorEx(R.color.text_blue_1)
                electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_blue_1)
                holder.setGone(R.id.bottomLayout, true) // 隐藏按钮
                holder.setGone(R.id.txvChargeEndStart, false)
                holder.setGone(R.id.txvChargeEndReason, false)
                // A null faultName shows "-" after the stop-reason prefix.
                holder.setText(R.id.txvChargeEndReason, "停止原因：" + (item.faultName ?: "-"))
                // isContinueCharge 1 picks the charge-again tip string; any other value picks the
                // plain end tip.
                if (item.isContinueCharge == 1) {
                    holder.setText(
                        R.id.txvChargeEndStart,
                        context.getString(R.string.label_charge_end_tips_again)
                    )
                } else {
                    holder.setText(
                        R.id.txvChargeEndStart,
                        context.getString(R.string.label_charge_end_tips)
                    )
                }
            } else {
                holder.setGone(R.id.txvChargeEndStart, true)
                holder.setGone(R.id.txvChargeEndReason, true)

                // chargeStatus decides the label only when the order is neither being billed out
                // nor complete.
                when (item.chargeStatus) {
                    1 -> {
                        // 启动中
                        txvOrderStatus.text = "启动中"
                        txvOrderStatus.setTextColorEx(R.color.text_green)
                        electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_green_10)
                        // While starting, the progress is forced to 1, and the SOC text written
                        // earlier is replaced with "已插枪".
                        electricProgress.progress = 1F
                        holder.setText(R.id.remainElectric, "已插枪")
                        holder.setVisible(R.id.txvTips, true)
                        holder.setGone(R.id.bottomLayout, true) // 隐藏按钮
                    }

                    2 -> {
                        // 充电中
                        holder.setGone(R.id.bottomLayout, false) // 显示按钮
                        txvOrderStatus.text = "充电中"
                        txvOrderStatus.setTextColorEx(R.color.text_blue_1)
                        electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_blue_1)
                    }

                    3 -> {
                        holder.setGone(R.id.bottomLayout, false) // 显示按钮
                        // With chargeStatus 3, an orderStatus of 3 reads as awaiting payment;
                        // anything else reads as awaiting settlement.
                        txvOrderStatus.text = if (item.orderStatus == 3) "待支付" else "待结算"
                        electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_yellow_4)
                        txvOrderStatus.setTextColorEx(R.color.text_green_4)
                    }

                    else -> {
                        // Any other chargeStatus is displayed the same way as 3.
                        holder.setGone(R.id.bottomLayout, false) // 显示按钮
                        txvOrderStatus.text = if (item.orderStatus == 3) "待支付" else "待结算"
                        electricProgress.progressBarColor = ContextCompat.getColor(context, R.color.text_yellow_4)
                        txvOrderStatus.setTextColorEx(R.color.text_green_4)
                    }
                }
            }
        }
    }

    /**
     * Shows an occupancy-fee order. Both the SOC ring and the pile state are hidden and the car
     * image is shown, whatever personalPileProtocol is. The name views follow the same
     * deviceBelong rule as charge orders.
     */
    private fun loadOccupyOrder(holder: BaseViewHolder, item: ChargingOrder) {
        if (item.deviceBelong == 0) {
            if (item.personalPileProtocol) {
                holder.setGone(R.id.rlChargingSoc, true)
                holder.setGone(R.id.rlPileState, true)
                holder.setGone(R.id.imvOccupyCar, false)
            } else {
                holder.setGone(R.id.rlChargingSoc, true)
                holder.setGone(R.id.rlPileState, true)
                holder.setGone(R.id.imvOccupyCar, false)
            }

            holder.setText(R.id.txvPileName, item.pileName)
            holder.setText(R.id.txvGunName, item.gunName)

            holder.setGone(R.id.txvPileName, false)
            holder.setGone(R.id.txvGunName, false)
            holder.setGone(R.id.txvNicShareName, true)
        } else {
            holder.setGone(R.id.rlChargingSoc, true)
            holder.setGone(R.id.rlPileState, true)
            holder.setGone(R.id.imvOccupyCar, false)

            holder.setGone(R.id.txvPileName, true)
            holder.setGone(R.id.txvGunName, true)
            holder.setText(R.id.txvNicShareName, item.pileName)
            holder.setGone(R.id.txvNicShareName, false)
        }

        val txvOrderStatus = holder.getView<TextView>(R.id.txvOrderStatus)
        // Occupancy orders use their own orderStatus codes: 1 occupying, 2 awaiting payment, 3
        // paying, and any other value awaiting settlement.
        when (item.orderStatus) {
            1 -> {
                txvOrderStatus.text = "占位中"
                txvOrderStatus.setTextColorEx(R.color.text_blue_1)
            }

            2 -> {
                txvOrderStatus.text = "待支付"
                txvOrderStatus.setTextColorEx(R.color.text_green_4)
            }

            3 -> {
                txvOrderStatus.text = "支付中"
                txvOrderStatus.setTextColorEx(R.color.text_green_4)
            }

            else -> {
                txvOrderStatus.text = "待结算"
                txvOrderStatus.setTextColorEx(R.color.text_green_4)
            }
        }

        holder.setText(R.id.txvStationName, item.stationName)
        val carNo = holder.getView<TextView>(R.id.txvCarNo)
        if (item.plateNumber.isNullOrEmpty()) {
            holder.setText(R.id.txvCarNo, "未关联车辆")
            carNo.setTextColorEx(R.color.bg_gray_1)
        } else {
            holder.setText(R.id.txvCarNo, item.plateNumber)
            carNo.setTextColorEx(R.color.text_black_2)
        }

        holder.setText(R.id.txvRemainTime, "")
        holder.setVisible(R.id.txvRemainTime, false)
        holder.setVisible(R.id.txvRemainTimeTitle, false)

        // The charged-energy view is reused for the occupancy fee. A null occupyCapacity is
        // formatted as 0.0 with label_money_format, and "元" is appended.
        holder.setText(
            R.id.txvRealElectric,
            context.getString(R.string.label_money_format, item.occupyCapacity ?: 0.0) + "元"
        )
        // A null occupyTime shows "-"; otherwise Timestamp.getShowTimeOccupyTime formats it.
        holder.setText(R.id.txvRealTime, item.occupyTime?.let { Timestamp.getShowTimeOccupyTime(it) } ?: "-")

        holder.setText(R.id.txvRealElectricTitle, "占位费用")
        holder.setText(R.id.txvRealTimeTitle, "超时计费时长")

        holder.setVisible(R.id.txvRemainTime, false)
        holder.setVisible(R.id.txvRemainTimeTitle, false)
        holder.setGone(R.id.txvChargeEndStart, true)
        holder.setGone(R.id.txvChargeEndReason, true)
        // The buttons are always visible on occupancy cards.
        holder.setGone(R.id.bottomLayout, false) // 显示按钮
    }

    /**
     * The faceplate path is the cache root, then styleType, styleColor and the name that
     * StyleUtils.replaceLast takes from the URL, then faceplate.png. Whatever the image outcome,
     * the animation is updated afterwards.
     */
    private fun loadNicImage(item: ChargingOrder, holder: BaseViewHolder) {
        val lavGunInserted = holder.getView<LottieAnimationView>(R.id.lavGunInserted)
        val url = item.styleUrl
        val styleType = item.styleType
        val styleColor = item.styleColor
        val styleSize = item.styleSize

        // If any one of the four style fields is missing, the bundled default faceplate is loaded
        // instead and the loading view is hidden.
        if (!url.isNullOrEmpty() && !styleType.isNullOrEmpty() && !styleColor.isNullOrEmpty() && styleSize != null) {
            val styleName = StyleUtils.replaceLast(url)
            val pileCachePath = FileUtil.getUrlCachePath(CustomApplication.inst)
            val styleIcon = pileCachePath + File.separator + styleType + File.separator + styleColor
            val imageName = "faceplate.png"
            val imageFile = File(styleIcon + File.separator + styleName, imageName)

            // If the styled file is not cached yet, the image is cleared and the loading view is
            // shown.
            if (imageFile.exists()) {
                // The cached file exists, so the loading view is hidden before Glide draws it.
                holder.setGone(R.id.loading, true)
                Glide.with(context).load(imageFile).into(holder.getView<ImageView>(R.id.imvDevice))
            } else {
                holder.setGone(R.id.loading, false)
                Glide.with(context).clear(holder.getView<ImageView>(R.id.imvDevice))
            }
        } else {
            holder.setGone(R.id.loading, true)
            Glide.with(context).load(R.mipmap.img_pile_default_style_faceplate)
                .into(holder.getView<ImageView>(R.id.imvDevice))
        }
        // Status 1 is always passed here, so this card always asks StyleUtils for the asset name
        // that belongs to status 1.
        updateLottie(item, 1, lavGunInserted)
    }

    /**
     * Builds the same styleType/styleColor cache folder as loadNicImage, but checks only the URL.
     * A non-empty URL plays the cached animation, and only when replaceLast returns a non-empty
     * name; otherwise nothing is played. An empty or null URL plays the default animation for the
     * asset.
     */
    private fun updateLottie(pileDetail: ChargingOrder, status: Int, lavGunInserted: LottieAnimationView) {
        val assetName = StyleUtils.initAssetName(status)
        val url: String? = pileDetail.styleUrl
        if (!url.isNullOrEmpty()) {
            val styleName: String? = StyleUtils.replaceLast(url)
            val cacheDir: String = FileUtil.getUrlCachePath(CustomApplication.inst)
            val styleIcon = cacheDir + File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
            if (!styleName.isNullOrEmpty()) {
                StyleUtils.playAnimation(styleIcon, styleName, assetName, lavGunInserted)
            }
        } else {
            StyleUtils.defaultAnimation(assetName, lavGunInserted)
        }
    }
}
