/*
 * Binds one charging-station record into each row of a load-more list, covering the shadowed card,
 * badges, tag strip, test-pile price, operator logo, notices and one of two service-price blocks.
 * `convert` sets every view's visibility, because rows are recycled and a view left untouched
 * would keep the previous station's state. The private helpers build the discount descriptions and
 * the coloured tag chip for either price block. The only state kept across rows is a cache of
 * shadow backgrounds, keyed by adapter position.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.strikeThrough
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.StationTag
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

/**
 * Row adapter for `StationItemNew` with the load-more module attached; each row inflates
 * `item_test_station` and is filled entirely by `convert`.
 */
class TestStationAdapter : BaseQuickAdapter<StationItemNew, BaseViewHolder>(R.layout.item_test_station),
    LoadMoreModule {
    /**
     * Maps each adapter position to its card shadow drawable, so a position that is bound again
     * reuses the one built on first bind. Entries are never removed.
     */
    private val shadowCache = mutableMapOf<Int, Drawable>()
    /**
     * Runs on every bind of a row. The later steps overwrite what earlier ones set:
     * `llActivityAndParams` is first chosen from activities and tags, then forced visible when the
     * member status is 1. Exactly one of the two price blocks is filled, the other is hidden.
     */
    override fun convert(holder: BaseViewHolder, item: StationItemNew): Unit = with(holder) {
        val view = getView<RelativeLayout>(R.id.rlStationItem)
        // `getOrPut` builds the drawable only when this position has none yet. The builder
        // arguments are fixed, so every position gets the same shadow.
        ShadowDrawable.setShadowDrawable(view, shadowCache.getOrPut(bindingAdapterPosition) {
            val shadowColor = ContextCompat.getColor(holder.itemView.context, R.color.bg_shadow_station_item)
            val backgroundColor = ContextCompat.getColor(holder.itemView.context, R.color.bg_station_item)
            val shapeRound = 8.dp2px
            val shadowRadius = 4.dp2px
            // A negative Y offset of one dp moves the shadow slightly upward.
            val offset = (-1).dp2px
            ShadowDrawable.Builder()
                .setBgColor(backgroundColor)
                .setShapeRadius(shapeRound)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(0)
                .setOffsetY(offset)
                .builder()
        })

        // The border frame and its spacer are shown or hidden together, based only on whether a
        // border object is present.
        if (item.stationBorderVO != null) {
            setGone(R.id.flStationBorder, false)
            setGone(R.id.spaceStationBorder, false)
        } else {
            setGone(R.id.flStationBorder, true)
            setGone(R.id.spaceStationBorder, true)
        }
        // 区分场站内有不优惠活动
        if (item.stationActivityCategory.isNullOrEmpty() && (item.stationTagList.isNullOrEmpty())) {
            // The activity-and-params row is hidden only when both the activity category and the
            // tag list are null or empty.
            setGone(R.id.llActivityAndParams, true)
        } else {
            setGone(R.id.llActivityAndParams, false)
        }
        val imageView = getView<ImageView>(R.id.imvStationGift)
        // The gift GIF is loaded on every bind, then hidden on the next line when the station has
        // no activity category.
        Glide.with(context).asGif().load(R.drawable.gift).into(imageView)
        setGone(R.id.imvStationGift, item.stationActivityCategory.isNullOrEmpty())
        //停车费标识  有无标识说明
        setText(R.id.txvParkingTitle, item.parkFeeRemark ?: "")
        //场站标签Adapter
        val flStationParamList = getView<RecyclerView>(R.id.flStationParamList)
        // A new horizontal layout manager and tag adapter are created on each bind, so nothing
        // from a recycled row's tag strip carries over.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        flStationParamList.layoutManager = layoutManager
        val tags = item.stationTagList
        if (tags.isNullOrEmpty()) {
            // With no tags, an empty adapter still replaces the old one and the strip is hidden.
            // In that case `couponUseDes` is not shown, even when it is set.
            val adapter = StationParamTagAdapter(context)
            adapter.setNewData(listOf())
            flStationParamList.adapter = adapter
            setGone(R.id.flStationParamList, true)
        } else {
            setGone(R.id.flStationParamList, false)
            //适配器对象
            val adapter = StationParamTagAdapter(context, item.couponUseDes)
            val categories: MutableList<StationTag> = mutableListOf()
            // The coupon-use text is placed first as a synthetic tag with the number -1. For
            // example, a coupon text plus two tags gives three chips, with the coupon chip first.
            if (!item.couponUseDes.isNullOrEmpty()) {
                categories.add(
                    StationTag("", "", item.couponUseDes, -1, item.timeCouponFlag)
                )
            }
            tags?.let { categories.addAll(it.toMutableList()) }
            adapter.setNewData(categories)
            flStationParamList.adapter = adapter
            // A tap on any chip opens the station detail page. `isFastClick` blocks repeated taps
            // that come in quick succession.
            adapter.setOnItemClickListener {
                if (!FastClickUtils.isFastClick()) {
                    context.navigateStationDetailActivity(item.stationId)
                }
            }
        }
        // 免费充电数
        setText(R.id.txvSlowFreeAmount, item.testFreeNum.toString())
        // Free and total counts render as a pair, for example 3 free of 10 shows "3" then "/10".
        // The second pair of views is the copy shown in the layout used when there is an original
        // test price.
        setText(R.id.txvSlowTotalAmount, "/${item.testTotalNum}")
        setText(R.id.txvSlowFreeAmount2, item.testFreeNum.toString())
        setText(R.id.txvSlowTotalAmount2, "/${item.testTotalNum}")
        // A display tag of 1 adds the "起" marker before the per-session unit. Any other value,
        // including null, uses the plain unit.
        if (item.testPriceDisplayTag == 1) {
            setText(R.id.txvPriceNowUnitTest, "起/次")
        } else {
            setText(R.id.txvPriceNowUnitTest, "/次")
        }
        //测试桩价格
        getView<TextView>(R.id.txvPriceNowTest).toMoneyBoldAndRelativeSizeNew(
            item.testPrice, null, 24, R.color.bg_green_11, 2
        )

        // 使用CarrierLogoURL
        val imvCarrierImg = getView<ImageView>(R.id.imvCarrierImg)
        // A logo value starting with "http" (this includes https) is used as given. Any other
        // value is appended to the base image URL.
        item.carrierLogoURL?.also {
            val imgUrl = if (it.startsWith("http")) it else "${Environments.BASE_IMAGE_URL}$it"
            imvCarrierImg.setBackgroundColor(
                ContextCompat.getColor(
                    context, android.R.color.transparent
                )
            )
            Glide.with(context).load(imgUrl).error(R.drawable.station)
                .placeholder(R.drawable.station).into(imvCarrierImg)
        } ?: let {
            // With no logo, the pending Glide request is cleared so a recycled row does not show
            // the previous station's logo, and a gray background takes its place.
            Glide.with(context).clear(imvCarrierImg)
            imvCarrierImg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_6))
        }
        setText(R.id.txvStationName, item.stationName)
        setText(R.id.txvDistance, Utils.formatDistance(item.myDistance))
        // This unit text is kept in a variable because the strike-through original price reuses it
        // later. A price display tag of 1 picks the "more" unit; any other value picks the single
        // unit.
        var txvSlowPriceNowUnitText = context.getString(R.string.label_price_unit_more)
        val measureUnitWithoutUnit = context.getString(R.string.label_price_unit_signle)
        if (item.priceDisplayTag == 1) {
            setText(R.id.txvPriceNowUnit, txvSlowPriceNowUnitText)
            setText(R.id.txvOtherPriceNowUnit, txvSlowPriceNowUnitText)
        } else {
            txvSlowPriceNowUnitText = measureUnitWithoutUnit
            setText(R.id.txvPriceNowUnit, txvSlowPriceNowUnitText)
            setText(R.id.txvOtherPriceNowUnit, txvSlowPriceNowUnitText)
        }
        // A display tag of 1 selects the per-minute "more" label for the time price.
        if (item.chargeTimePriceDisplayTag == 1) {
            setText(R.id.txvTimePriceNowUnit, context.getString(R.string.label_per_minute_more))
        } else {
            setText(R.id.txvTimePriceNowUnit, context.getString(R.string.label_per_minute))
        }
        val txvSlowPriceNow = getView<TextView>(R.id.txvPriceNow)
        val txvOtherPriceNow = getView<TextView>(R.id.txvOtherPriceNow)
        val txvSlowOriginalPrice = getView<TextView>(R.id.txvOriginalPrice)
        val txvOtherOriginalPrice = getView<TextView>(R.id.txvOtherOriginalPrice)

        val txvCharge = getView<RoundTextView>(R.id.txvOpenNotice)
        // The notice view's selected state, text and visibility always change together, so an
        // empty notice leaves nothing selected behind in a recycled row.
        if (item.innerNoticeContent.isNullOrEmpty()) {
            txvCharge.isSelected = false
            txvCharge.text = ""
            txvCharge.gone()
        } else {
            txvCharge.isSelected = true
            txvCharge.text = item.innerNoticeContent
            txvCharge.visible()
        }

        // 测试桩原价
        val txvTestOriginalPrice = getView<TextView>(R.id.txvTestOriginalPrice)
        // The original test price is shown only when it is non-null and strictly greater than the
        // current test price. An equal or lower original price takes the else branch.
        if (item.testOriginalPrice != null && item.testOriginalPrice!! > item.testPrice) {
            setText(
                R.id.txvTestOriginalPrice,
                context.getString(R.string.label_money_format_2, item.testOriginalPrice) + if (item.testPriceDisplayTag == 1) "起/次" else "/次"
            ).setGone(R.id.llTestOriginalPrice, false)
            // Assigning `flags` replaces every paint flag, anti-aliasing included, so the next
            // line turns anti-aliasing back on.
            txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            txvTestOriginalPrice.paint.isAntiAlias = true
            // When an original test price exists, the alternate count layout replaces the standard
            // one.
            setGone(R.id.llSlowLayout2, false)
            setGone(R.id.llSlowLayout, true)
        } else {
            setGone(R.id.llTestOriginalPrice, true)
            setGone(R.id.llSlowLayout2, true)
            setGone(R.id.llSlowLayout, false)
        }

        // Comma-separated nearby amenities are shown with bar separators, so "a,b" becomes "a |
        // b".
        if (item.assortList.isNullOrEmpty().not()) {
            setGone(R.id.txvNearby, false).setText(
                R.id.txvNearby, item.assortList!!.replace(",", " | ")
            )
        } else {
            setGone(R.id.txvNearby, true)
        }

        // This condition is the exact negation of the super-charge condition further down, so
        // exactly one price block is shown. When both prices are null, or both are set, this block
        // is used.
        if (item.chargePrice != null || item.chargeSuperPrice == null) {
            setGone(R.id.rlPrice, false)
            // 本站服务费慢充文案
            txvSlowPriceNow.toMoneyBoldAndRelativeSizeNew(
                item.chargePrice, null, 20, R.color.text_yellow_13
            )
            // The discount description is hidden first. Only the tag branches below show it again.
            setGone(R.id.txvPriceCouponDesc, true)
            txvSlowOriginalPrice.toMoneyBoldAndRelativeSize(
                item.originalPrice, 1f, false
            )
            // The original-price view gets a strike-through that includes the unit chosen earlier.
            txvSlowOriginalPrice.strikeThrough(txvSlowOriginalPrice.text.toString() + txvSlowPriceNowUnitText)
            txvOtherOriginalPrice.strikeThrough(txvSlowOriginalPrice.text.toString())
            // The original-price row is shown here and hidden again just below when there is no
            // price tag.
            setGone(R.id.llOriginalPrice, false)
            val priceTag = item.priceTag
            // A null or empty price tag hides the original price, the tag chip and the description
            // together.
            if (priceTag.isNullOrEmpty()) {
                setGone(R.id.llOriginalPrice, true)
                setGone(R.id.txvCouponAfterPriceTag, true)
                setGone(R.id.txvPriceCouponDesc, true)
            } else {
                // 标签
                setGone(R.id.txvCouponAfterPriceTag, false)
                // The chip gets the tag text with the orange-style colour by default. The "券后价"
                // branch changes the colour again. A tag not listed in the `when` keeps the chip
                // but no description.
                updateCouponAfterPriceTag(
                    priceTag, "#FFFF8D1A", getView(R.id.txvCouponAfterPriceTag)
                )
                when (priceTag) {
                    "充电喵专享" -> {
                        // A null discount is shown as a reduction of 0.0 instead of hiding the
                        // description.
                        showMinPriceDesc(
                            this, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, measureUnitWithoutUnit
                        )
                    }

                    "场站会员专享" -> {
                        showMinPriceDesc(
                            this, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, measureUnitWithoutUnit
                        )
                    }

                    "会员专享" -> {
                        showMinPriceDesc(
                            this,
                            R.id.txvPriceCouponDesc,
                            item.memberServiceDiscountPrice ?: 0.0,
                            measureUnitWithoutUnit
                        )
                    }

                    "场站优惠" -> {
                        showMinPriceDesc(
                            this, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, measureUnitWithoutUnit
                        )
                    }

                    "券后价" -> {
                        updateCouponAfterPriceTag(
                            "券后价", "#FFFF5733", getView(R.id.txvCouponAfterPriceTag)
                        )
                        // The coupon description is shown only when coupon details are present.
                        // Otherwise it stays hidden from the earlier step.
                        item.stationDetailCouponInfoDTO?.also {
                            setGone(R.id.txvPriceCouponDesc, false)
                            showCouponAfterPriceDesc(
                                it, getView(R.id.txvPriceCouponDesc)
                            )
                        }
                    }
                }
            }

            /** 会员标签 */
            if (item.userStationMemberStatus == 2 || item.userStationMemberStatus == 3) {
                getView<TextView>(R.id.txvVipNow).toMoneyBoldAndRelativeSizeNew(
                    item.openMemberPrice, null, 20, R.color.text_yellow_14
                )
                setVisible(R.id.rlStationVip, true)
                setGone(R.id.imvStationVip, true)
            } else if (item.userStationMemberStatus == 1) {
                setGone(R.id.llActivityAndParams, false)
                setGone(R.id.rlStationVip, true)
                setVisible(R.id.imvStationVip, true)
            } else {
                setGone(R.id.rlStationVip, true)
                setGone(R.id.imvStationVip, true)
            }
        } else {
            // Only the standard price box and its member box are hidden here. The member icon
            // keeps whatever the super block sets.
            setGone(R.id.rlPrice, true)
            setGone(R.id.rlStationVip, true)
        }


        // 本站服务费超充文案
        if (item.chargeSuperPrice != null && item.chargePrice == null) {
            var txvFastPriceNowUnitText = context.getString(R.string.label_price_unit_more_super)
            val measureUnitWithoutUnuit = context.getString(R.string.label_price_unit_signle_super)
            // A super display tag of 1 selects the "more" super unit. Otherwise the single super
            // unit is used both for the label and for the strike-through text.
            if (item.superPriceDisplayTag == 1) {
                setText(
                    R.id.txvPriceNowUnitSuper, txvFastPriceNowUnitText
                )
            } else {
                txvFastPriceNowUnitText = measureUnitWithoutUnuit
                setText(R.id.txvPriceNowUnitSuper, measureUnitWithoutUnuit)
            }

            val txvSuperPriceNow = getView<TextView>(R.id.txvPriceNowSuper)
            val txvSuperOriginalPriceNow = getView<TextView>(R.id.txvOriginalPriceSuper)
            txvSuperPriceNow.toMoneyBoldAndRelativeSizeNew(
                item.chargeSuperPrice, null, 20, R.color.text_yellow_13
            )
            // As in the standard block, the description starts hidden and only the tag branches
            // below may show it.
            setGone(R.id.txvPriceCouponDescSuper, true)

            setGone(R.id.rlSuperPrice, false)
            txvSuperOriginalPriceNow.toMoneyBoldAndRelativeSize(item.originalSuperPrice, 1f, false)
            txvSuperOriginalPriceNow.strikeThrough(txvSuperOriginalPriceNow.text.toString() + txvFastPriceNowUnitText)
            setGone(R.id.llOriginalPriceSuper, false)
            val priceTagSuper = item.superPriceTag
            // A null or empty super tag hides the super original price, its chip and its
            // description together.
            if (priceTagSuper.isNullOrEmpty()) {
                setGone(R.id.llOriginalPriceSuper, true)
                setGone(R.id.txvCouponAfterPriceTagSuper, true)
                setGone(R.id.txvPriceCouponDescSuper, true)
            } else {
                // 标签
                setGone(R.id.txvCouponAfterPriceTagSuper, false)
                updateCouponAfterPriceTag(
                    priceTagSuper, "#FFFF8D1A", getView(R.id.txvCouponAfterPriceTagSuper)
                )
                when (priceTagSuper) {
                    "充电喵专享" -> {
                        showMinPriceDesc(
                            this,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            measureUnitWithoutUnuit
                        )
                    }

                    "场站会员专享" -> {
                        showMinPriceDesc(
                            this,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            measureUnitWithoutUnuit
                        )
                    }

                    "会员专享" -> {
                        showMinPriceDesc(
                            this,
                            R.id.txvPriceCouponDescSuper,
                            item.memberServiceDiscountSuperPrice ?: 0.0,
                            measureUnitWithoutUnuit
                        )
                    }

                    "场站优惠" -> {
                        showMinPriceDesc(
                            this,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            measureUnitWithoutUnuit
                        )
                    }

                    "券后价" -> {
                        updateCouponAfterPriceTag(
                            "券后价", "#FFFF5733", getView(R.id.txvCouponAfterPriceTagSuper)
                        )
                        // The coupon details come from the same `stationDetailCouponInfoDTO` that
                        // the standard block uses.
                        item.stationDetailCouponInfoDTO?.also {
                            setGone(R.id.txvPriceCouponDescSuper, false)
                            showCouponAfterPriceDesc(
                                it, getView(R.id.txvPriceCouponDescSuper)
                            )
                        }
                    }
                }
            }

            // The member icon `imvStationVip` is shared with the standard block. Since only one
            // block runs per bind, its last setting comes from whichever block applied.
            if (item.userStationMemberStatus == 2 || item.userStationMemberStatus == 3) {
                getView<TextView>(R.id.txvVipNowSuper).toMoneyBoldAndRelativeSizeNew(
                    item.openMemberSuperPrice, null, 20, R.color.text_yellow_14
                )
                setVisible(R.id.rlStationVipSuper, true)
                setGone(R.id.imvStationVip, true)
            } else if (item.userStationMemberStatus == 1) {
                setGone(R.id.llActivityAndParams, false)
                setGone(R.id.rlStationVipSuper, true)
                setVisible(R.id.imvStationVip, true)
            } else {
                setGone(R.id.rlStationVipSuper, true)
                setGone(R.id.imvStationVip, true)
            }
        } else {
            setGone(R.id.rlSuperPrice, true)
            setGone(R.id.rlStationVipSuper, true)
        }
    }


    /**
     * Shows the description view and fills it with the "已减:" label, a bold coloured amount and the
     * unit. For example, price 1.5 produces "已减:¥" followed by `floatWithFour(1.5)` in bold, then
     * the unit.
     */
    private fun showMinPriceDesc(
        holder: BaseViewHolder, resId: Int, price: Double, priceUnit: String
    ) {
        holder.setGone(resId, false)
        val txvPriceCouponDesc = holder.getView<RoundTextView>(resId)
        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val span = SpannableStringBuilder()
        span.append("已减:")
        val prefix = "¥" + Utils.floatWithFour(price)
        val prefixStyle = StyleSpan(Typeface.BOLD)
        // The start index is taken before the amount is appended, so the bold span covers exactly
        // the amount.
        val start = span.length
        span.appendClickable(
            prefix, ContextCompat.getColor(context, R.color.text_yellow_13), false
        ) { }
        span.setSpan(prefixStyle, start, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.append(priceUnit)
        // The builder is wrapped in a `SpannedString`, so the view holds a fixed snapshot of the
        // text.
        txvPriceCouponDesc.text = SpannedString(span)
    }

    /**
     * Builds the coupon text in three parts: the charge scope, the discount with "折", and an
     * optional maximum deduction. The caller decides visibility.
     */
    private fun showCouponAfterPriceDesc(
        couponInfo: StationDetailCouponInfo, txvPriceCouponDesc: RoundTextView
    ) {
        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF5733"))
        val span = SpannableStringBuilder()

        // Both flags equal to 1 give the combined scope, and one flag gives only that charge. Any
        // other values add no scope text.
        if (couponInfo.deductionChargingElectric == 1 && couponInfo.deductionChargingService == 1) {
            span.append("电费、服务费")
        } else if (couponInfo.deductionChargingElectric == 1) {
            span.append("电费")
        } else if (couponInfo.deductionChargingService == 1) {
            span.append("服务费")
        }
        // The discount and "折" are placed under a single bold span. For example, electricity-only
        // with discount "8" produces "电费8折".
        if (!couponInfo.couponDiscount.isNullOrEmpty()) {
            val prefixStyle = StyleSpan(Typeface.BOLD)
            val start = span.length
            span.appendClickable(
                couponInfo.couponDiscount!!, ContextCompat.getColor(context, R.color.text_yellow_13), false
            ) { }
            span.appendClickable("折", ContextCompat.getColor(context, R.color.text_yellow_13), false) { }
            span.setSpan(prefixStyle, start, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A null maximum counts as 0.0, so the " | 最高可抵¥…" suffix is added only for a positive
        // amount.
        if ((couponInfo.maxDiscountAmount ?: 0.0) > 0) {
            span.append(" | 最高可抵")
            val prefix = "¥" + Utils.replaceDoubleZero(couponInfo.maxDiscountAmount ?: 0.0)
            val prefixStyle = StyleSpan(Typeface.BOLD)
            val start = span.length
            span.appendClickable(
                prefix, ContextCompat.getColor(context, R.color.text_yellow_13), false
            ) { }
            span.setSpan(prefixStyle, start, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        txvPriceCouponDesc.text = SpannedString(span)
    }

    /**
     * Sets the chip text and its background colour through the view's delegate. `Color.parseColor`
     * accepts "#AARRGGBB" strings and throws `IllegalArgumentException` for a malformed value.
     */
    private fun updateCouponAfterPriceTag(text: String, color: String, txvTag: RoundTextView) {
        val txvDelegate = txvTag.delegate
        txvTag.text = text
        txvDelegate.setBackgroundColor(Color.parseColor(color))
    }
}
