/*
 * Binds each PersonalPile to one list row, showing its faceplate image, a theme shadow, share and
 * admin tags, link icons, appointment text, and a status label with a Lottie animation. convert is
 * the entry point. It picks showNetworkView or showNotNetworkView from hasNetwork, and both end in
 * loadPileStatus, which calls updateLottie for the animation. Two pieces of adapter state feed
 * every bind: myAppTheme, which setTheme must fill before the first bind, and hasNetwork, which
 * updateNetwork changes before it rebinds every row. Shadow drawables are kept per row position in
 * shadowCache.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.extensions.loadNicList4GStrength
import com.prilelor.newenergyandroid.extensions.loadNicListWifiStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataTiming
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import java.io.File

class PersonalPileListAdapter : BaseQuickAdapter<PersonalPile, BaseViewHolder>(R.layout.item_personal_pile_list) {
    /**
     * lateinit with no default. convert reads it at every bind (theme id, shadow colours, text
     * colour), so binding before setTheme throws UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme
    /**
     * Maps an adapter position to the shadow drawable built for it. Only convert fills it, and
     * only for a position with no entry yet.
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()

    /**
     * Starts true, so until updateNetwork is called, rows take the online path and use the pile's
     * own link and status fields.
     */
    private var hasNetwork = true

    override fun convert(holder: BaseViewHolder, item: PersonalPile) {
        // The row container that gets the cached shadow drawable further down.
        val rlShadow = holder.getView<RelativeLayout>(R.id.rlPileItem)
        // A custom faceplate needs styleUrl, styleType and styleColor all non-empty. It is read
        // from cache/styleType/styleColor/<urlLast>/faceplate.png. If that file does not exist
        // yet, the loading view is shown and the image is cleared.
        if (!item.styleUrl.isNullOrEmpty() && !item.styleType.isNullOrEmpty() && !item.styleColor.isNullOrEmpty()) {

            // styleUrl was checked non-empty just above, so the !! here cannot throw.
            val urlLast = StyleUtils.replaceLast(item.styleUrl!!)
            val styleUrlPath =
                FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + item.styleType + File.separator + item.styleColor
            val faceplateFile = File(styleUrlPath + File.separator + urlLast, "faceplate.png")

            // When the cached file exists, the loading view is hidden before Glide loads it. A
            // failed decode falls back to the default faceplate image.
            if (faceplateFile.exists()) {
                holder.setGone(R.id.loading, true)
                Glide.with(context)
                    .load(faceplateFile)
                    .error(R.mipmap.img_pile_default_style_faceplate)
                    .into(holder.getView<ImageView>(R.id.imvDevice))
            } else {
                // Clearing the ImageView cancels any pending Glide request for this view, so a
                // reused row does not keep the previous pile's faceplate while the file is still
                // missing.
                holder.setGone(R.id.loading, false)
                Glide.with(context).clear(holder.getView<ImageView>(R.id.imvDevice))
            }
        } else {
            // With any of the three style fields null or empty, the default faceplate is bound
            // straight away and no loading view is shown.
            holder.setGone(R.id.loading, true)
            Glide.with(context)
                .load(R.mipmap.img_pile_default_style_faceplate)
                .into(holder.getView<ImageView>(R.id.imvDevice))
        }

        // Only a theme whose id() is 1 sets this background. Other ids leave rlPileItemImg
        // unchanged.
        if (myAppTheme.id() == 1) {
            holder.setBackgroundResource(R.id.rlPileItemImg, R.mipmap.skin1_ll_pilechargeinfo_bg)
        }

        // The cache key is the row's position, not the pile. A row keeps the drawable first built
        // at its position for as long as that entry stays in shadowCache.
        val position = holder.bindingAdapterPosition
        // The builder runs only on a cache miss. For example, the first binds of positions 0 and 3
        // each build a drawable (1dp corners, 5dp shadow radius, shifted 2dp right and 4dp down),
        // and a rebind of position 3 reuses its entry.
        val drawableShadow = shadowCache.getOrPut(position) {
            ShadowDrawable.Builder()
                .setBgColor(myAppTheme.shadowDrawableBackgroundColor(holder.itemView.context))
                .setShapeRadius(1.dp2px)
                .setShadowColor(myAppTheme.shadowDrawableColor(holder.itemView.context))
                .setShadowRadius(5.dp2px)
                .setOffsetX(2.dp2px)
                .setOffsetY(4.dp2px)
                .builder()
        }

        ShadowDrawable.setShadowDrawable(rlShadow, drawableShadow)

        // The share tag is hidden only when isShare is 0. Any other value shows it.
        val txvShareTag = if (item.isShare == 0) true else false
        holder
            .setGone(R.id.txvShareTag, txvShareTag)
            .setText(R.id.txvPileName, item.deviceName)
            .setTextColor(R.id.txvPileName, myAppTheme.activityTextColor(context))

        //如果为管理员则显示
        val txvIsAdmin = if (item.isAdmin == 1) false else true
        // Any isAdmin value other than 1, including null, hides the admin tag.
        holder.setGone(R.id.txvIsAdmin, txvIsAdmin)

        // Both branches fill txvTiming and then call loadPileStatus. The offline branch also
        // forces the Wi-Fi and 4G icons to their lowest images.
        if (hasNetwork) {
            showNetworkView(holder, item)
        } else {
            showNotNetworkView(holder, item)
        }

        //页面展示的ui
        if (item.personalPileConfigDTO != null) {
            // Each capability icon is visible only when its flag is exactly 1. This sets
            // visibility only; the images were already chosen by the branch above.
            holder.setGone(R.id.llPileConfig, false)
            holder.setGone(
                R.id.imvPileWifi,
                if (item.personalPileConfigDTO.isSupportWifi == 1) false else true
            )
            holder.setGone(
                R.id.imvPile4G,
                if (item.personalPileConfigDTO.isSupportFourG == 1) false else true
            )
            holder.setGone(
                R.id.imvBluetooth,
                if (item.personalPileConfigDTO.isSupportBluetooth == 1) false else true
            )
        } else {
            // With no config object, the whole config row and all three icons are hidden, whatever
            // images the link branch set.
            holder.setGone(R.id.llPileConfig, true)
            holder.setGone(R.id.imvPileWifi, true)
            holder.setGone(R.id.imvPile4G, true)
            holder.setGone(R.id.imvBluetooth, true)
        }
    }


    /**
     * Runs when hasNetwork is false. The Wi-Fi and 4G icons are fixed to their lowest images here,
     * and the Bluetooth icon is left for loadPileStatus to set.
     */
    private fun showNotNetworkView(holder: BaseViewHolder, item: PersonalPile) {
        holder.setImageResource(R.id.imvPile4G, R.mipmap.skin1_network_b_0)
        holder.setImageResource(R.id.imvPileWifi, R.mipmap.skin1_wifi_b_0)
        //是否预约充电  和预约充电下的时分秒
        //首先从MMKV中获取
        val appointment = MMKVHelper.getAppointment(deviceId = item.deviceId)
        //MMKV 不为空 则首先使用它
        if (appointment != null) {
            // A stored appointment for this deviceId takes priority over the pile's own fields.
            // Its addOrCancel value is passed as the charge flag, and this branch does not touch
            // txvTiming visibility itself.
            holder.getView<TextView>(R.id.txvTiming).loadDetailDataTiming(
                appointmentCycleTime = appointment.appointmentCycleTime,
                appointmentCycle = appointment.appointmentCycle,
                appointmentTime = appointment.appointmentTime,
                isAppointmentCharge = appointment.addOrCancel,
            )
        }
        //MMKV 为空时使用充电桩自身的预约数据
        else {
            // A repeating cycle wins over a one-off appointmentTime. Either one needs
            // isAppointmentCharge equal to 1, otherwise the timing text is hidden.
            if (item.appointmentCycle != null &&
                item.isAppointmentCharge == 1
            ) {
                // This is an exact string match. "1,2,3,4,5,6,7" gives "每天" plus the cycle time,
                // while "1,2,3,4,5" or any other order or spacing goes to
                // appointmentCycleTimeToText.
                if (item.appointmentCycle == "1,2,3,4,5,6,7") {
                    holder.setText(
                        R.id.txvTiming,
                        "每天" + item.appointmentCycleTime
                    )
                } else {
                    holder.setText(
                        R.id.txvTiming,
                        (Utils.appointmentCycleTimeToText(
                            item.appointmentCycle.toString()
                        ) + item.appointmentCycleTime)
                    )
                }
                holder.setGone(R.id.txvTiming, false)
            } else if (item.appointmentTime != (0).toLong() &&
                item.isAppointmentCharge == 1
            ) {
                // A time at or before Timestamp.getEndTime() gets the today label, and a later
                // time gets the tomorrow label. Only HH:mm, in 24-hour form, is shown next to it.
                val dateStr =
                    if (Timestamp.getEndTime().time >= item.appointmentTime
                    ) {
                        context.getString(R.string.label_today)
                    } else {
                        context.getString(R.string.label_tomorrow)
                    }
                // Only hours and minutes are kept. The day part comes only from the today/tomorrow
                // label picked above.
                val consultTime = Timestamp.timeStamp2Date(
                    item.appointmentTime,
                    "HH:mm"
                )
                // label_day_time takes the day label and the HH:mm string as its two format
                // arguments.
                holder.setText(
                    R.id.txvTiming,
                    context.getString(
                        R.string.label_day_time, dateStr, consultTime
                    )
                )
                holder.setGone(R.id.txvTiming, false)
            } else {
                holder.setGone(R.id.txvTiming, true)
            }
        }
        loadPileStatus(holder, item)
    }

    /**
     * Runs when hasNetwork is true. The Bluetooth icon is lit only for bluetoothOnline equal to 1.
     */
    private fun showNetworkView(holder: BaseViewHolder, item: PersonalPile) {

        if (item.bluetoothOnline == 1) {
            holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_1)
        } else {
            holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_0)
        }
        // The extension functions pick the Wi-Fi and 4G images from each online flag and signal
        // strength.
        holder.getView<ImageView>(R.id.imvPileWifi).loadNicListWifiStrength(
            item.wifiOnline,
            item.wifiStrength
        )
        holder.getView<ImageView>(R.id.imvPile4G).loadNicList4GStrength(
            item.fourGOnline,
            item.fourGStrength
        )
        // This must come after the two strength calls, because a pileStatus of -1 overrides all
        // three icons to their lowest images. In the reverse order, the strength images would win.
        if (item.pileStatus == -1) {
            holder.setImageResource(R.id.imvPile4G, R.mipmap.skin1_network_b_0)
            holder.setImageResource(R.id.imvPileWifi, R.mipmap.skin1_wifi_b_0)
            holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_0)
        }

        //预约充电 appointmentCycle、appointmentTime
        if (item.appointmentCycle != null &&
            item.isAppointmentCharge == 1
        ) {
            // This is the same cycle rule as the offline path, except that here the MMKV copy is
            // never consulted.
            if (item.appointmentCycle == "1,2,3,4,5,6,7") {
                holder.setText(
                    R.id.txvTiming,
                    "每天" + item.appointmentCycleTime
                )
            } else {
                holder.setText(
                    R.id.txvTiming,
                    (Utils.appointmentCycleTimeToText(
                        item.appointmentCycle.toString()
                    ) + item.appointmentCycleTime)
                )
            }
            holder.setGone(R.id.txvTiming, false)
        } else if (item.appointmentTime != (0).toLong() &&
            item.isAppointmentCharge == 1
        ) {
            // Same today/tomorrow split as in showNotNetworkView: an appointmentTime at or before
            // Timestamp.getEndTime() counts as today.
            val dateStr =
                if (Timestamp.getEndTime().time >= item.appointmentTime
                ) {
                    context.getString(R.string.label_today)
                } else {
                    context.getString(R.string.label_tomorrow)
                }
            val consultTime = Timestamp.timeStamp2Date(
                item.appointmentTime,
                "HH:mm"
            )
            holder.setText(
                R.id.txvTiming,
                context.getString(
                    R.string.label_day_time, dateStr, consultTime
                )
            )

            holder.setGone(R.id.txvTiming, false)
        } else {
            holder.setGone(R.id.txvTiming, true)
        }
        loadPileStatus(holder, item)
    }

    /**
     *  负责设置充电桩的状态
     */
    private fun loadPileStatus(holder: BaseViewHolder, item: PersonalPile) {
        // Sets the label text, its colour and the animation together, and the status code chooses
        // all three.
        val txvPileStateView = holder.getView<TextView>(R.id.txvPileState)
        val lavGunInserted = holder.getView<LottieAnimationView>(R.id.lavGunInserted)
        // An isForbid value of 0 shows the forbid label and Lottie status 10. The status lookup
        // below is then skipped entirely.
        if (item.isForbid == 0) {
            updateLottie(item, 10, lavGunInserted)
            holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_forbid))
            txvPileStateView.setTextColorEx(R.color.text_yellow)
        } else {
            // 离线或无网络时优先使用已连接蓝牙的桩状态
            val pileStatus = if (item.pileStatus == -1 || !hasNetwork) {
                // A live Bluetooth link is checked only when the pile reports -1 or the phone has
                // no network. The order is NicBleManager first, then NoFeelChargeManager, and each
                // needs a matching MAC and an active connection. A match also turns on the
                // Bluetooth icon.
                if (NicBleManager.mac == item.macAddress && NicBleManager.isConnected()) {
                    holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_1)
                    // The Bluetooth state is passed through transformPileStateToServer, and the
                    // result is matched against the same codes as item.pileStatus below.
                    Utils.transformPileStateToServer(NicBleManager.pileState)
                } else if (NoFeelChargeManager.getMac() == item.macAddress && NoFeelChargeManager.isConnected()) {
                    holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_1)
                    Utils.transformPileStateToServer(NoFeelChargeManager.pileState)
                } else if (!hasNetwork) {
                    holder.setImageResource(R.id.imvBluetooth, R.mipmap.skin1_bluetooth_b_0)
                    -2
                } else {
                    item.pileStatus
                }
            } else {
                item.pileStatus
            }
            // Codes outside -2 to 8 match no branch, so the label text, its colour and the
            // animation keep what the view already showed.
            when (pileStatus) {
                -2 -> {
                    // -2 and -1 share Lottie status -1 and the gray colour, and differ only in the
                    // label string.
                    updateLottie(item, -1, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_unknow)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_gray_2)
                }

                -1 -> {
                    updateLottie(item, -1, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_offline)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_gray_2)
                }

                0 -> {
                    updateLottie(item, 0, lavGunInserted)
                    holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_free))
                    txvPileStateView.setTextColorEx(R.color.text_blue_4)
                }

                1 -> {
                    updateLottie(item, 1, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_charging)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_green_6)
                }

                2 -> {
                    // A non-empty errorContent from the pile replaces the generic fault label.
                    val pileStateText: String =
                        if (!item.errorContent.isNullOrEmpty()) {
                            item.errorContent!!
                        } else {
                            context.getString(R.string.label_pile_bad)
                        }
                    holder.setText(R.id.txvPileState, pileStateText)
                    updateLottie(item, 2, lavGunInserted)
                    txvPileStateView.setTextColorEx(R.color.text_red_2)
                }

                3 -> {
                    updateLottie(item, 3, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_no_ready)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_yellow_4)
                }

                4 -> {
                    updateLottie(item, 4, lavGunInserted)
                    holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_testing))
                    txvPileStateView.setTextColorEx(R.color.text_blue_4)
                }

                5 -> {
                    updateLottie(item, 5, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_start_charging)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_green_6)
                }

                6 -> {
                    updateLottie(item, 6, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_gun_connect)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_blue_4)
                }

                7 -> {
                    updateLottie(item, 7, lavGunInserted)
                    holder.setText(
                        R.id.txvPileState,
                        context.getString(R.string.label_pile_charge_end_gun)
                    )
                    txvPileStateView.setTextColorEx(R.color.text_green_6)
                }

                // Code 8 shows the same label and colour as 0 but passes 8 to updateLottie, so it
                // can play a different animation.
                8 -> {
                    updateLottie(item, 8, lavGunInserted)
                    holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_free))
                    txvPileStateView.setTextColorEx(R.color.text_blue_4)
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so each one switches between the network and
     * no-network paths. Entries already in shadowCache are reused rather than rebuilt.
     */
    fun updateNetwork(isConnect: Boolean) {
        hasNetwork = isConnect;
        this.notifyDataSetChanged()
    }

    /**
     * The cast throws ClassCastException when the AppTheme passed in is not a ParentTheme.
     */
    fun setTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme
    }

    /**
     * 更新动画
     * @param pileDetail 充电桩详情
     * @param status 状态
     * @param lavGunInserted 动画view
     */
    private fun updateLottie(
        pileDetail: PersonalPile,
        status: Int,
        lavGunInserted: LottieAnimationView
    ) {
        // StyleUtils.initAssetName turns the status code into the asset name. The same name is
        // used for both the styled and the default animation.
        val assetName: String = StyleUtils.initAssetName(status)
        //判断是否需要加载默认的动画
        if (!pileDetail.styleUrl.isNullOrEmpty())
        //图片前后 缀拼接规则
            StyleUtils.replaceLast(pileDetail.styleUrl)?.let { urlLast ->
                val styleUrlPath =
                    FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
                // The style directory is the same cache path convert builds for the faceplate.
                // This call runs only when replaceLast returns a non-null value.
                StyleUtils.playAnimation(styleUrlPath, urlLast, assetName, lavGunInserted)
            }
        else {
            // A null or empty styleUrl means the built-in default animation for this status is
            // played instead.
            StyleUtils.defaultAnimation(assetName, lavGunInserted)
        }
    }

}
