/*
 * Binds each StationItemNew to one station card in a paged list; LoadMoreModule lets the list load
 * more pages. Because holders are recycled, convert sets both the shown and the hidden state of
 * most views it touches: shadow, border, tags, carrier logo, name, distance, notice, and then one
 * of two price sections. The normal price section runs unless chargePrice is null while
 * chargeSuperPrice is set; exactly that case runs the super-price section instead. Each section
 * calls loadPileNumberUI once and may fill a discount line through showMinPriceDesc or
 * showCouponAfterPriceDesc. shadowCache is the only state kept between binds.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.LayoutPileNumberBinding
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
 * When hideDistance is true, txvDistance is set gone on every bind; when false it is shown.
 */
class IndexAdapter(private val hideDistance: Boolean = false) :
    BaseQuickAdapter<StationItemNew, BaseViewHolder>(R.layout.item_index_station), LoadMoreModule {

    /**
     * Maps an adapter position to the shadow drawable built for it. Nothing shown here removes
     * entries, so a drawable built for position 5 is reused each time any item is bound at
     * position 5.
     */
    private val shadowCache: MutableMap<Int, Drawable> = mutableMapOf()

    /**
     * Visibility calls later in this method can override earlier ones for the same view. For
     * example, rlStationVip is hidden when assortList is empty but shown again when
     * userStationMemberStatus is 2 or 3.
     */
    override fun convert(holder: BaseViewHolder, item: StationItemNew) {
        val llStationItem: RelativeLayout = holder.getView(R.id.llStationItem)
        // 按位置缓存阴影背景
        val _drawable = shadowCache[holder.bindingAdapterPosition] ?: run {
            // Runs only on a cache miss. The apply block stores the new drawable under the same
            // position before it is returned.
            val itemContext = holder.itemView.context
            ShadowDrawable.Builder()
                .setBgColor(ContextCompat.getColor(itemContext, R.color.bg_station_item))
                .setShapeRadius(8.dp2px)
                .setShadowColor(ContextCompat.getColor(itemContext, R.color.bg_shadow_station_item))
                .setShadowRadius(4.dp2px)
                .setOffsetX(0)
                .setOffsetY((-1).dp2px)
                .builder()
                .apply {
                    shadowCache[holder.bindingAdapterPosition] = this
                }
        }
        // Applied on every bind, including cache hits, so a recycled view always receives the
        // drawable for its current position.
        ShadowDrawable.setShadowDrawable(llStationItem, _drawable)

        // The border and its spacing are both tied to whether stationBorderVO is non-null.
        if (item.stationBorderVO != null) {
            holder.setGone(R.id.flStationBorder, false) // 显示边框
            holder.setGone(R.id.spaceStationBorder, false) // 显示padding
        } else {
            holder.setGone(R.id.flStationBorder, true) // 隐藏边框
            holder.setGone(R.id.spaceStationBorder, true) // 隐藏padding
        }

        // A safe call on a null list gives null, and null == false is false, so a null list counts
        // the same as an empty one. The row is shown if either list has an entry.
        if (item.stationActivityCategory?.isEmpty() == false || item.stationTagList?.isEmpty() == false) {
            // 有活动或者服务信息
            holder.setGone(R.id.llActivityAndParams, false)
        } else {
            // 都没有则隐藏
            holder.setGone(R.id.llActivityAndParams, true)
        }

        val imvStationGift: ImageView = holder.getView(R.id.imvStationGift)
        // The GIF is loaded on every bind, even when the next call hides the view.
        Glide.with(context)
            .asGif()
            .load(R.drawable.gift)
            .into(imvStationGift)
        // The gift icon is gone when stationActivityCategory is null or empty.
        holder.setGone(
            R.id.imvStationGift,
            item.stationActivityCategory.isNullOrEmpty()
        )

        // A null remark becomes an empty string, which clears text left over from a previous item.
        val parkFeeRemark = item.parkFeeRemark ?: ""
        holder.setText(R.id.txvParkingTitle, parkFeeRemark)

        val flStationParamList = holder.getView<RecyclerView>(R.id.flStationParamList)
        // A new horizontal layout manager is created on every bind and replaces the one left from
        // the previous item.
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        flStationParamList.layoutManager = llm
        // Compared as a string, so only the exact text "7" takes this branch. It shows txvShareTag
        // and hides the tag list.
        if (item.carriyType == "7") {
            //显示 单独推荐标签
            holder.setGone(R.id.txvShareTag, false)
            holder.setGone(R.id.flStationParamList, true)

            // An empty adapter replaces any tag adapter left from a previous item, so the hidden
            // list holds no old tags.
            flStationParamList.adapter = StationParamTagAdapter(context).apply {
                setNewData(emptyList())
            }
        } else {
            // 其他 显示标签
            //隐藏 单独推荐标签
            holder.setGone(R.id.txvShareTag, true)

            // Tags are shown only when stationTagList is non-null and has at least one entry. A
            // coupon description alone does not show the list.
            if (item.stationTagList?.isEmpty() == false) {
                holder.setGone(R.id.flStationParamList, false)
                flStationParamList.adapter = StationParamTagAdapter(
                    context,
                    item.couponUseDes
                ).apply {
                    // The coupon description, when present, is placed first as a built StationTag,
                    // followed by all server tags. Example: a description plus two tags gives
                    // three entries.
                    val tagList = mutableListOf<StationTag>()
                    if (!item.couponUseDes.isNullOrEmpty()) {
                        //插入优惠券使用描述
                        tagList.add(
                            StationTag("", "", item.couponUseDes, -1, item.timeCouponFlag)
                        )
                    }
                    tagList.addAll(item.stationTagList.toMutableList())
                    setNewData(tagList)
                    // Any tap on a tag opens the station detail for this item's stationId. The tap
                    // is ignored when FastClickUtils.isFastClick() returns true.
                    setOnItemClickListener { _, _, _ ->
                        if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                        context.navigateStationDetailActivity(item.stationId)
                    }
                }
            } else {
                // With no tags, the list still gets a fresh empty adapter before it is hidden.
                flStationParamList.adapter =
                    StationParamTagAdapter(context).apply { setNewData(emptyList()) }
                holder.setGone(R.id.flStationParamList, true)
            }
        }

        val stationCarrierImg = item.carrierLogoURL
        val imvCarrierImg = holder.getView<ImageView>(R.id.imvCarrierImg)
        // A non-null URL always starts a load, even if it is an empty string.
        if (stationCarrierImg != null) {
            // Values starting with "http" (which includes "https") are used as they are. Any other
            // value is treated as a path and appended to Environments.BASE_IMAGE_URL.
            val panFullPathUrl = if (stationCarrierImg.startsWith("http")) {
                stationCarrierImg
            } else {
                Environments.BASE_IMAGE_URL + stationCarrierImg
            }
            // Clears the gray background that the no-logo branch may have left on this recycled
            // view.
            imvCarrierImg.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            // The station drawable is used both while loading and on failure. Both listener
            // callbacks return false, so Glide still handles the result itself and shows the image
            // or the error drawable.
            Glide.with(context).load(panFullPathUrl)
                .error(R.drawable.station).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .placeholder(
                    R.drawable.station
                ).into(imvCarrierImg)
        } else {
            // Without a logo URL no load is started; any earlier load is cleared and the gray
            // background is set.
            Glide.with(context).clear(imvCarrierImg)
            imvCarrierImg.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_gray_6
                )
            )
        }

        holder.setText(R.id.txvStationName, item.stationName)
        // The raw myDistance value is formatted by Utils.formatDistance.
        holder.setText(R.id.txvDistance, Utils.formatDistance(item.myDistance))

        holder.setGone(R.id.txvDistance, hideDistance)
        val priceUnitMore = context.getString(R.string.label_price_unit_more)
        val priceUnitSingle = context.getString(R.string.label_price_unit_signle)
        val priceDisplayTag = item.priceDisplayTag

        // Only a priceDisplayTag of 1 picks the "more" unit; null or any other value picks the
        // single unit.
        val labelPriceGunNumber = if (priceDisplayTag != null && priceDisplayTag == 1) {
            priceUnitMore
        } else {
            priceUnitSingle
        }
        // The same unit label goes to the normal price and to the second original-price view.
        holder.setText(R.id.txvPriceNowUnit, labelPriceGunNumber)
        holder.setText(R.id.txvOtherPriceNowUnit, labelPriceGunNumber)

        // Same rule for the time price: only 1 picks the "more" per-minute label.
        val txvTimePriceNowUnit = if (item.chargeTimePriceDisplayTag == 1) {
            context.getString(R.string.label_per_minute_more)
        } else {
            context.getString(R.string.label_per_minute)
        }
        holder.setText(R.id.txvTimePriceNowUnit, txvTimePriceNowUnit)

        // 非超充部分
        val txvPriceNow = holder.getView<TextView>(R.id.txvPriceNow)
        val txvOriginalPrice = holder.getView<TextView>(R.id.txvOriginalPrice)
        val txvOtherOriginalPrice = holder.getView<TextView>(R.id.txvOtherOriginalPrice)
        // 站点公告
        val txvOpenNotice = holder.getView<RoundTextView>(R.id.txvOpenNotice)
        // A non-empty notice marks the view selected and shows it. Otherwise selection is cleared,
        // the view is hidden and its text emptied so a recycled card keeps no old notice.
        if (!item.innerNoticeContent.isNullOrEmpty()) {
            txvOpenNotice.isSelected = true
            txvOpenNotice.visible()
            txvOpenNotice.text = item.innerNoticeContent
        } else {
            txvOpenNotice.isSelected = false
            txvOpenNotice.gone()
            txvOpenNotice.text = ""
        }

        if (!item.assortList.isNullOrEmpty()) {
            holder.setGone(R.id.txvNearby, false)
            // Commas become " | ", e.g. "a,b,c" shows as "a | b | c".
            holder.setText(R.id.txvNearby, item.assortList.replace(",", " | "))
        } else {
            holder.setGone(R.id.txvNearby, true)
            // This hide can be undone further down by the membership branch for status 2 or 3.
            holder.setGone(R.id.rlStationVip, true)
        }

        // 无普通价且有超充价时，隐藏显示现价的 rlPrice，改显示超充
        if (item.chargePrice == null && item.chargeSuperPrice != null) {
            // This condition is the same test that opens the super-price block below, so for each
            // item exactly one of the two price sections is filled.
            holder.setGone(R.id.rlPrice, true)
            holder.setGone(R.id.rlStationVip, true)
        } else {
            holder.setGone(R.id.rlPrice, false)
            txvPriceNow.toMoneyBoldAndRelativeSizeNew(item.chargePrice, null, 20, R.color.text_yellow_13)
            // Hidden first; only the tag branches below show it again, with fresh content.
            holder.setGone(R.id.txvPriceCouponDesc, true)
            // 原价(划线)
            txvOriginalPrice.toMoneyBoldAndRelativeSize(item.originalPrice, 1F, false)
            // The other view is set first, so it reads txvOriginalPrice's formatted text before
            // the next call passes that text plus the unit back to txvOriginalPrice itself.
            txvOtherOriginalPrice.strikeThrough(txvOriginalPrice.text.toString() + labelPriceGunNumber)
            txvOriginalPrice.strikeThrough(txvOriginalPrice.text.toString() + labelPriceGunNumber)
            // 显示原价容器
            holder.setGone(R.id.llOriginalPrice, false)
            // Only a non-empty priceTag keeps the original price and shows the tag label. A tag
            // that matches none of the cases below still shows its label, while the description
            // stays hidden.
            if (!item.priceTag.isNullOrEmpty()) { // 有价格标签
                // hasDiscount is true here, so with three or fewer pile types the counts go into
                // container 2 rather than container 1.
                loadPileNumberUI(holder, true, item, false)
                // The tag text is shown with this background for every tag value. The coupon case
                // below calls it again with another color.
                updateCouponAfterPriceTag(
                    item.priceTag,
                    "#FFFF8D1A",
                    holder.getView<TextView>(R.id.txvCouponAfterPriceTag) as RoundTextView
                )
                // UI显示分类
                when (item.priceTag) {
                    "充电喵专享" -> { // 充电喵专享
                        // The three station tags all show stationDiscountPrice with the single
                        // unit, whatever priceDisplayTag chose above. A null discount is shown as
                        // 0.0.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            item.stationDiscountPrice ?: 0.0,
                            priceUnitSingle
                        )
                    }

                    "场站会员专享" -> { // 场站会员专享
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            item.stationDiscountPrice ?: 0.0,
                            priceUnitSingle
                        )
                    }

                    "场站优惠" -> { // 场站优惠
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            item.stationDiscountPrice ?: 0.0,
                            priceUnitSingle
                        )
                    }

                    "会员专享" -> { // 会员专享
                        // This case uses memberServiceDiscountPrice instead of the station
                        // discount.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDesc,
                            item.memberServiceDiscountPrice ?: 0.0,
                            priceUnitSingle
                        )
                    }

                    "券后价" -> {    // 券后价
                        // Overwrites the label's background color set just above; the text stays
                        // the same.
                        updateCouponAfterPriceTag(
                            "券后价",
                            "#FFFF5733",
                            holder.getView<TextView>(R.id.txvCouponAfterPriceTag) as RoundTextView
                        )

                        // Without coupon info the description stays hidden, as set earlier in this
                        // branch.
                        if (item.stationDetailCouponInfoDTO != null) {
                            holder.setGone(R.id.txvPriceCouponDesc, false)
                            showCouponAfterPriceDesc(
                                item.stationDetailCouponInfoDTO,
                                holder.getView<TextView>(R.id.txvPriceCouponDesc) as RoundTextView
                            )
                        }
                    }
                }
            } else {
                // hasDiscount is false, so with three or fewer pile types the counts go into
                // container 1.
                loadPileNumberUI(holder, false, item, false)
                // 没有标签的情况下,默认不显示原价
                holder.setGone(R.id.llOriginalPrice, true)
                // With no tag, the original price, the tag label and the description are all
                // hidden, overriding the earlier show of llOriginalPrice.
                holder.setGone(R.id.txvCouponAfterPriceTag, true)
                holder.setGone(R.id.txvPriceCouponDesc, true)
            }

            // vip会员价格处理
            when (item.userStationMemberStatus) {
                // Status 2 or 3 fills txvVipNow from openMemberPrice and shows rlStationVip,
                // undoing any earlier hide; the VIP icon is hidden.
                2, 3 -> {
                    holder.getView<TextView>(R.id.txvVipNow)
                        .toMoneyBoldAndRelativeSizeNew(item.openMemberPrice, null, 20, R.color.text_yellow_14)
                    holder.setVisible(R.id.rlStationVip, true)
                    holder.setGone(R.id.imvStationVip, true)
                }

                // Status 1 shows the VIP icon instead of the VIP price, and forces the activity
                // row visible even if it was hidden above.
                1 -> {
                    holder.setGone(R.id.llActivityAndParams, false)
                    holder.setGone(R.id.rlStationVip, true)
                    holder.setVisible(R.id.imvStationVip, true)
                }

                else -> {
                    // Any other status, including null, hides both the VIP price row and the icon.
                    holder.setGone(R.id.rlStationVip, true)
                    holder.setGone(R.id.imvStationVip, true)
                }
            }
        }

        // 超充价格
        if (item.chargeSuperPrice != null && item.chargePrice == null) {
            // Runs only when there is a super price and no normal price. The units, tags and
            // membership handling repeat the normal section, using the super fields and views.
            val priceUnitMoreSuper = context.getString(R.string.label_price_unit_more_super)
            val priceUnitSingleSuper = context.getString(R.string.label_price_unit_signle_super)
            val priceDisplayTag = item.superPriceDisplayTag

            // As above, only a superPriceDisplayTag of 1 picks the "more" super unit.
            val labelPriceGunNumberSuper = if (priceDisplayTag != null && priceDisplayTag == 1) {
                priceUnitMoreSuper
            } else {
                priceUnitSingleSuper
            }
            holder.setText(
                R.id.txvPriceNowUnitSuper,
                labelPriceGunNumberSuper
            )
            val txvPriceNowSuper = holder.getView<TextView>(R.id.txvPriceNowSuper)
            val txvOriginalPriceSuper = holder.getView<TextView>(R.id.txvOriginalPriceSuper)
            txvPriceNowSuper.toMoneyBoldAndRelativeSizeNew(item.chargeSuperPrice, null, 20, R.color.text_yellow_13)
            // Hidden first; only the tag branches below show it again.
            holder.setGone(R.id.txvPriceCouponDescSuper, true)
            holder.setGone(R.id.rlSuperPrice, false)
            // 原价(划线)
            txvOriginalPriceSuper.toMoneyBoldAndRelativeSize(item.originalSuperPrice, 1F, false)
            // Unlike the normal section, only one original-price view is filled here.
            txvOriginalPriceSuper.strikeThrough(txvOriginalPriceSuper.text.toString() + labelPriceGunNumberSuper)
            // 显示原价容器
            holder.setGone(R.id.llOriginalPriceSuper, false)
            // A non-empty superPriceTag keeps the original price and labels
            // txvCouponAfterPriceTagSuper.
            if (!item.superPriceTag.isNullOrEmpty()) { // 有价格标签
                // superUI is true, so with three or fewer pile types the counts go into a Super
                // container.
                loadPileNumberUI(holder, true, item, true)
                updateCouponAfterPriceTag(
                    item.superPriceTag,
                    "#FFFF8D1A",
                    holder.getView<TextView>(R.id.txvCouponAfterPriceTagSuper) as RoundTextView
                )
                // UI显示分类
                when (item.superPriceTag) {
                    "充电喵专享" -> { // 充电喵专享
                        // The three station tags show stationDiscountSuperPrice with the single
                        // super unit; null becomes 0.0.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            priceUnitSingleSuper
                        )
                    }

                    "场站会员专享" -> { // 场站会员专享
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            priceUnitSingleSuper
                        )
                    }

                    "场站优惠" -> { // 场站优惠
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDescSuper,
                            item.stationDiscountSuperPrice ?: 0.0,
                            priceUnitSingleSuper
                        )
                    }

                    "会员专享" -> { // 会员专享
                        // This case uses memberServiceDiscountSuperPrice.
                        showMinPriceDesc(
                            holder,
                            R.id.txvPriceCouponDescSuper,
                            item.memberServiceDiscountSuperPrice ?: 0.0,
                            priceUnitSingleSuper
                        )
                    }

                    "券后价" -> {    // 券后价
                        // Overwrites the label color set just above, as in the normal section.
                        updateCouponAfterPriceTag(
                            "券后价",
                            "#FFFF5733",
                            holder.getView<TextView>(R.id.txvCouponAfterPriceTagSuper) as RoundTextView
                        )
                        // The coupon info is the same object the normal section reads; only the
                        // target view differs.
                        if (item.stationDetailCouponInfoDTO != null) {
                            holder.setGone(R.id.txvPriceCouponDescSuper, false)
                            showCouponAfterPriceDesc(
                                item.stationDetailCouponInfoDTO,
                                holder.getView<TextView>(R.id.txvPriceCouponDescSuper) as RoundTextView,
                            )
                        }
                    }
                }
            } else {
                // Without a tag the counts go into llPileNumberContainer1Super, and the original
                // price, tag and description are hidden.
                loadPileNumberUI(holder, false, item, true)
                // 没有标签的情况下,默认不显示原价
                holder.setGone(R.id.llOriginalPriceSuper, true)
                holder.setGone(R.id.txvCouponAfterPriceTagSuper, true)
                holder.setGone(R.id.txvPriceCouponDescSuper, true)
            }
            // vip会员价格处理
            when (item.userStationMemberStatus) {
                // Status 2 or 3 shows rlStationVipSuper with openMemberSuperPrice. rlStationVip
                // was already hidden when this section was chosen.
                2, 3 -> {
                    holder.getView<TextView>(R.id.txvVipNowSuper)
                        .toMoneyBoldAndRelativeSizeNew(item.openMemberSuperPrice, null, 20, R.color.text_yellow_14)
                    holder.setVisible(R.id.rlStationVipSuper, true)
                    holder.setGone(R.id.imvStationVip, true)
                }

                // Status 1 shows the shared VIP icon and forces the activity row visible.
                1 -> {
                    holder.setGone(R.id.llActivityAndParams, false)
                    holder.setGone(R.id.rlStationVipSuper, true)
                    holder.setVisible(R.id.imvStationVip, true)
                }

                else -> {
                    holder.setGone(R.id.rlStationVipSuper, true)
                    holder.setGone(R.id.imvStationVip, true)
                }
            }
        } else {
            // For every item that used the normal section, the super block and its VIP row are
            // hidden.
            holder.setGone(R.id.rlSuperPrice, true)
            holder.setGone(R.id.rlStationVipSuper, true)
        }
    }

    /**
     * Picks one of five containers for the pile counts. Four or more types always use container 3.
     * Otherwise the container depends on hasDiscount and superUI: discount or not, normal or
     * Super.
     */
    private fun loadPileNumberUI(
        holder: BaseViewHolder,
        hasDiscount: Boolean,
        item: StationItemNew,
        superUI: Boolean
    ) {
        val llPileNumberContainer1 = holder.getView<LinearLayout>(R.id.llPileNumberContainer1)
        val llPileNumberContainer2 = holder.getView<LinearLayout>(R.id.llPileNumberContainer2)
        val llPileNumberContainer1Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer1Super)
        val llPileNumberContainer2Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer2Super)
        val llPileNumberContainer3 = holder.getView<LinearLayout>(R.id.llPileNumberContainer3)
        // All five containers are emptied on each bind. Without this, rebinding would stack rows,
        // and a container chosen for an earlier item would keep its rows.
        llPileNumberContainer1.removeAllViews()
        llPileNumberContainer2.removeAllViews()
        llPileNumberContainer1Super.removeAllViews()
        llPileNumberContainer2Super.removeAllViews()
        llPileNumberContainer3.removeAllViews()

        // The result is 0 to 4. Example: super-fast 2, super 0, fast 4, slow 6 counts three types,
        // so container 3 is not used.
        val calPileTypeNumber = calPileTypeNumber(item)
        // Only 4 can pass this test.
        if (calPileTypeNumber > 3) {
            loadPileNumberUI(llPileNumberContainer3, item)
        } else {
            if (hasDiscount) {
                if (superUI) {
                    loadPileNumberUI(llPileNumberContainer2Super, item)
                } else {
                    loadPileNumberUI(llPileNumberContainer2, item)
                }
            } else {
                if (superUI) {
                    loadPileNumberUI(llPileNumberContainer1Super, item)
                } else {
                    loadPileNumberUI(llPileNumberContainer1, item)
                }
            }
        }
    }

    /**
     * Inflates one pile-number layout, fills it, and adds it to the given container; the caller
     * has already emptied that container.
     */
    private fun loadPileNumberUI(llPileNumberContainer: LinearLayout, item: StationItemNew) {
        // Inflated without a parent, then attached by addView at the end of this method.
        val layoutBinding = LayoutPileNumberBinding.inflate(LayoutInflater.from(context))
        // Each pile type's row is shown only when its total is above zero. A total of 0 hides the
        // row even if its free count is non-zero.
        if (item.superFastTotalNum > 0) {
            layoutBinding.llSuperFastLayout.visible()
            layoutBinding.txvSuperFastFreeAmount.text =
                context.getString(R.string.label_station_fast_free_small, item.superFastFreeNum.toString())
            // Example: fastFreeNum 3 and fastTotalNum 10 give the free text formatted from "3" and
            // the total "/10".
            layoutBinding.txvSuperFastTotalAmount.text = "/" + item.superFastTotalNum
        } else {
            layoutBinding.llSuperFastLayout.gone()
        }
        if (item.superTotalNum > 0) {
            layoutBinding.llSuperLayout.visible()
            layoutBinding.txvSuperFreeAmount.text =
                context.getString(R.string.label_station_fast_free_small, item.superFreeNum.toString())
            layoutBinding.txvSuperTotalAmount.text = "/" + item.superTotalNum
        } else {
            layoutBinding.llSuperLayout.gone()
        }
        if (item.fastTotalNum > 0) {
            layoutBinding.llFastLayout.visible()
            layoutBinding.txvFastFreeAmount.text =
                context.getString(R.string.label_station_fast_free_small, item.fastFreeNum.toString())
            layoutBinding.txvFastTotalAmount.text = "/" + item.fastTotalNum
        } else {
            layoutBinding.llFastLayout.gone()
        }
        if (item.slowTotalNum > 0) {
            layoutBinding.llSlowLayout.visible()
            layoutBinding.txvSlowFreeAmount.text =
                context.getString(R.string.label_station_fast_free_small, item.slowFreeNum.toString())
            layoutBinding.txvSlowTotalAmount.text = "/" + item.slowTotalNum
        } else {
            layoutBinding.llSlowLayout.gone()
        }
        llPileNumberContainer.addView(layoutBinding.root)
    }

    /**
     * Counts how many of the four pile totals are above zero; negative totals count as absent.
     */
    private fun calPileTypeNumber(item: StationItemNew): Int {
        var result = 0
        if (item.superFastTotalNum > 0) {
            result += 1
        }
        if (item.superTotalNum > 0) {
            result += 1
        }
        if (item.fastTotalNum > 0) {
            result += 1
        }
        if (item.slowTotalNum > 0) {
            result += 1
        }
        return result
    }

    /**
     * Shows the given description view and fills it with a prefix, the bold price and the unit.
     * The view ID is passed in so both price sections can use this method.
     */
    private fun showMinPriceDesc(holder: BaseViewHolder, txvPriceCouponDesc: Int, price: Double, priceUnit: String) {
        holder.setGone(txvPriceCouponDesc, false)
        val txvCouponDesc = holder.getView<RoundTextView>(txvPriceCouponDesc)
        txvCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvCouponDesc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val txvCouponDescSb = SpannableStringBuilder()
        txvCouponDescSb.append("已减:")
        // The price is formatted by Utils.floatWithFour and prefixed with the currency sign.
        val priceText = "¥${Utils.floatWithFour(price)}"
        val styleSpan = StyleSpan(Typeface.BOLD)
        // The start is taken before the price is appended, so the bold span covers only the price
        // and not the prefix.
        val spanStart = txvCouponDescSb.length
        txvCouponDescSb.appendClickable(priceText, ContextCompat.getColor(context, R.color.text_yellow_13), false) {
        }
        // SPAN_INCLUSIVE_EXCLUSIVE leaves the span's end open, so the unit appended next is not
        // bold.
        txvCouponDescSb.setSpan(styleSpan, spanStart, txvCouponDescSb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        txvCouponDescSb.append(priceUnit)
        // A SpannedString copy is set, so later changes to the builder do not reach the view.
        txvCouponDesc.text = SpannedString(txvCouponDescSb)
    }

    /**
     * Builds the coupon line: covered fee types, the bold discount followed by its suffix, then an
     * optional bold maximum deduction. The caller makes the view visible before calling this.
     */
    private fun showCouponAfterPriceDesc(
        couponInfo: StationDetailCouponInfo,
        txvPriceCouponDesc: RoundTextView
    ) {
        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF5733"))
        val txvCouponDescSb = SpannableStringBuilder()
        // Only a flag equal to 1 counts. Both flags give the combined label; neither flag gives no
        // prefix.
        if (couponInfo.deductionChargingElectric == 1 && couponInfo.deductionChargingService == 1) {
            txvCouponDescSb.append("电费、服务费")
        } else if (couponInfo.deductionChargingElectric == 1) {
            txvCouponDescSb.append("电费")
        } else if (couponInfo.deductionChargingService == 1) {
            txvCouponDescSb.append("服务费")
        }
        // The bold span is set after the discount and its suffix are appended, so it covers both.
        if (!couponInfo.couponDiscount.isNullOrEmpty()) {
            val priceText = couponInfo.couponDiscount
            val styleSpan = StyleSpan(Typeface.BOLD)
            val spanStart = txvCouponDescSb.length
            txvCouponDescSb.appendClickable(priceText, ContextCompat.getColor(context, R.color.text_red_11), false) {
            }
            txvCouponDescSb.appendClickable("折", ContextCompat.getColor(context, R.color.text_red_11), false) {
            }
            txvCouponDescSb.setSpan(
                styleSpan,
                spanStart,
                txvCouponDescSb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // A null maximum counts as 0.0 and adds nothing. Example: electric flag 1, service flag 0,
        // discount "8.5" and maximum 20.0 give the electric label, "8.5" plus the suffix, the
        // separator, then the currency sign and Utils.replaceDoubleZero(20.0).
        val maxDiscountAmount = couponInfo.maxDiscountAmount ?: 0.0
        if (maxDiscountAmount > 0.0) {
            // The separator is appended even when no prefix or discount came before it.
            txvCouponDescSb.append(" | 最高可抵")
            val priceText = "¥${Utils.replaceDoubleZero(maxDiscountAmount)}"
            val styleSpan = StyleSpan(Typeface.BOLD)
            val spanStart = txvCouponDescSb.length
            txvCouponDescSb.appendClickable(priceText, ContextCompat.getColor(context, R.color.text_red_11), false) {
            }
            txvCouponDescSb.setSpan(
                styleSpan,
                spanStart,
                txvCouponDescSb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        txvPriceCouponDesc.text = SpannedString(txvCouponDescSb)
    }

    /**
     * Sets the label text and a background parsed from couponTagBgColor, then always makes the
     * label visible. A null txvText still shows the label.
     */
    private fun updateCouponAfterPriceTag(txvText: String?, couponTagBgColor: String, txvTag: RoundTextView) {
        val roundViewDelegate = txvTag.delegate
        txvTag.text = txvText
        roundViewDelegate.setBackgroundColor(
            Color.parseColor(couponTagBgColor)
        )
        txvTag.visible()
    }
}
