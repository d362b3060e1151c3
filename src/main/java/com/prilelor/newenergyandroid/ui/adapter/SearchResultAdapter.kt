/*
 * Binds a mixed search-result list into a RecyclerView with four kinds of rows: a map-search
 * header, a station header, map POI rows and charging-station cards. The constructor copies the
 * input list into the mutable list that BaseMultiItemQuickAdapter needs, and init registers one
 * layout per item type before any binding happens. convert picks a branch by itemType. Most of the
 * work is in the station branch: it applies a shadow background cached per adapter position, then
 * sets tags, the logo and notices, and then fills either the normal price block or the super-fast
 * price block. Private helpers fill the pile-count containers and build the styled discount texts
 * that both price blocks share. LoadMoreModule is mixed in so the list can page.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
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
import com.prilelor.newenergyandroid.model.SearchResultMultiple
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
 * @desc 搜索列表
 */
class SearchResultAdapter(data: List<SearchResultMultiple>) :
    BaseMultiItemQuickAdapter<SearchResultMultiple, BaseViewHolder>(data.toMutableList()), LoadMoreModule {

    /**
     * 添加type
     */
    init {
        // Each itemType constant is tied to its layout here, and convert's when branches match
        // exactly these four constants, so a new row kind needs both a registration and a branch.
        addItemType(SearchResultMultiple.TILTE_AMAP, R.layout.item_search_amap_title)// 高德HeaderTitle
        addItemType(SearchResultMultiple.TILTE_STATION, R.layout.item_search_station_title) // 场站HeaderTitle
        addItemType(SearchResultMultiple.AMAP, R.layout.item_search_poi)
        addItemType(SearchResultMultiple.STATION, R.layout.item_index_station)
    }

    // 按位置缓存的阴影背景
    private val shadowCache = mutableMapOf<Int, Drawable>()

    /**
     * 高德/场站数据填充
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultMultiple) {
        // Items whose itemType is not one of the four constants fall into the empty else branch
        // and bind nothing.
        when (item.itemType) {
            SearchResultMultiple.TILTE_AMAP -> {
                // The map-search header runs the title through a format string resource, while the
                // station header below wraps it in literal quotation marks.
                val text = context.getString(R.string.label_search_title, item.title)
                holder.setText(R.id.txvSearchTitle, text)
            }
            SearchResultMultiple.TILTE_STATION -> {
                // String concatenation turns a null title into the text "null" between the quotes
                // rather than failing.
                val text = "“" + item.title + "”"
                holder.setText(R.id.txvSearchTitle, text)
            }
            SearchResultMultiple.AMAP -> {
                // The local item shadows the list entry with its POI; when poiItem is null, both
                // TextViews get null text.
                val item = item.poiItem
                holder.setText(R.id.txvPoiName, item?.name)
                holder.setText(R.id.txvPoiDesc, item?.address)
            }
            SearchResultMultiple.STATION -> {
                // When stationDto is null, the card is left untouched, so a recycled holder keeps
                // the views it already had.
                val item = item.stationDto
                if (item != null) {
                    val tvStationItem = holder.getView<RelativeLayout>(R.id.llStationItem)
                    // The adapter position keys the shadow cache, so drawables follow list slots,
                    // not stations.
                    val position = holder.bindingAdapterPosition
                    // getOrPut builds a ShadowDrawable only the first time a position binds, and
                    // later binds of that position reuse the same instance. The map is never
                    // cleared in this class, so it holds one entry per distinct position bound;
                    // scrolling through positions 0 to 29 leaves 30 entries.
                    val shadowDrawable = shadowCache.getOrPut(position) {
                        val context = holder.itemView.context

                        val shadowColor = ContextCompat.getColor(context, R.color.bg_shadow_station_item)
                        val bgColor = ContextCompat.getColor(context, R.color.bg_station_item)
                        // Sizes are converted from dp: an 8dp corner radius, a 4dp shadow radius
                        // and a vertical offset of -1dp with no horizontal offset.
                        val shapeRadius = 8.dp2px
                        val shadowRadius = 4.dp2px
                        val offsetY = (-1).dp2px

                        ShadowDrawable.Builder().setBgColor(bgColor)
                            .setShapeRadius(shapeRadius)
                            .setShadowColor(shadowColor)
                            .setShadowRadius(shadowRadius)
                            .setOffsetX(0)
                            .setOffsetY(offsetY)
                            .builder()
                    }



                    // The cached drawable is installed on the card container each bind, so every
                    // card at the same position shows the same background object.
                    ShadowDrawable.setShadowDrawable(tvStationItem, shadowDrawable)

                    // 站点边框
                    if (item.stationBorderVO != null) {
                        // The border frame and its spacer are always shown or hidden together,
                        // based only on whether stationBorderVO is present.
                        holder.setGone(R.id.flStationBorder, false)
                        holder.setGone(R.id.spaceStationBorder, false)
                    } else {
                        holder.setGone(R.id.flStationBorder, true)
                        holder.setGone(R.id.spaceStationBorder, true)
                    }


                    // 判断如果站内活动空时/站内参数空,则直接隐藏,负责显示站内隐藏/站内服务
                    if (item.stationActivityCategory.isNullOrEmpty()) {
                        // The activity/parameter row is hidden only when both the activity
                        // category and the tag list are null or empty. The member-status branches
                        // further down can show it again.
                        if (item.stationTagList.isNullOrEmpty()) {
                            holder.setGone(R.id.llActivityAndParams, true)
                        } else {
                            holder.setGone(R.id.llActivityAndParams, false)
                        }

                    } else {
                        holder.setGone(R.id.llActivityAndParams, false)
                    }


                    // 判断站内活动是否存在，如果不存在则不显示礼物按钮
                    // 实例化Glide
                    val imvGift = holder.getView<ImageView>(R.id.imvStationGift)
                    // The animated gift is loaded into the icon on every bind, even when the next
                    // line hides it.
                    Glide
                        .with(context)
                        .asGif()
                        .load(R.drawable.gift)
                        .into(imvGift)
                    // The gift icon shows only when the activity category has content.
                    holder.setGone(R.id.imvStationGift, item.stationActivityCategory.isNullOrEmpty())

                    // 设置停车详情
                    holder.setText(R.id.txvParkingTitle, item.parkFeeRemark ?: "")

                    // 设置精选等站点参数
                    val flStationParamList = holder.getView<RecyclerView>(R.id.flStationParamList)
                    // A new horizontal LinearLayoutManager replaces the tag list's manager on
                    // every bind.
                    flStationParamList.layoutManager =
                        LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    // For this carrier type the share tag shows and the tag list is hidden. An
                    // empty adapter is still attached, so a recycled row drops the previous
                    // station's tags.
                    if (item.carriyType == "7") {
                        holder.setGone(R.id.txvShareTag, false)
                        holder.setGone(R.id.flStationParamList, true)
                        val adapter = StationParamTagAdapter(context)
                        adapter.setNewData(listOf())
                        flStationParamList.adapter = adapter
                    } else {
                        // For every other carrier type the share tag is hidden. The tag list is
                        // then shown or hidden by whether stationTagList has entries.
                        holder.setGone(R.id.txvShareTag, true)
                        val couponUseDes = item.couponUseDes
                        if (item.stationTagList.isNullOrEmpty()) {
                            val adapter = StationParamTagAdapter(context)
                            adapter.setNewData(listOf())
                            flStationParamList.adapter = adapter
                            holder.setGone(R.id.flStationParamList, true)
                        } else {
                            holder.setGone(R.id.flStationParamList, false)
                            // The coupon description also goes into the adapter's constructor.
                            // When it is non-empty, it becomes an extra first tag with sort -1 and
                            // empty colors. For example, a coupon text plus two server tags gives
                            // a three-entry list with the coupon first.
                            val adapter = StationParamTagAdapter(context, item.couponUseDes)
                            val tagList = arrayListOf<StationTag>()
                            // 站点优惠
                            if (!couponUseDes.isNullOrEmpty()) {
                                tagList.add(
                                    StationTag(
                                        backgroundColor = "",
                                        fontColor = "",
                                        name = item.couponUseDes ?: "",
                                        sort = -1,
                                        timeCouponFlag = item.timeCouponFlag
                                    )
                                )
                            }
                            // Server tags are appended after the coupon entry in their received
                            // order.
                            item.stationTagList?.let { tagList.addAll(it) }
                            adapter.setNewData(tagList)
                            flStationParamList.adapter = adapter
                            // Tapping any tag opens this station's detail screen, and
                            // FastClickUtils drops taps that come too close together.
                            adapter.setOnItemClickListener { _, _, _ ->
                                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                                context.navigateStationDetailActivity(item.stationId)
                            }
                        }

                    }


                    // 运营商Logo
                    val imvCarrier = holder.getView<ImageView>(R.id.imvCarrierImg)
                    item.carrierLogoURL?.let {
                        // Values starting with "http" (which includes https) are used as they are,
                        // and anything else is treated as a path under BASE_IMAGE_URL. For
                        // example, "/logo.png" becomes BASE_IMAGE_URL + "/logo.png".
                        val url = if (it.startsWith("http")) it else Environments.BASE_IMAGE_URL + it
                        // The background is made transparent while a logo loads. The station
                        // drawable serves as both the placeholder and the error image.
                        imvCarrier.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        Glide.with(context).load(url)
                            .error(R.drawable.station).listener(object : RequestListener<Drawable> {
                                // 返回 false 交由 Glide 默认处理
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide go on to show the error drawable.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide put the loaded drawable into the
                                    // ImageView itself.
                                    return false
                                }
                            })
                            .placeholder(R.drawable.station).into(imvCarrier)
                    } ?: kotlin.run {
                        // With no logo URL, clearing the view cancels any load still pending from
                        // an earlier binding of this recycled view, so an old logo cannot appear
                        // later. A gray background is shown instead.
                        Glide.with(context).clear(imvCarrier)
                        imvCarrier.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_6))
                    }


                    // 名字/价格
                    holder.setText(R.id.txvStationName, item.stationName)
                    // The raw myDistance is turned into display text by Utils.formatDistance.
                    holder.setText(R.id.txvDistance, Utils.formatDistance(item.myDistance))

                    // Two unit strings are read here. A priceDisplayTag of exactly 1 selects the
                    // first one, and null or any other value keeps the second. Both price-unit
                    // views always get the same unit, and priceUnit stays a var because the
                    // strike-through text reuses it and the super-fast block overwrites it.
                    val priceUnitZh = context.getString(R.string.label_price_unit_more)
                    val priceUnitular = context.getString(R.string.label_price_unit_signle)
                    val priceDisplayTag = item.priceDisplayTag
                    var priceUnit: String = priceUnitular

                    // The null check is redundant with the equality test; a null tag simply falls
                    // to the else branch.
                    if (priceDisplayTag != null && priceDisplayTag == 1) {
                        priceUnit = priceUnitZh
                        holder.setText(R.id.txvPriceNowUnit, priceUnit)
                        holder.setText(R.id.txvOtherPriceNowUnit, priceUnit)
                    } else {
                        holder.setText(R.id.txvPriceNowUnit, priceUnit)
                        holder.setText(R.id.txvOtherPriceNowUnit, priceUnit)
                    }

                    val chargeTimePriceDisplayTag = item.chargeTimePriceDisplayTag
                    // Null or any value other than 1 selects the plain per-minute unit.
                    if (chargeTimePriceDisplayTag == 1) {
                        holder.setText(
                            R.id.txvTimePriceNowUnit,
                            context.getString(R.string.label_per_minute_more)
                        )
                    } else {
                        holder.setText(R.id.txvTimePriceNowUnit, context.getString(R.string.label_per_minute))
                    }

                    // These views are fetched once because the price branches below write to them
                    // several times.
                    val priceNow = holder.getView<TextView>(R.id.txvPriceNow)
                    val otherPriceNow = holder.getView<TextView>(R.id.txvOtherPriceNow)
                    val originalPrice = holder.getView<TextView>(R.id.txvOriginalPrice)
                    val otherOriginalPrice = holder.getView<TextView>(R.id.txvOtherOriginalPrice)
                    val txvOpenNotice = holder.getView<RoundTextView>(R.id.txvOpenNotice)

                    // 站点通知
                    item.innerNoticeContent.let {
                        if (!it.isNullOrEmpty()) {
                            // The selected state is set together with visibility and cleared along
                            // with the text when there is no notice, so a recycled card never
                            // shows another station's notice.
                            txvOpenNotice.isSelected = true
                            txvOpenNotice.visible()
                            txvOpenNotice.text = item.innerNoticeContent
                        } else {
                            txvOpenNotice.isSelected = false
                            txvOpenNotice.gone()
                            txvOpenNotice.text = ""
                        }
                    }

                    // 站点配套设施
                    item.assortList.let {
                        if (!it.isNullOrEmpty()) {
                            holder.setGone(R.id.txvNearby, false)
                            // A comma-separated facility list is shown with bar separators; for
                            // example, "A,B" becomes "A | B".
                            holder.setText(R.id.txvNearby, it.replace(",", " | "))
                        } else {
                            holder.setGone(R.id.txvNearby, true)
                        }
                    }

                    // This condition is the same as the super-fast check further down, so each
                    // bind fills exactly one price block. When there is only a super-fast price,
                    // the normal price and its member row are hidden. When both prices are null,
                    // the normal block still runs with a null chargePrice.
                    if (item.chargePrice == null && item.chargeSuperPrice != null) {
                        // 充电价格为空,显示超快充
                        holder.setGone(R.id.rlPrice, true)
                        holder.setGone(R.id.rlStationVip, true)
                    } else {
                        holder.setGone(R.id.rlPrice, false)
                        // The price is formatted by the shared money extension with a size of 20
                        // and a yellow color. The coupon description starts hidden and is shown
                        // again only by a matching tag branch.
                        priceNow.toMoneyBoldAndRelativeSizeNew(item.chargePrice, money = 20, id = R.color.text_yellow_13)
                        holder.setGone(R.id.txvPriceCouponDesc, true)

                        // The original price is formatted first, and then the strike-through
                        // rewrites the same view with the unit appended. For example, formatted
                        // text T becomes a struck-through T followed by the unit.
                        originalPrice.toMoneyBoldAndRelativeSize(item.originalPrice, 1f, false)
                        originalPrice.strikeThrough(originalPrice.text.toString() + priceUnit)
                        // The second original-price view copies the first view's text after that
                        // rewrite, so the text it gets already includes the unit.
                        otherOriginalPrice.strikeThrough(originalPrice.text.toString())
                        holder.setGone(R.id.llOriginalPrice, false)
                        // A non-empty priceTag switches to the discounted pile layout and shows
                        // the tag in orange. The when below then fills the description for the tag
                        // literals it knows. For any other tag, the tag shows but the description
                        // stays hidden.
                        if (!item.priceTag.isNullOrEmpty()) {
                            // 交流直流显示
                            loadPileNumberUI(holder, true, item, false)
                            updateCouponAfterPriceTag(
                                item.priceTag,
                                "#FFFF8D1A",
                                holder.getView<RoundTextView>(R.id.txvCouponAfterPriceTag)
                            )
                            // Matching is on exact string literals. Four of the branches show an
                            // amount-reduced line that falls back to 0.00 when the discount price
                            // is null.
                            when (item.priceTag) {
                                "充电喵专享" -> {
                                    // Reduced-amount lines always use the plain unit, whatever
                                    // priceDisplayTag chose.
                                    showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.00, priceUnitular)
                                }

                                "场站会员专享" -> {
                                    showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.00, priceUnitular)
                                }

                                "券后价" -> {
                                    // The coupon-after-price tag is recolored from the orange set
                                    // just above to red. Its description appears only when
                                    // stationDetailCouponInfoDTO is present.
                                    updateCouponAfterPriceTag(
                                        "券后价",
                                        "#FFFF5733", holder.getView<RoundTextView>(R.id.txvCouponAfterPriceTag)
                                    )
                                    item.stationDetailCouponInfoDTO?.let {
                                        holder.setGone(R.id.txvPriceCouponDesc, false)
                                        showCouponAfterPriceDesc(it, holder.getView<RoundTextView>(R.id.txvPriceCouponDesc))
                                    }

                                }

                                "会员专享" -> {
                                    // Only this branch takes the amount from the member service
                                    // discount price; the other reduced-amount branches use the
                                    // station discount price.
                                    showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.memberServiceDiscountPrice ?: 0.00, priceUnitular)
                                }

                                "场站优惠" -> {
                                    showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.00, priceUnitular)
                                }
                                else -> {

                                }
                            }
                        } else {
                            // Without a price tag the non-discount pile layout is used, and the
                            // original price, tag and description are all hidden.
                            loadPileNumberUI(holder, false, item, false)
                            holder.setGone(R.id.llOriginalPrice, true)
                            holder.setGone(R.id.txvCouponAfterPriceTag, true)
                            holder.setGone(R.id.txvPriceCouponDesc, true)
                        }


                        // Status 1 shows the member icon, forces the activity row visible and
                        // hides the open-member price row. Statuses 2 and 3 show the open-member
                        // price and hide the icon. Any other value, including null, hides both.
                        when (item.userStationMemberStatus) {
                            1 -> {
                                holder.setGone(R.id.llActivityAndParams, false)
                                holder.setGone(R.id.rlStationVip, true)
                                holder.setVisible(R.id.imvStationVip, true)
                            }
                            2, 3 -> {
                                val txvVipNow = holder.getView<TextView>(R.id.txvVipNow)
                                txvVipNow.toMoneyBoldAndRelativeSizeNew(item.openMemberPrice, money = 20, id = R.color.text_yellow_14)
                                holder.setVisible(R.id.rlStationVip, true)
                                holder.setGone(R.id.imvStationVip, true)
                            }

                            else -> {
                                holder.setGone(R.id.rlStationVip, true)
                                holder.setGone(R.id.imvStationVip, true)
                            }
                        }
                    }

                    // 站点超快充价格逻辑
                    if (item.chargeSuperPrice != null && item.chargePrice == null) {
                        // 只有超快充价格时显示超快充价格
                        val priceUnitZhSuper = context.getString(R.string.label_price_unit_more_super)
                        // This block fills the super-fast price area with the same steps as the
                        // normal block, using the Super variants of every view and price field.
                        val priceUnitularSuper = context.getString(R.string.label_price_unit_signle_super)
                        val superPriceDisplayTag = item.superPriceDisplayTag
                        // Here priceUnit is overwritten with the super-fast unit, chosen by
                        // superPriceDisplayTag in the same way as the normal unit.
                        if (superPriceDisplayTag != null && superPriceDisplayTag == 1) {
                            priceUnit = priceUnitZhSuper
                            holder.setText(R.id.txvPriceNowUnitSuper, priceUnit)
                        } else {
                            priceUnit = priceUnitularSuper
                            holder.setText(R.id.txvPriceNowUnitSuper, priceUnit)
                        }

                        val txvSuperPriceNow = holder.getView<TextView>(R.id.txvPriceNowSuper)
                        val txvOtherSuperOriginalPrice = holder.getView<TextView>(R.id.txvOriginalPriceSuper)

                        // The super-fast price uses the same size and color as the normal price,
                        // and its description starts hidden.
                        txvSuperPriceNow.toMoneyBoldAndRelativeSizeNew(item.chargeSuperPrice, money = 20, id = R.color.text_yellow_13)
                        holder.setGone(R.id.txvPriceCouponDescSuper, true)
                        holder.setGone(R.id.rlSuperPrice, false)

                        txvOtherSuperOriginalPrice.toMoneyBoldAndRelativeSize(item.originalSuperPrice, 1f, false)
                        // The same rewrite as in the normal block: the formatted original super
                        // price is struck through with the super unit appended.
                        txvOtherSuperOriginalPrice.strikeThrough(txvOtherSuperOriginalPrice.text.toString() + priceUnit)
                        holder.setGone(R.id.llOriginalPriceSuper, false)

                        // A non-empty superPriceTag passes true for superUI, so the pile counts go
                        // into the super-fast containers.
                        if (!item.superPriceTag.isNullOrEmpty()) {
                            loadPileNumberUI(holder, true, item, true)
                            updateCouponAfterPriceTag(
                                item.superPriceTag,
                                "#FFFF8D1A",
                                holder.getView<RoundTextView>(R.id.txvCouponAfterPriceTagSuper)
                            )

                            when (item.superPriceTag) {
                                "充电喵专享" -> {
                                    // As in the normal block, reduced-amount lines use the plain
                                    // super-fast unit and fall back to 0.00.
                                    showMinPriceDesc(
                                        holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice
                                            ?: 0.00, priceUnitularSuper
                                    )
                                }

                                "场站会员专享" -> {
                                    showMinPriceDesc(
                                        holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice
                                            ?: 0.00, priceUnitularSuper
                                    )
                                }

                                "券后价" -> {
                                    // The super-fast coupon description is built from the same
                                    // stationDetailCouponInfoDTO as the normal block, since there
                                    // is no separate super-fast coupon field.
                                    updateCouponAfterPriceTag(
                                        "券后价",
                                        "#FFFF5733", holder.getView<RoundTextView>(R.id.txvCouponAfterPriceTagSuper)
                                    )
                                    item.stationDetailCouponInfoDTO?.let {
                                        holder.setGone(R.id.txvPriceCouponDescSuper, false)
                                        showCouponAfterPriceDesc(it, holder.getView<RoundTextView>(R.id.txvPriceCouponDescSuper))
                                    }

                                }

                                "会员专享" -> {
                                    showMinPriceDesc(
                                        holder, R.id.txvPriceCouponDescSuper, item.memberServiceDiscountSuperPrice
                                            ?: 0.00, priceUnitularSuper
                                    )
                                }

                                "场站优惠" -> {
                                    showMinPriceDesc(
                                        holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice
                                            ?: 0.00, priceUnitularSuper
                                    )
                                }
                                else -> {

                                }
                            }
                        } else {
                            // Without a super tag, the non-discount super container gets the pile
                            // counts, and the original price, tag and description views are
                            // hidden.
                            loadPileNumberUI(holder, false, item, true)
                            holder.setGone(R.id.llOriginalPriceSuper, true)
                            holder.setGone(R.id.txvCouponAfterPriceTagSuper, true)
                            holder.setGone(R.id.txvPriceCouponDescSuper, true)

                        }

                        // The member status is handled as in the normal block but uses the
                        // super-fast member row and open-member price. imvStationVip is shared by
                        // both blocks.
                        when (item.userStationMemberStatus) {
                            1 -> {
                                holder.setGone(R.id.llActivityAndParams, false)
                                holder.setGone(R.id.rlStationVipSuper, true)
                                holder.setVisible(R.id.imvStationVip, true)
                            }
                            2, 3 -> {
                                val vipNowPrice = holder.getView<TextView>(R.id.txvVipNowSuper)
                                vipNowPrice.toMoneyBoldAndRelativeSizeNew(item.openMemberSuperPrice, money = 20, id = R.color.text_yellow_14)
                                holder.setVisible(R.id.rlStationVipSuper, true)
                                holder.setGone(R.id.imvStationVip, true)
                            }

                            else -> {
                                holder.setGone(R.id.rlStationVipSuper, true)
                                holder.setGone(R.id.imvStationVip, true)
                            }
                        }


                    } else {
                        // When the normal block ran, both super-fast areas are hidden so a
                        // recycled card cannot keep them.
                        holder.setGone(R.id.rlSuperPrice, true)
                        holder.setGone(R.id.rlStationVipSuper, true)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 电桩数量
     */
    private fun loadPileNumberUI(holder: BaseViewHolder, hasDiscount: Boolean, item: StationItemNew, superUI: Boolean) {
        // 绑定电桩数量
        val llPileNumberContainer1 = holder.getView<LinearLayout>(R.id.llPileNumberContainer1)
        val llPileNumberContainer2 = holder.getView<LinearLayout>(R.id.llPileNumberContainer2)
        val llPileNumberContainer1Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer1Super)
        val llPileNumberContainer2Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer2Super)
        val llPileNumberContainer3 = holder.getView<LinearLayout>(R.id.llPileNumberContainer3)
        // All five containers are emptied on every call, so rebinding never stacks pile views, and
        // then exactly one container gets a new view.
        llPileNumberContainer1.removeAllViews()
        llPileNumberContainer2.removeAllViews()
        llPileNumberContainer1Super.removeAllViews()
        llPileNumberContainer2Super.removeAllViews()
        llPileNumberContainer3.removeAllViews()
        // When all four pile types have units, the count is 4 and the separate container is used
        // whatever hasDiscount and superUI are. With three or fewer, hasDiscount picks container 2
        // over 1 and superUI picks the Super variant. For example, a discounted super-fast card
        // with fast and slow piles uses llPileNumberContainer2Super.
        val innerPricePileType = calPileTypeNumber(item)
        if (innerPricePileType > 3) {
            // view ，需要换行
            loadPileNumberUI(llPileNumberContainer3, item)
        } else {
            if (hasDiscount) {
                loadPileNumberUI(if (superUI) llPileNumberContainer2Super else llPileNumberContainer2, item)
            } else {
                loadPileNumberUI(if (superUI) llPileNumberContainer1Super else llPileNumberContainer1, item)
            }
        }
    }

    /**
     * 电桩数量
     */
    private fun loadPileNumberUI(llPileNumberContainer: LinearLayout, item: StationItemNew) {
        // A new pile view is inflated without a parent on each call and attached at the end of
        // this method.
        val binding = LayoutPileNumberBinding.inflate(LayoutInflater.from(context))
        // Each pile type row shows only when its total is above zero, with the free count inserted
        // into a string resource and the total shown as "/" plus the total. For example, a free
        // count of 3 and a total of 10 show the formatted 3 next to "/10". Free counts are not
        // checked against totals.
        if (item.superFastTotalNum > 0) {
            val llSuperFastLayout = binding.llSuperFastLayout
            llSuperFastLayout.visible()
            binding.txvSuperFastFreeAmount.text =
                context.getString(R.string.label_station_fast_free_small, item.superFastFreeNum.toString())
            binding.txvSuperFastTotalAmount.text = "/${item.superFastTotalNum}"
        } else {
            binding.llSuperFastLayout.gone()
        }

        if (item.superTotalNum > 0) {
            val llSuperLayout = binding.llSuperLayout
            llSuperLayout.visible()
            binding.txvSuperFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.superFreeNum.toString())
            binding.txvSuperTotalAmount.text = "/${item.superTotalNum}"
        } else {
            binding.llSuperLayout.gone()
        }

        if (item.fastTotalNum > 0) {
            val llFastLayout = binding.llFastLayout
            llFastLayout.visible()
            binding.txvFastFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.fastFreeNum.toString())
            binding.txvFastTotalAmount.text = "/${item.fastTotalNum}"
        } else {
            binding.llFastLayout.gone()
        }

        if (item.slowTotalNum > 0) {
            val llSlowLayout = binding.llSlowLayout
            llSlowLayout.visible()
            binding.txvSlowFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.slowFreeNum.toString())
            binding.txvSlowTotalAmount.text = "/${item.slowTotalNum}"
        } else {
            binding.llSlowLayout.gone()
        }
        llPileNumberContainer.addView(binding.root)
    }

    /**
     * 获取有数量的电桩类型
     */
    private fun calPileTypeNumber(item: StationItemNew): Int {
        // Counts how many of the four pile totals are positive, so the result is between 0 and 4.
        // It uses the same per-type tests as the rows inflated above.
        var result = 0
        if (item.superFastTotalNum > 0) {
            result++
        }

        if (item.superTotalNum > 0) {
            result++
        }

        if (item.fastTotalNum > 0) {
            result++
        }

        if (item.slowTotalNum > 0) {
            result++
        }
        return result
    }

    /**
     * 显示已减
     */
    private fun showMinPriceDesc(holder: BaseViewHolder, txvPriceCouponDesc: Int, price: Double, priceUnit: String) {
        // 价格描述 已减:
        holder.setGone(txvPriceCouponDesc, false)
        // The local val shadows the Int id parameter with the view it refers to. The id is still
        // used to unhide that view first.
        val txvPriceCouponDesc = holder.getView<RoundTextView>(txvPriceCouponDesc)
        // The background and text color are set on each call because the coupon description helper
        // writes different colors to the same view.
        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val couponDesc = SpannableStringBuilder()
        couponDesc.append("已减:")
        // The amount is "¥" followed by Utils.floatWithFour's text for the price; a fallback of
        // 0.00 from a caller still shows a zero amount.
        val text = "¥" + Utils.floatWithFour(price)
        val span = StyleSpan(Typeface.BOLD)
        // The start index is taken before appending, so the bold span covers only the amount. The
        // reduced label comes before it and the unit after it, both outside the span.
        val startPostion = couponDesc.length
        couponDesc.appendClickable(
            text, ContextCompat.getColor(context, R.color.text_yellow_13), clickEnable = false,
            listener = { }
        )
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the unit appended next from turning bold, because text
        // inserted at the end of the span is excluded.
        couponDesc.setSpan(span, startPostion, couponDesc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        couponDesc.append(priceUnit)
        // 加载到页面上
        txvPriceCouponDesc.text = SpannedString(couponDesc)
    }

    /**
     * 显示券后价优惠信息
     */
    private fun showCouponAfterPriceDesc(couponInfo: StationDetailCouponInfo, txvPriceCouponDesc: RoundTextView) {
        // The background matches the reduced-amount description, but the text color is set to the
        // red tone.
        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF5733"))
        val couponDesc = SpannableStringBuilder()

        // 抵扣的费用类型
        if (couponInfo.deductionChargingElectric == 1 && couponInfo.deductionChargingService == 1) {
            // The deducted-fee label reads electricity and service fees when both flags are 1,
            // otherwise whichever single flag is 1. When neither flag is 1, no label is added.
            couponDesc.append("电费、服务费")
        } else if (couponInfo.deductionChargingElectric == 1) {
            couponDesc.append("电费")
        } else if (couponInfo.deductionChargingService == 1) {
            couponDesc.append("服务费")
        }


        // A non-empty discount is appended with the discount character after it, and both are
        // bolded as one span in red.
        if (!couponInfo.couponDiscount.isNullOrEmpty()) {
            val span = StyleSpan(Typeface.BOLD)
            val startPostion = couponDesc.length
            couponDesc.appendClickable(
                couponInfo.couponDiscount, ContextCompat.getColor(context, R.color.text_red_11), clickEnable = false,
                listener = { }
            )
            couponDesc.appendClickable(
                "折", ContextCompat.getColor(context, R.color.text_red_11), clickEnable = false,
                listener = { }
            )
            couponDesc.setSpan(span, startPostion, couponDesc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }


        // 展示/最高可抵
        if ((couponInfo.maxDiscountAmount ?: 0.00) > 0) {
            // A max deduction that is null or not above zero is skipped. Otherwise " | " with the
            // max-deduction label is added, followed by a bold red "¥" plus
            // Utils.replaceDoubleZero's text. For example, electricity only with discount "8.5"
            // and a max of 20.0 gives the electricity label, "8.5" with the discount character,
            // and then the max-deduction part.
            couponDesc.append(" | 最高可抵")
            val text = "¥" + Utils.replaceDoubleZero(couponInfo.maxDiscountAmount ?: 0.00)
            val span = StyleSpan(Typeface.BOLD)
            val startPostion = couponDesc.length
            couponDesc.appendClickable(
                text, ContextCompat.getColor(context, R.color.text_red_11), clickEnable = false,
                listener = { }
            )
            couponDesc.setSpan(span, startPostion, couponDesc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }


        // 加载到页面上
        txvPriceCouponDesc.text = SpannedString(couponDesc)
    }

    /**
     * Sets the tag text and its background color and always makes the tag visible. The color
     * string goes to Color.parseColor, which needs a hex form such as the ARGB literals the
     * callers pass.
     */
    private fun updateCouponAfterPriceTag(text: String?, color: String, txvTag: RoundTextView) {
        val delegate = txvTag.delegate
        txvTag.text = text
        delegate.setBackgroundColor(Color.parseColor(color))
        txvTag.visible()
    }
}
