/*
 * Renders each station price rule as one list row, with one of two layouts. A rule carrying a V2G
 * detail list shows a discharge row: the summed basic price of the current time slot. Otherwise it
 * shows a charge row: the current slot's price, a struck-through retail price, an optional tag
 * with a discount note, and a member price. The discharge flag and the coupon info are
 * adapter-wide state that `convert` reads at bind time. `updateIsDischarge` sets that state and
 * rebinds the visible rows. Rows bound before it runs use the defaults: no type icon and no coupon
 * details.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.StationChargePrice
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.UserStationMemberStatusDTO
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.prilelor.newenergyandroid.widget.RoundViewDelegate
import java.math.BigDecimal

/**
 * The constructor argument only seeds `isMemberStation`. After that, the row flags change only
 * through `updateIsDischarge`.
 */
class PriceRuleAdapter(isMemberStation: Boolean = false) :
    BaseQuickAdapter<StationChargePrice, BaseViewHolder>(R.layout.item_price_rule) {

    /**
     * JvmName makes the Java getter `hasDischarge()` rather than `getHasDischarge()`. The private
     * setter leaves `updateIsDischarge` as the only writer.
     */
    @get:JvmName("hasDischarge")
    var hasDischarge = false
        private set

    var isMemberStation = isMemberStation
        private set

    private var carriyType = ""

    /**
     * Only `showCouponAfterPriceDesc` reads this. While it is null, that description gets no
     * deducted-fee text, no discount and no cap, so it renders empty.
     */
    private var couponInfo: StationDetailCouponInfo? = null//优惠券信息

    override fun convert(holder: BaseViewHolder, item: StationChargePrice) {
        // A non-null V2G detail list is the only thing that selects the discharge layout. A charge
        // rule must leave it null.
        if (item.v2gStationPriceDetailDTOList != null) {
            val v2gStationPriceDetailDTOList = item.v2gStationPriceDetailDTOList
            // Takes the first slot whose begin and end times contain the current time. If no slot
            // matches, this is null.
            val priceDetail =
                v2gStationPriceDetailDTOList?.firstOrNull {
                    Timestamp.inTimeSlot(
                        Timestamp.currentTime(),
                        it.beginTime,
                        it.endTime
                    )
                }
            // The discharge price is basic service plus basic electric price, for example 0.4 +
            // 0.6 = 1.0. A null detail or null service price falls back to 0.0.
            holder.getView<TextView>(R.id.txvPriceNow).toMoneyBoldAndRelativeSizeNew(
                BigDecimal(priceDetail?.basicServicePrice?.plus((priceDetail.basicElectricPrice)) ?: 0.0).toDouble(),
                money = 20,
                id = R.color.text_yellow_13
            )
            // substring(0, 5) keeps the leading hours and minutes of a time string, so "08:00:00"
            // becomes "08:00".
            val begin = priceDetail?.beginTime?.substring(0, 5)
            val end = priceDetail?.endTime?.substring(0, 5)
            holder.setText(R.id.txvTimeInterval, "$begin-$end")
            // Holders are recycled between charge and discharge rows. Every charge-only view must
            // therefore be hidden explicitly here.
            holder.setGone(R.id.txvPriceRuleName, true)
            holder.setGone(R.id.txvCouponAfterPriceTag, true)
            Glide.with(context).load(R.mipmap.icon_price_discharge)
                .into(holder.getView<ImageView>(R.id.imgType))
            holder.setGone(R.id.imgType, false)
            holder.setGone(R.id.llOriginalPrice, true)
            holder.setGone(R.id.txvCouponAfterPriceTag, true)
            holder.setGone(R.id.txvPriceCouponDesc, true)
            holder.setGone(R.id.imvPriceCouponDetail, true)
            holder.setGone(R.id.rlStationVip, true)
            holder.setGone(R.id.txvPriceNowUnit, true)
        } else {
            // The charge icon appears only when the station also discharges, so the two row kinds
            // can be told apart. Otherwise `setVisible(false)` makes the icon invisible but keeps
            // its space, unlike `setGone`.
            if (hasDischarge) {
                Glide.with(context).load(R.mipmap.icon_price_charge)
                    .into(holder.getView<ImageView>(R.id.imgType))
                holder.setGone(R.id.imgType, false)
            } else {
                holder.setVisible(R.id.imgType, false)
            }
            var curName = item.pricePlanName
            // Both branches set visibility, because a recycled holder may still show a previous
            // row's name.
            if (curName.isNullOrEmpty()) {
                holder.setGone(R.id.txvPriceRuleName, true)
            } else {
                holder.setText(R.id.txvPriceRuleName, curName)
                holder.setVisible(R.id.txvPriceRuleName, true)
            }
            // These defaults stay in place when no time slot matches the current time: price 0.0,
            // per-unit pricing and an empty tag.
            var curPrice: Double? = 0.0
            var curMemberPrice: Double? = 0.0
            var curPriceTimeInterval = ""
            var curPriceType: Int? = 1  //1充电价格  2充电时长
            var curPriceTag = ""
            var retailPrice = 0.0 //原价
            var openMemberPrice: Double? = null//非会员价
            var stationDiscountPrice: Double? = null //站点优惠
            var memberServiceDiscountPrice: Double? = null //会员抵扣
            var userStationMemberStatusDTO: UserStationMemberStatusDTO? = null
            // forEach does not stop at a match. If two slots both contain the current time, the
            // later one in the list overwrites every value taken from the earlier one.
            item.priceDetailList.forEach {
                if (Timestamp.inTimeSlot(Timestamp.currentTime(), it.beginTime, it.endTime)) {
                    curPriceTimeInterval = "${it.beginTime.take(5)}-${it.endTime.take(5)}"
                    openMemberPrice = it.openMemberPrice
                    curPriceType = it.pricePlanType
                    curPriceTag = it.priceTag
                    curPrice = it.chargePrice
                    userStationMemberStatusDTO = it.userStationMemberStatusDTO
                    // The retail price is the electric part plus the service part, for example 0.8
                    // + 0.4 = 1.2. It becomes the struck-through original price, or the headline
                    // price when there is no tag.
                    retailPrice = it.retailElectricPrice.plus(it.retailServicePrice)// 原价
                    // Plan type 2 bills by time, so the member price comes from the time-based
                    // field instead of the per-unit one.
                    curMemberPrice = if (it.pricePlanType == 2) it.memberTimePrice else it.memberPrice//会员价
                    val stationPrice = it.stationPrice//非会员价
                    val useCouponPrice = it.useCouponPrice
                    val memberStationPrice = it.memberStationPrice
                    stationDiscountPrice = it.stationDiscountPrice//站点优惠
                    memberServiceDiscountPrice = it.memberServiceDiscountPrice //会员优惠
                }
            }
            holder.setText(R.id.txvTimeInterval, curPriceTimeInterval)
            val txvPriceNow = holder.getView<TextView>(R.id.txvPriceNow)
            val txvOriginalPrice = holder.getView<TextView>(R.id.txvOriginalPrice)
            // Type 2 shows a per-minute unit. Any other value, including the default 1, shows the
            // single-unit label.
            val priceUnit = if (2 == curPriceType) {
                context.getString(R.string.label_per_minute)
            } else {
                context.getString(R.string.label_price_unit_signle)
            }
            holder.getView<TextView>(R.id.txvPriceNowUnit).text = priceUnit
            holder.setGone(R.id.txvPriceNowUnit, false)
            txvPriceNow.toMoneyBoldAndRelativeSizeNew(curPrice, money = 20, id = R.color.text_yellow_13)
            // Hidden by default. Only the tag branches below that build a description turn it back
            // on.
            holder.setGone(R.id.txvPriceCouponDesc, true) // 默认不显示
            val unit = if (2 == curPriceType) {
                context.getString(R.string.label_per_minute)
            } else {
                context.getString(R.string.label_price_unit_signle)
            }
            // The retail price is first formatted into the view. The view's text is then read back
            // so the unit can be appended and the whole string restyled.
            txvOriginalPrice.toMoneyBoldAndRelativeSize(retailPrice, 1f, false)
            val commonStr = txvOriginalPrice.text.toString() + unit
            val builder = SpannableStringBuilder()
            builder.append(commonStr)
            val delSpan = StrikethroughSpan()
            val start = builder.length
            // Strikes through the full "price + unit" text, from 0 to the end of `commonStr`. The
            // result is wrapped as an immutable SpannedString before being set.
            builder.setSpan(
                StrikethroughSpan(),
                0,
                commonStr.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(delSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            txvOriginalPrice.text = SpannedString(builder)
            holder.setGone(R.id.llOriginalPrice, false)
            // A non-empty tag shows the tag chip in orange and the detail icon. The `when` below
            // may recolor the chip and adds a discount note for the known tags. Unknown tags get
            // the chip but no note.
            if (!curPriceTag.isNullOrEmpty()) {
                updateCouponAfterPriceTag(holder, curPriceTag, "#FFFF8D1A")
                when (curPriceTag) {
                    //专享优惠
                    "充电喵专享",
                    "场站会员专享", -> {
                        // Both exclusive tags report the station discount amount. A missing amount
                        // shows as 0.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            stationDiscountPrice ?: 0.0,
                            if (curPriceType == 2) {
                                context.getString(R.string.label_per_minute)
                            } else {
                                context.getString(R.string.label_price_unit_signle)
                            }
                        )
                    }
                    //券后价
                    "券后价", -> {
                        // Overrides the orange chip set just above with red for the after-coupon
                        // price. The description is then built from `couponInfo` instead of a
                        // per-slot amount.
                        updateCouponAfterPriceTag(holder, "券后价", "#FFFF5733")
                        showCouponAfterPriceDesc(holder)
                    }
                    //会员优惠价
                    "会员专享", -> {
                        // Member-exclusive pricing reports the member service discount rather than
                        // the station discount.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            memberServiceDiscountPrice ?: 0.0,
                            if (curPriceType == 2) {
                                context.getString(R.string.label_per_minute)
                            } else {
                                context.getString(R.string.label_price_unit_signle)
                            }
                        )
                    }
                    //电站优惠
                    "场站优惠", -> {
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            stationDiscountPrice ?: 0.0,
                            if (curPriceType == 2) {
                                context.getString(R.string.label_per_minute)
                            } else {
                                context.getString(R.string.label_price_unit_signle)
                            }
                        )
                    }
                    else -> {}
                }
            } else {
                // With no tag there is no discount, so the headline price becomes the retail
                // price, replacing the value set above, and the original-price row is hidden.
                txvPriceNow.toMoneyBoldAndRelativeSizeNew(retailPrice, money = 20, id = R.color.text_yellow_13)
                holder.setGone(R.id.llOriginalPrice, true)
                holder.setGone(R.id.txvCouponAfterPriceTag, true)
                holder.setGone(R.id.txvPriceCouponDesc, true)
                holder.setGone(R.id.imvPriceCouponDetail, true)
            }
            //会员 显示
            if (userStationMemberStatusDTO != null) {
                if (userStationMemberStatusDTO?.memberStatus == 2) {//会员 没有停止使用 显示
                    holder.setVisible(R.id.rlStationVip, true)
                    holder.getView<TextView>(R.id.txvVipNow).toMoneyBoldAndRelativeSizeNew(
                        openMemberPrice, money = 20, id = R.color.text_yellow_14
                    )
                    holder.getView<TextView>(R.id.txvVipNowUnit).text =
                        if (2 == curPriceType) {
                            context.getString(R.string.label_per_minute)
                        } else {
                            context.getString(R.string.label_price_unit_signle)
                        }
                } else if (userStationMemberStatusDTO?.memberStatus == 3) {//场站会员 没有停止使用 显示
                    holder.setVisible(R.id.rlStationVip, true)
                    holder.getView<TextView>(R.id.txvVipNow).toMoneyBoldAndRelativeSizeNew(
                        openMemberPrice, money = 20, id = R.color.text_yellow_14
                    )
                    holder.getView<TextView>(R.id.txvVipNowUnit).text =
                        if (2 == curPriceType) {
                            context.getString(R.string.label_per_minute)
                        } else {
                            context.getString(R.string.label_price_unit_signle)
                        }
                } else {
                    holder.setGone(R.id.rlStationVip, true)
                }
            } else {
                holder.setGone(R.id.rlStationVip, true)
            }
        }

    }

    /**
     * Builds a note of the form "已减:¥amount" followed by the unit string, with the amount coloured
     * and bold. The view at `resId` must be a RoundTextView, because its delegate sets the
     * background. Colors are reapplied on every call because views are recycled.
     */
    private fun showMinPriceDesc(
        holder: BaseViewHolder,
        resId: Int,
        price: Double,
        priceType: String
    ) {
        holder.setGone(resId, false)
        val txvPriceCouponDesc = holder.getView<RoundTextView>(resId)
        val currentUi: RoundViewDelegate = txvPriceCouponDesc.delegate
        currentUi.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val price2 = "¥" + Utils.floatWithFour(price)
        val builder = SpannableStringBuilder()
        builder.append("已减:")
        val titleStyleBold = StyleSpan(Typeface.BOLD) // 加粗
        // The position is taken before the amount is appended, so the bold span covers only
        // "¥amount" and not the prefix or the unit.
        val start = builder.length
        builder.appendClickable(
            price2,
            ContextCompat.getColor(context, R.color.text_yellow_13),
            isBold = false,
            action = { }
        )
        builder.setSpan(
            titleStyleBold,
            start,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(priceType)
        txvPriceCouponDesc.text = SpannedString(builder)
    }

    /**
     * 券后优惠描述
     */
    private fun showCouponAfterPriceDesc(holder: BaseViewHolder) {
        // The same view is shared with `showMinPriceDesc`, so its background and text color are
        // set again here, with red text.
        holder.setGone(R.id.txvPriceCouponDesc, false)
        val txvPriceCouponDesc = holder.getView<RoundTextView>(R.id.txvPriceCouponDesc)
        val currentUi: RoundViewDelegate = txvPriceCouponDesc.delegate
        currentUi.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF5733"))
        val builder = SpannableStringBuilder()
        // Names the fees the coupon deducts. A flag value of 1 means the fee is deducted: both
        // flags give "电费、服务费" and a single flag gives that fee alone. Neither flag, or no coupon
        // info, appends nothing.
        if (couponInfo?.deductionChargingElectric == 1 && couponInfo?.deductionChargingService == 1) {
            builder.append("电费、服务费")
        } else {
            if (couponInfo?.deductionChargingElectric == 1) {
                builder.append("电费")
            } else {
                if (couponInfo?.deductionChargingService == 1) {
                    builder.append("服务费")
                }
            }
        }
        // When a discount value is present, it is appended with "折" after it. The bold span starts
        // at the discount, so both pieces are bold.
        if (!couponInfo?.couponDiscount.isNullOrEmpty()) {
            val titleStyleBold = StyleSpan(Typeface.BOLD) // 加粗
            val start = builder.length
            builder.appendClickable(
                couponInfo?.couponDiscount,
                ContextCompat.getColor(context, R.color.text_red_11),
                isBold = false,
                action = { }
            )
            builder.appendClickable(
                "折",
                ContextCompat.getColor(context, R.color.text_red_11),
                isBold = false,
                action = { }
            )
            builder.setSpan(
                titleStyleBold,
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The cap appears only when it is positive. A null coupon, a null cap or 0.0 all skip the
        // " | 最高可抵¥…" part.
        val discountMax = couponInfo?.maxDiscountAmount ?: 0.0
        if (discountMax > 0) {
            builder.append(" | 最高可抵")
            val titleStyleBold1 = StyleSpan(Typeface.BOLD) // 加粗
            val price2 = "¥${Utils.replaceDoubleZero(discountMax)}"
            val start = builder.length
            builder.appendClickable(
                price2,
                ContextCompat.getColor(context, R.color.text_red_11),
                isBold = false,
                action = { }
            )
            builder.setSpan(
                titleStyleBold1,
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

        }
        txvPriceCouponDesc.text = SpannedString(builder)
    }

    /**
     * Fills the tag chip with the given text and a background parsed from an ARGB hex string such
     * as "#FFFF8D1A". `Color.parseColor` throws IllegalArgumentException on a malformed string.
     * The chip and the detail icon are made visible together.
     */
    private fun updateCouponAfterPriceTag(
        holder: BaseViewHolder,
        desc: String? = "",
        color: String
    ) {
        val txvCouponAfterPriceTag = holder.getView<RoundTextView>(R.id.txvCouponAfterPriceTag)
        val currentUi: RoundViewDelegate = txvCouponAfterPriceTag.delegate
        txvCouponAfterPriceTag.text = desc
        currentUi.setBackgroundColor(Color.parseColor(color))
        txvCouponAfterPriceTag.visible()
        holder.setGone(R.id.imvPriceCouponDetail, false)
    }

    /**
     * Stores the station-wide flags and coupon info read by `convert`, then asks each visible
     * position to rebind with them.
     */
    fun updateIsDischarge(
        isDischarge: Boolean,
        isMember: Boolean,
        type: String,
        couponInfo: StationDetailCouponInfo?,
        rvPriceRule: RecyclerView
    ) {
        hasDischarge = isDischarge
        isMemberStation = isMember
        carriyType = type
        this.couponInfo = couponInfo
        // The RecyclerView must use a LinearLayoutManager. Any other manager, or none, makes this
        // cast throw.
        val layoutManager = rvPriceRule.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        for (i in layoutManager.findFirstVisibleItemPosition()..lastPosition) {
            // Each visible position is notified as it is. Rows outside the
            // visible range pick up the new flags and coupon info on their next bind, because
            // convert reads these fields at bind time.
            notifyItemChanged(i)
        }
    }

}
