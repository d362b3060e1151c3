/*
 * Binds one shared charging pile per row of a list. The row shows a shadowed card, a faceplate
 * image read from a local style cache, rated specs and label tags, the opening hours, any
 * occupancy fee for the current time slot, and the charging price worked out from the current
 * slot. It then shows a status text and a Lottie animation, and either the first attached photo or
 * the status block. Everything is driven by convert, which the base adapter calls for each bound
 * row. convert calls loadPileStatus, and loadPileStatus calls updateLottie.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.model.ShareDeviceItem
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.FlowLayout
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.prilelor.newenergyandroid.widget.TextViewDrawable
import com.zhan.ktwing.ext.getDp2px
import java.io.File
import kotlin.text.split

/**
 * Rows use the item_nic_pile_list_share layout. Views are looked up through the BaseViewHolder, so
 * each branch below must set every view it toggles, or a recycled row keeps the values from its
 * previous item.
 */
class NicPileListShareAdapter :
    BaseQuickAdapter<ShareDeviceItem, BaseViewHolder>(R.layout.item_nic_pile_list_share) {

    // cache key = position
    private val shadowCache = mutableMapOf<Int, Drawable>()
    /**
     * Runs in a fixed order: card shadow, faceplate, text fields, tags, occupancy fee, opening
     * hours, remark, price, status, then photo. Each time-based block compares
     * Timestamp.currentTime() against the slots at the moment of binding, so the values shown only
     * change when the row is bound again.
     */
    override fun convert(holder: BaseViewHolder, item: ShareDeviceItem) {
        val rlShareNicItem = holder.getView<RoundRelativeLayout>(R.id.rlShareNicItem)
        // The adapter position is used only as the key into shadowCache. The drawable built for a
        // key is reused on later binds of that position.
        val pos = holder.bindingAdapterPosition
        // Get shadows from cache or create new ones
        val drawable = shadowCache.getOrPut(pos) {
            val ctx = holder.itemView.context
            val shadowColor = ContextCompat.getColor(ctx, R.color.bg_shadow)
            val bgColor = ContextCompat.getColor(ctx, R.color.white)
            // The card corner radius is 15dp and the shadow blur is 2dp, both converted to pixels.
            // Offsets are zero, so the shadow spreads evenly on all sides.
            val radiusPx = 15.getDp2px()
            val sradiusPx = 2.getDp2px()
            ShadowDrawable.Builder()
                .setBgColor(bgColor)
                .setShapeRadius(radiusPx)
                .setShadowColor(shadowColor)
                .setShadowRadius(sradiusPx)
                .setOffsetX(0)
                .setOffsetY(0)
                .builder()
        }
        // Applied on every bind, so a recycled row always gets the drawable for its current
        // position.
        ShadowDrawable.setShadowDrawable(rlShareNicItem, drawable)

        //faceplate.png
        if (!item.styleUrl.isNullOrEmpty() && !item.styleType.isNullOrEmpty() && !item.styleColor.isNullOrEmpty()) {
            val styleSize = item.styleSize
            // The style URL is reduced by StyleUtils.replaceLast, and the result becomes one
            // folder name under the style cache.
            val url = StyleUtils.replaceLast(item.styleUrl)
            // The cache layout is <url cache root>/<styleType>/<styleColor>/<reduced
            // url>/faceplate.png. All three style fields were checked as non-empty above, so none
            // of them adds an empty segment.
            val path =
                FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + item.styleType + File.separator + item.styleColor
            val fileLocalPath = File(path + File.separator + url, "faceplate.png")
            // Only an already cached file is shown. If it does not exist yet, the default
            // faceplate is shown instead.
            if (fileLocalPath.exists()) {
                // In all three branches the loading view is hidden before the image is set, so no
                // row is left showing it.
                holder.setGone(R.id.loading, true)
                Glide.with(context)
                    .load(fileLocalPath)
                    .into(holder.getView<ImageView>(R.id.imvDevice))
            } else {
                holder.setGone(R.id.loading, true)
                Glide.with(context).load(R.mipmap.img_pile_default_style_faceplate)
                    .into(holder.getView<ImageView>(R.id.imvDevice))
            }
        } else {
            // When any of styleUrl, styleType or styleColor is null or empty, the bundled default
            // faceplate is used without touching the file system.
            holder.setGone(R.id.loading, true)
            Glide.with(context).load(R.mipmap.img_pile_default_style_faceplate)
                .into(holder.getView<ImageView>(R.id.imvDevice))
        }
        //pile name
        holder.setText(R.id.txvSharePileName, item.sharePileName)
        // Rated voltage
        holder.setText(R.id.txvSharePileVoltage, item.voltage.replace("V", ""))
        // Rated current
        holder.setText(R.id.txvSharePileCurrent, item.current.toString().replace("A", ""))
        // Rated power
        holder.setText(R.id.txvSharePilePower, item.power.replace("KW", ""))

        // The tag layout takes a fresh adapter on every bind. This replaces whatever tags the
        // recycled row held before.
        val flStationParamList = holder.getView<FlowLayout>(R.id.flStationParamList)
        when {
            !item.shareLabel.isNullOrEmpty() -> {
                holder.setGone(R.id.flStationParamList, false)
                val adapterTag = NicStationParamTagAdapter(context)
                // Labels arrive as one string joined by "|". For example, "A|B|C" becomes three
                // tags, and a trailing "|" would add an empty tag.
                val arrayTag = item.shareLabel.split("|")
                adapterTag.setNewData(arrayTag.toMutableList())
                flStationParamList.adapter = adapterTag
            }

            else -> {
                // With no labels, an empty adapter is set before the layout is hidden, so none of
                // the old tags remain in the hidden view.
                val adapterTag = StationParamTagAdapter(context)
                adapterTag.setNewData(emptyList())
                flStationParamList.adapter = adapterTag
                holder.setGone(R.id.flStationParamList, true)
            }
        }
        // Address
        holder.setText(R.id.txvSharePileAddress, item.sharePileAddress)
        // Evaluation count
        holder.setText(R.id.txvSharePileComment, context.getString(R.string.label_comment_count, item.evaluateCount))
        // Distance
        holder.setText(R.id.txvNavigation, context.getString(R.string.label_pile_distance, Utils.formatDistance(item.myDistance)))
        // Occupy price
        if (item.occupyPrice != null) {
            // Records whether any fee slot covers the current time. Only then is the occupancy
            // block shown.
            var occupyMatched = false
            // Every slot is checked. If several slots cover the current time, the last one wins,
            // because each match overwrites the texts set by the previous one.
            item.occupyPrice.priceTimeList.forEach { it ->
                val isCurrentSlot = Timestamp.inTimeSlot(
                    Timestamp.currentTime(),
                    it.beginTime,
                    it.endTime
                )
                if (isCurrentSlot) {
                    occupyMatched = true
                    // The first five characters are kept, e.g. "08:30:00" becomes "08:30". This
                    // needs times of at least five characters, or substring throws.
                    val beginTime = it.beginTime.substring(0, 5)
                    val endTime = it.endTime.substring(0, 5)
                    holder.setText(R.id.txvOccupyTime, "当前时段  $beginTime-$endTime")
                    // A fee of exactly 0.0 shows the free badge and hides both the price and the
                    // remarks. Any other value shows the price and the remarks in parentheses.
                    if (it.occupyPrice == 0.0) {
                        holder.setGone(R.id.txvOccupyFree, false)
                        holder.setGone(R.id.txvOccupyPrice, true)
                        holder.setText(R.id.txvOccupyDesc, "")
                        holder.setGone(R.id.txvOccupyDesc, true)
                    } else {
                        holder.setGone(R.id.txvOccupyFree, true)
                        holder.setGone(R.id.txvOccupyPrice, false)
                        holder.setText(R.id.txvOccupyDesc, "(" + item.occupyPrice.remarks + ")")
                        holder.setGone(R.id.txvOccupyDesc, false)
                        // priceTime is the billing unit in minutes. A value of 1 gives "¥
                        // <price>/分钟", while e.g. 15 gives "¥ <price>/15分钟".
                        if (it.priceTime == 1) {
                            holder.setText(
                                R.id.txvOccupyPrice,
                                "¥ " + context.getString(
                                    R.string.label_money_format,
                                    it.occupyPrice
                                ) + "/分钟"
                            )
                        } else {
                            holder.setText(
                                R.id.txvOccupyPrice,
                                "¥ " + context.getString(
                                    R.string.label_money_format,
                                    it.occupyPrice
                                ) + "/" + it.priceTime + "分钟"
                            )
                        }
                    }
                }
            }
            // Hidden when the list is empty or no slot matched, so a fee from an earlier item
            // never stays visible.
            holder.setGone(R.id.llOccupyInfo, !occupyMatched)
        } else {
            holder.setGone(R.id.llOccupyInfo, true)
        }
        //时间
        val sb = StringBuilder()
        // Each period is added as "start-end," with a trailing comma. For example, two periods
        // 08:00–12:00 and 14:00–18:00 build "08:00-12:00,14:00-18:00,".
        item.pileShareTimeReqList.forEach {
            sb.append(it.startOpenTime + "-" + it.endOpenTime)
            sb.append(",")
        }
        // The weekday text from openCycle is joined to the hours with no separator between them.
        val openCycle = Timestamp.convertWeekFromOpenCycle(item.openCycle)
        // drop the trailing comma
        val openTimes = if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
        // The text is set directly on the TextViewDrawable view instead of through holder.setText.
        holder.getView<TextViewDrawable>(R.id.txvSharePileTime)
            .setText(openCycle + openTimes)

        //pile desc
        if (!item.sharePileDepict.isNullOrEmpty()) {
            holder.setGone(R.id.txvSharePileRemark, false)
            holder.setText(R.id.txvSharePileRemark, item.sharePileDepict)
        } else {
            holder.setGone(R.id.txvSharePileRemark, true)
        }

        val sharePriceType = item.sharePriceType
        // Type 1 shows a single price line and type 2 shows the current and next slot. Any other
        // value leaves both price views as they were.
        when (sharePriceType) {
            1 -> {
                holder.setGone(R.id.llSharePilePrice2, true)
                holder.setGone(R.id.txvSharePilePrice1, false)
                // Both prices stay 0.0 when no period covers the current time, so the row then
                // shows a price of zero.
                var servicePrice = 0.0
                var elePrice = 0.0
                // As with the occupancy fee, the last matching period wins.
                item.chargingPeriodTypeReqList.forEachIndexed { _, it ->
                    val isCurrentSlot = Timestamp.inTimeSlot(
                        Timestamp.currentTime(),
                        it.beginTime,
                        it.endTime
                    )
                    if (isCurrentSlot) {
                        servicePrice = it.retailServicePrice
                        elePrice = it.retailElectricPrice
                    }
                }
                // The service and electricity prices are added together, e.g. 0.40 + 0.85 gives
                // 1.25 per unit before formatting.
                val sprice = servicePrice + elePrice
                val unitSuffix = "/度".replace(" ", "")
                val price =
                    context.getString(R.string.label_money_format_4_2, sprice) + unitSuffix
                // Both spans run from index 2 to just before the two-character "/度" suffix. The
                // first two characters of the formatted money string keep their normal style, and
                // the bold, enlarged text is the part between them and the suffix.
                val spannableString = SpannableString(price)
                // 关键代码，强行给它加粗
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    2, // 开始位置
                    price.length - 2, // 结束位置（到"/度"前）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 关键代码：设置数字字号放大1.5倍
                spannableString.setSpan(
                    RelativeSizeSpan(1.5f),
                    2, // 开始位置
                    price.length - 2, // 结束位置（到"/度"前）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spanned text is set on the TextView itself, because holder.setText would
                // take a plain CharSequence through the holder helper.
                holder.getView<TextView>(R.id.txvSharePilePrice1).text = spannableString
            }

            // Shows the price of the slot covering the current time and the price of the slot that
            // follows it in the list.
            2 -> {
                holder.setGone(R.id.llSharePilePrice2, false)
                holder.setGone(R.id.txvSharePilePrice1, true)
                var timeInterval = ""
                var servicePrice = 0.0
                var elePrice = 0.0

                var timeInterval2 = ""
                var servicePrice2 = 0.0
                var elePrice2 = 0.0

                // The type badge is hidden first. It becomes visible again only for a matched slot
                // whose type is 1 to 4.
                holder.setGone(R.id.txvPriceType, true)
                // The index is kept so the next slot can be read by position, and list order
                // decides what "next" means.
                item.chargingPeriodTypeReqList.forEachIndexed { index, it ->
                    val isCurrentSlot = Timestamp.inTimeSlot(
                        Timestamp.currentTime(),
                        it.beginTime,
                        it.endTime
                    )
                    if (isCurrentSlot) {
                        val beginTime = it.beginTime.substring(0, 5)
                        val endTime = it.endTime.substring(0, 5)
                        timeInterval = "$beginTime-$endTime"
                        servicePrice = it.retailServicePrice
                        elePrice = it.retailElectricPrice
                        // Badge text and background colour follow the type: 1 尖, 2 峰, 3 平, 4 谷.
                        // Other types leave the badge hidden.
                        val txvPriceType = holder.getView<RoundTextView>(R.id.txvPriceType)

                        when (it.type) {
                            1 -> {
                                txvPriceType.setText("尖")
                                txvPriceType.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.bg_ele_price_jian)
                            }

                            2 -> {
                                txvPriceType.setText("峰")
                                txvPriceType.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.bg_ele_price_feng)
                            }

                            3 -> {
                                txvPriceType.setText("平")
                                txvPriceType.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.bg_ele_price_ping)
                            }

                            4 -> {
                                txvPriceType.setText("谷")
                                txvPriceType.delegate.backgroundColor =
                                    ContextCompat.getColor(context, R.color.bg_ele_price_gu)
                            }
                        }

                        holder.setGone(R.id.txvPriceType, it.type !in 1..4)

                        //Next price
                        if (index < item.chargingPeriodTypeReqList.size - 1) {
                            // When the matched slot is not the last one, the next slot is at index
                            // + 1. For example, a match at index 0 of three shows index 1.
                            val beginTime2 =
                                item.chargingPeriodTypeReqList[index + 1].beginTime.substring(0, 5)
                            val endTime2 =
                                item.chargingPeriodTypeReqList[index + 1].endTime.substring(0, 5)
                            timeInterval2 = "$beginTime2-$endTime2"
                            servicePrice2 = item.chargingPeriodTypeReqList[index + 1].retailServicePrice
                            elePrice2 = item.chargingPeriodTypeReqList[index + 1].retailElectricPrice

                        } else {
                            // After the last slot the list wraps to index 0, so a match at index 2
                            // of three shows index 0. A list with one slot shows that same slot as
                            // both current and next.
                            val beginTime2 =
                                item.chargingPeriodTypeReqList[0].beginTime.substring(0, 5)
                            val endTime2 =
                                item.chargingPeriodTypeReqList[0].endTime.substring(0, 5)
                            timeInterval2 = "$beginTime2-$endTime2"
                            servicePrice2 = item.chargingPeriodTypeReqList[0].retailServicePrice
                            elePrice2 = item.chargingPeriodTypeReqList[0].retailElectricPrice
                        }
                    }
                }
                // If nothing matched, the interval labels are empty and both prices read as zero,
                // but the next-slot block is still made visible.
                holder.setText(R.id.txvTimeInterval, timeInterval)
                // The current price is drawn by the toMoneyBoldAndRelativeSize extension with a
                // 1.5 size factor, while the next price uses Utils.formatMoney4.
                holder.getView<TextView>(R.id.txvPriceNow).toMoneyBoldAndRelativeSize(servicePrice + elePrice, 1.5f, true)
                holder.setText(R.id.txvTimeIntervalLable, "当前时段")
                holder.setGone(R.id.rlPriceNext, false)
                holder.setText(R.id.txvTimeIntervalNext, timeInterval2)
                holder.setText(R.id.txvPriceNext, Utils.formatMoney4(context, servicePrice2 + elePrice2))
            }
        }

        // Sets the status text, its colour and the gun animation for this item.
        loadPileStatus(holder, item)

        // pile img
        if (item.attachmentList?.isNotEmpty() == true) {
            // A photo and the status block share one place. With attachments the photo is shown
            // and the status is hidden, and without them the reverse.
            holder.setGone(R.id.rlStationImg, false)
            holder.setGone(R.id.rlPileState, true)
            val imvStationImg = holder.getView<ImageView>(R.id.imvStationImg)
            val stationImg = item.attachmentList[0]
            // An attachment id is turned into a URL by Utils.imgUrl. Only without an id is the
            // attachment's own url used.
            val url = if (stationImg.id != null) {
                Utils.imgUrl(stationImg.id)
            } else {
                stationImg.url.toString()
            }
            // The station drawable serves as both the placeholder while loading and the image
            // shown on load failure.
            Glide.with(context).load(url).error(R.drawable.station).placeholder(R.drawable.station).into(imvStationImg)
            // Shows the total number of attachments, even though only the first one is loaded.
            holder.setText(R.id.txvStationImgSize, item.attachmentList.size.toString())
        } else {
            holder.setGone(R.id.rlStationImg, true)
            holder.setGone(R.id.rlPileState, false)
        }
    }

    //Pile Status
    private fun loadPileStatus(holder: BaseViewHolder, item: ShareDeviceItem) {
        // Both views are fetched once and then shared by every status branch below.
        val txvPileState = holder.getView<TextView>(R.id.txvPileState)
        val lavGunInserted = holder.getView<LottieAnimationView>(R.id.lavGunInserted)
        // Each status sets its own text and colour and passes a status code to updateLottie. A
        // value outside -2..8 changes nothing, so the recycled row keeps its previous status.
        when (item.pileStatus) {
            -2 -> {
                // Status -2 uses the same animation code as -1 (offline), and only its text and
                // colour differ.
                updateLottie(item, -1, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_unknow))
                txvPileState.setTextColorEx(R.color.text_black_2)
            }

            -1 -> {
                updateLottie(item, -1, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_offline))
                txvPileState.setTextColorEx(R.color.text_gray_2)
            }

            0 -> {
                updateLottie(item, 0, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_free))
                txvPileState.setTextColorEx(R.color.text_blue_4)
            }

            1 -> {
                updateLottie(item, 1, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_charging))
                txvPileState.setTextColorEx(R.color.text_green_6)
            }

            2 -> {
                updateLottie(item, 2, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_bad))
                txvPileState.setTextColorEx(R.color.text_pile_fast_new)
            }

            3 -> {
                updateLottie(item, 3, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_no_ready))
                txvPileState.setTextColorEx(R.color.text_yellow)
            }

            4 -> {
                updateLottie(item, 4, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_testing))
                txvPileState.setTextColorEx(R.color.text_blue_4)
            }

            5 -> {
                updateLottie(item, 5, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_start_charging))
                txvPileState.setTextColorEx(R.color.text_green_6)
            }

            6 -> {
                updateLottie(item, 6, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_gun_connect))
                txvPileState.setTextColorEx(R.color.text_blue_4)
            }

            7 -> {
                updateLottie(item, 7, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_charge_end_gun))
                txvPileState.setTextColorEx(R.color.text_green_6)
            }

            // Status 8 reuses the label and colour of status 0 but passes its own code 8 to the
            // animation.
            8 -> {
                updateLottie(item, 8, lavGunInserted)
                holder.setText(R.id.txvPileState, context.getString(R.string.label_pile_free))
                txvPileState.setTextColorEx(R.color.text_blue_4)
            }
        }
    }

    //Loading Lottie
    private fun updateLottie(pileDetail: ShareDeviceItem, status: Int, lavGunInserted: LottieAnimationView) {
        // The asset name depends only on the status code. The style decides only which folder it
        // is played from.
        val assetName = StyleUtils.initAssetName(status)
        // Unlike the faceplate, only styleUrl is checked here before the cached style folder is
        // used.
        if (!pileDetail.styleUrl.isNullOrEmpty()) {
            val url = StyleUtils.replaceLast(pileDetail.styleUrl)
            val path =
                FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
            // If replaceLast returns null, no animation call is made, and the view keeps whatever
            // it was showing.
            if (url != null) {
                StyleUtils.playAnimation(path, url, assetName, lavGunInserted)
            }
        } else {
            // Without a style URL, the bundled default animation for this status is played.
            StyleUtils.defaultAnimation(assetName, lavGunInserted)
        }
    }
}
