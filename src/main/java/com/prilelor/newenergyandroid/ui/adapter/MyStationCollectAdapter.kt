/*
 * Binds each favourited-station row of a load-more list, refilling every part of a recycled row
 * from one StationItemNew. convert runs top to bottom. It resets the row, toggles the border and
 * activity sections, and builds a fresh horizontal tag list. It loads the carrier logo, then fills
 * either the normal price block or the super-price block, never both. Both price paths call
 * loadPileNumberUI to place one pile-count layout, and they call the shared helpers that style the
 * price tag and build the spannable discount and coupon descriptions. Every toggle sets visibility
 * in both directions, because holders carry the previous item's state.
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
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.strikeThrough
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.StationTag
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 *  个人中心，我的收藏适配器
 */
class MyStationCollectAdapter :
    BaseQuickAdapter<StationItemNew, BaseViewHolder>(R.layout.item_station_fav), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: StationItemNew) {
        // Rows are recycled, so the scroll offset and background are reset first. Without this, a
        // row reused from another item would keep that item's offset and colour.
        holder.itemView.scrollTo(0, 0)
        holder.getView<RelativeLayout>(R.id.llStationItem).setBackgroundColor(Color.TRANSPARENT)
        val flAllContetn = holder.getView<LinearLayout>(R.id.content)
        if (item.stationBorderVO != null){
            // The border frame and its spacer are driven by the same null check, so they always
            // appear or disappear together.
            holder.setGone(R.id.flStationBorder,false)
            holder.setGone(R.id.spaceStationBorder,false)
        }else{
            holder.setGone(R.id.flStationBorder,true)
            holder.setGone(R.id.spaceStationBorder,true)
        }


        // 中下
        if (item.stationActivityCategory.isNullOrEmpty() && item.stationTagList.isNullOrEmpty()) {
            // The section is hidden only when both the activity category and the tag list are
            // empty. Later, member status 1 forces it visible again whatever these two values are.
            holder.setGone(R.id.llActivityAndParams, true)
        } else {
            holder.setGone(R.id.llActivityAndParams, false)
        }


        // 中下 活动图标
        val imvStationGift = holder.getView<ImageView>(R.id.imvStationGift)
        // The GIF is loaded on every bind, even when the next line hides the view.
        Glide.with(context).asGif().load(R.drawable.gift).into(imvStationGift)
        holder.setGone(R.id.imvStationGift, item.stationActivityCategory.isNullOrEmpty())


        // 中下 停车标签布局&标签内容
        if (item.parkFeeRemark.isNullOrEmpty()){
            // The empty text is set explicitly so that a blank remark clears the previous item's
            // remark.
            holder.setText(R.id.txvParkingTitle,"")
        }else{
            holder.setText(R.id.txvParkingTitle,item.parkFeeRemark)
        }


        // 筛选条件标签
        val flStationParamList = holder.getView<RecyclerView>(R.id.flStationParamList)
        // A new horizontal layout manager and a new adapter are attached on every bind, so the
        // list never keeps another item's tag data.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        flStationParamList.layoutManager = layoutManager

        // carriyType "7" shows the share tag and hides the tag list. An empty adapter is still
        // attached so that no tags from a previous item survive in the hidden list.
        if (item.carriyType == "7") {
            holder.setGone(R.id.txvShareTag, false)
            holder.setGone(R.id.flStationParamList, true)
            val adapter = StationParamTagAdapter(context)
            adapter.setNewData(mutableListOf())
            flStationParamList.adapter = adapter

        } else {
            holder.setGone(R.id.txvShareTag, true)
            if (item.stationTagList.isNullOrEmpty()) {
                // With no station tags, the list is hidden and also emptied, even if couponUseDes
                // is set.
                val adapter = StationParamTagAdapter(context)
                adapter.setNewData(mutableListOf())
                flStationParamList.adapter = adapter
                holder.setGone(R.id.flStationParamList, true)

            } else {
                holder.setGone(R.id.flStationParamList, false)
                val datas = mutableListOf<StationTag>()
                // When couponUseDes is non-empty, it becomes an extra StationTag (empty first
                // fields, -1, timeCouponFlag) placed ahead of the station tags. For example, a
                // coupon text plus two tags gives three entries, with the coupon first.
                val adapter = StationParamTagAdapter(context, item.couponUseDes)
                if (!item.couponUseDes.isNullOrEmpty()) {
                    datas.add(StationTag("", "", item.couponUseDes, -1, item.timeCouponFlag))
                }
                datas.addAll(item.stationTagList.toMutableList())
                adapter.setNewData(datas)
                flStationParamList.adapter = adapter

                // Tapping any tag opens the station detail. A tap that FastClickUtils reports as
                // too fast is dropped.
                adapter.setOnItemClickListener { _, _, _ ->
                    if (FastClickUtils.isFastClick())
                        return@setOnItemClickListener
                    navigateStationDetailActivity(context, item.stationId)
                }
            }
        }

        val imvCarrierImg = holder.getView<ImageView>(R.id.imvCarrierImg)
        if (item.carrierLogoURL != null) {
            // A logo value starting with "http" is used as is, which also covers "https". Any
            // other value is treated as a path and prefixed with BASE_IMAGE_URL.
            var imgUrl = if (item.carrierLogoURL.startsWith("http")) item.carrierLogoURL else Environments.BASE_IMAGE_URL + item.carrierLogoURL
            // The background is made transparent to undo the gray that the null-logo branch may
            // have left on this recycled view.
            imvCarrierImg.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            Glide.with(context).load(imgUrl)
                .error(R.drawable.station)
                .listener(object : RequestListener<Drawable> {
                    // Leaves Glide's own handling of the result in place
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
                .placeholder(R.drawable.station)
                .into(imvCarrierImg)
        } else {
            // With no logo URL, any earlier load is cleared and the background turns gray.
            Glide.with(context).clear(imvCarrierImg)
            imvCarrierImg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_6))
        }
        //站点名称
        holder.setText(R.id.txvStationName, item.stationName)
        // The distance text comes from Utils.formatDistance applied to myDistance.
        holder.setText(R.id.txvDistance, Utils.formatDistance(item.myDistance))
        var unit = context.getString(R.string.label_price_unit_more)
        val timeUnit = context.getString(R.string.label_price_unit_signle)
        //是否区间电价
        if (item.priceDisplayTag == 1) {
            holder.setText(R.id.txvPriceNowUnit, unit)
            holder.setText(R.id.txvOtherPriceNowUnit, unit)

        } else {
            unit = timeUnit
            holder.setText(R.id.txvPriceNowUnit, unit)
            holder.setText(R.id.txvOtherPriceNowUnit, unit)

        }

        // Only a chargeTimePriceDisplayTag of 1 selects the "more" per-minute label. Every other
        // value, including 0, gets the plain one.
        if (item.chargeTimePriceDisplayTag == 1) {
            holder.setText(R.id.txvTimePriceNowUnit, context.getString(R.string.label_per_minute_more))
        } else {
            holder.setText(R.id.txvTimePriceNowUnit, context.getString(R.string.label_per_minute))
        }

        val txvPriceNow = holder.getView<TextView>(R.id.txvPriceNow)
        val txvOtherPriceNow = holder.getView<TextView>(R.id.txvOtherPriceNow)

        val originalPrice = holder.getView<TextView>(R.id.txvOriginalPrice)
        val originalPriceOther = holder.getView<TextView>(R.id.txvOtherOriginalPrice)

        val txvOpenNotice = holder.getView<RoundTextView>(R.id.txvOpenNotice)

        // The selected state, visibility and text are all set in both branches, so a notice never
        // leaks into a row without one.
        if (!item.innerNoticeContent.isNullOrEmpty()) {
            txvOpenNotice.isSelected = true
            txvOpenNotice.visible()
            txvOpenNotice.text = item.innerNoticeContent
        } else {
            txvOpenNotice.isSelected = false
            txvOpenNotice.gone()
            txvOpenNotice.text = ""
        }

        if (item.assortList.isNullOrEmpty()) {
            holder.setGone(R.id.txvNearby, true)
        } else {
            holder.setGone(R.id.txvNearby, false)
            // assortList is comma-separated, and each comma is shown as " | ". For example, "A,B"
            // displays as "A | B".
            holder.setText(R.id.txvNearby, item.assortList.replace(",", " | "))
        }

        // Only the super-only case (no normal price but a super price) hides the normal price
        // block. Every other case falls to the else branch, including both prices being null.
        if (item.chargePrice == null && item.chargeSuperPrice != null) {
            //只有闪充站点
            holder.setGone(R.id.rlPrice, true)
            holder.setGone(R.id.rlStationVip,true)


        } else {// 快充电价
            holder.setGone(R.id.rlPrice, false)
            txvPriceNow.toMoneyBoldAndRelativeSizeNew(item.chargePrice, money = 20, id = R.color.text_yellow_13)
            // The coupon description starts hidden. Only the tag cases that call showMinPriceDesc,
            // or "券后价" with coupon info, show it again.
            holder.setGone(R.id.txvPriceCouponDesc, true)
            originalPrice.toMoneyBoldAndRelativeSize(item.originalPrice, 1.0f, false)
            // The original price is formatted first, and the unit is appended inside the
            // strike-through. If the formatted text is T, the row shows T followed by the unit.
            originalPrice.strikeThrough("${originalPrice.text}$unit")
            // This reads originalPrice's text after the strike-through call, so the other view
            // copies that result.
            originalPriceOther.strikeThrough(originalPrice.text.toString())

            holder.setGone(R.id.llOriginalPrice, false)
            // A price tag sends the pile counts to the discount container and shows the tag in the
            // default colour. Tags that match no case below, and the empty case, show only the
            // tag, with the description left hidden.
            if (!item.priceTag.isNullOrEmpty()) {
                loadPileNumberUI(holder,true,item,false)
                updateCouponAfterPriceTag(item.priceTag, "#FFFF8D1A", holder.getView(R.id.txvCouponAfterPriceTag))
                when (item.priceTag) {
                    "场站优惠"-> {
                        // A null discount amount is passed as 0.0. The per-kWh unit
                        // label_price_unit_signle is passed here, even when the displayed unit is
                        // the "more" variant.
                        showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, timeUnit)
                    }
                    "充电喵专享" -> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, timeUnit)
                    }
                    "电银专享", "电银优惠" -> {
                    }
                    "会员专享"-> {
                        // This tag takes its amount from memberServiceDiscountPrice rather than
                        // stationDiscountPrice.
                        showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.memberServiceDiscountPrice?:0.0, timeUnit)
                    }
                    "场站会员专享" -> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDesc, item.stationDiscountPrice ?: 0.0, timeUnit)
                    }
                    "券后价" -> {
                        updateCouponAfterPriceTag("券后价", "#FFFF5733", holder.getView(R.id.txvCouponAfterPriceTag))
                        if (item.stationDetailCouponInfoDTO != null) {
                            holder.setGone(R.id.txvPriceCouponDesc, false)
                            showCouponAfterPriceDesc(item.stationDetailCouponInfoDTO, holder.getView(R.id.txvPriceCouponDesc))

                        }
                    }
                }

            } else {
                // With no tag, the pile counts go to the plain container. The original price, tag
                // and description rows are all hidden.
                loadPileNumberUI(holder,false,item,false)
                holder.setGone(R.id.llOriginalPrice, true)
                // 标签类型
                holder.setGone(R.id.txvCouponAfterPriceTag, true)
                holder.setGone(R.id.txvPriceCouponDesc, true)
            }
            // Member status 2 or 3 shows the VIP price row and hides the VIP icon. Status 1 shows
            // the icon and forces the activity section visible. Any other status hides both.
            if (item.userStationMemberStatus == 2 || item.userStationMemberStatus == 3) {
                holder.getView<TextView>(R.id.txvVipNow).toMoneyBoldAndRelativeSizeNew(item.openMemberPrice, money = 20, id = R.color.text_yellow_14)
                holder.setVisible(R.id.rlStationVip,true)
                holder.setGone(R.id.imvStationVip,true)
            } else if (item.userStationMemberStatus == 1) {
                holder.setGone(R.id.llActivityAndParams, false)
                holder.setGone(R.id.rlStationVip,true)
                holder.setVisible(R.id.imvStationVip,true)
            } else {
                holder.setGone(R.id.rlStationVip,true)
                holder.setGone(R.id.imvStationVip,true)
            }
        }

        if (item.chargeSuperPrice != null && item.chargePrice == null){
            var superUnit = context.getString(R.string.label_price_unit_more_super)
            var superTimeUnit = context.getString(R.string.label_price_unit_signle_super)
            //是否区间电价
            if (item.superPriceDisplayTag == 1){
                holder.setText(R.id.txvPriceNowUnitSuper, superUnit)
            }else{
                superUnit = superTimeUnit
                holder.setText(R.id.txvPriceNowUnitSuper, superUnit)
            }
            val txvPriceNowSuper = holder.getView<TextView>(R.id.txvPriceNowSuper)
            val originalPriceSuper = holder.getView<TextView>(R.id.txvOriginalPriceSuper)
            txvPriceNowSuper.toMoneyBoldAndRelativeSizeNew(item.chargeSuperPrice, money = 20, id = R.color.text_yellow_13)
            holder.setGone(R.id.txvPriceCouponDescSuper, true)
            holder.setGone(R.id.rlSuperPrice,false)
            originalPriceSuper.toMoneyBoldAndRelativeSize(item.originalSuperPrice, 1.0f, false)
            var priceSb = StringBuilder()
            priceSb.append(originalPriceSuper.text.toString())
            priceSb.append(superUnit)
            originalPriceSuper.strikeThrough(priceSb.toString())

            holder.setGone(R.id.llOriginalPriceSuper, false)
            if (!item.superPriceTag.isNullOrEmpty()) {
                // This mirrors the normal-price tag flow, but targets the Super views and uses the
                // super discount amounts and superTimeUnit.
                loadPileNumberUI(holder,true,item,true)
                updateCouponAfterPriceTag(item.superPriceTag, "#FFFF8D1A", holder.getView(R.id.txvCouponAfterPriceTagSuper))
                when (item.superPriceTag) {
                    "场站优惠"-> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice?:0.0, superTimeUnit)
                    }
                    "充电喵专享" -> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice?:0.0, superTimeUnit)
                    }
                    "电银专享", "电银优惠" -> {
                    }
                    "会员专享"-> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDescSuper, item.memberServiceDiscountSuperPrice ?:0.0, superTimeUnit)
                    }
                    "场站会员专享" -> {
                        showMinPriceDesc(holder, R.id.txvPriceCouponDescSuper, item.stationDiscountSuperPrice ?:0.0, superTimeUnit)
                    }
                    "券后价" -> {
                        updateCouponAfterPriceTag("券后价", "#FFFF5733", holder.getView(R.id.txvCouponAfterPriceTagSuper))
                        if (item.stationDetailCouponInfoDTO != null) {
                            holder.setGone(R.id.txvPriceCouponDescSuper, false)
                            showCouponAfterPriceDesc(item.stationDetailCouponInfoDTO, holder.getView(R.id.txvPriceCouponDescSuper))

                        }
                    }
                }

            } else {
                loadPileNumberUI(holder,false,item,true)
                holder.setGone(R.id.llOriginalPriceSuper, true)
                // 标签类型
                holder.setGone(R.id.txvCouponAfterPriceTagSuper, true)
                holder.setGone(R.id.txvPriceCouponDescSuper, true)
            }
            // The VIP row here is the Super variant, but imvStationVip is the same icon that the
            // normal block toggles.
            if (item.userStationMemberStatus == 2 || item.userStationMemberStatus == 3) {
                holder.getView<TextView>(R.id.txvVipNowSuper).toMoneyBoldAndRelativeSizeNew(item.openMemberSuperPrice, money = 20, id = R.color.text_yellow_14)
                holder.setVisible(R.id.rlStationVipSuper,true)
                holder.setGone(R.id.imvStationVip,true)
            } else if (item.userStationMemberStatus == 1) {
                holder.setGone(R.id.llActivityAndParams, false)
                holder.setGone(R.id.rlStationVipSuper,true)
                holder.setVisible(R.id.imvStationVip,true)
            } else {
                holder.setGone(R.id.rlStationVipSuper,true)
                holder.setGone(R.id.imvStationVip,true)
            }
        }else{
            // Both super rows are hidden so that a row recycled from a super-only item does not
            // keep showing them.
            holder.setGone(R.id.rlSuperPrice,true)
            holder.setGone(R.id.rlStationVipSuper,true)

        }

    }













    // 设置多枪
    private fun loadPileNumberUI(holder: BaseViewHolder,hasDiscount:Boolean,item: StationItemNew,isSuperUI:Boolean) {

        // All five pile containers are emptied before one is filled. A recycled row therefore
        // never shows two pile layouts, and never shows one from a previous item.
        val llPileNumberContainer1 = holder.getView<LinearLayout>(R.id.llPileNumberContainer1)
        val llPileNumberContainer2 = holder.getView<LinearLayout>(R.id.llPileNumberContainer2)
        val llPileNumberContainer1Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer1Super)
        val llPileNumberContainer2Super = holder.getView<LinearLayout>(R.id.llPileNumberContainer2Super)
        val llPileNumberContainer3 = holder.getView<LinearLayout>(R.id.llPileNumberContainer3)

        llPileNumberContainer1.removeAllViews()
        llPileNumberContainer2.removeAllViews()
        llPileNumberContainer1Super.removeAllViews()
        llPileNumberContainer2Super.removeAllViews()
        llPileNumberContainer3.removeAllViews()

        // More than three pile types always go to container 3, whatever the discount or super
        // flags. Otherwise the two flags pick one of four containers. For example, fast and slow
        // piles only give a count of 2; with a tag in the normal block, that selects container 2.
        if (calPileTypeNumber(item) > 3) {
            loadPileNumberUI(llPileNumberContainer3, item)
        }else{
            if (hasDiscount){
                if (isSuperUI){
                    loadPileNumberUI(llPileNumberContainer2Super, item)
                }else{
                    loadPileNumberUI(llPileNumberContainer2, item)
                }

            }else{
                if (isSuperUI){
                    loadPileNumberUI(llPileNumberContainer1Super, item)
                }else{
                    loadPileNumberUI(llPileNumberContainer1, item)
                }
            }

        }
    }

    private fun loadPileNumberUI(llPileNumberContainer: LinearLayout, item: StationItemNew){
        // The layout is inflated without a parent and attached at the end. Each pile type's row is
        // shown only when its total is above zero.
        val binding = LayoutPileNumberBinding.inflate(LayoutInflater.from(context))
        if (item.superFastTotalNum > 0) {
            binding.llSuperFastLayout.visible()
            // The free count is formatted through label_station_fast_free_small, and the total is
            // shown as "/N". For example, 2 free out of 5 gives the formatted "2" followed by
            // "/5".
            binding.txvSuperFastFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.superFastFreeNum.toString())
            binding.txvSuperFastTotalAmount.text = "/${item.superFastTotalNum}"
        } else {
            binding.llSuperFastLayout.gone()
        }

        if (item.superTotalNum > 0) {
            binding.llSuperLayout.visible()
            binding.txvSuperFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.superFreeNum.toString())
            binding.txvSuperTotalAmount.text = "/${item.superTotalNum}"
        } else {
            binding.llSuperLayout.gone()
        }


        if (item.fastTotalNum > 0) {
            binding.llFastLayout.visible()
            binding.txvFastFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.fastFreeNum.toString())
            binding.txvFastTotalAmount.text = "/${item.fastTotalNum}"
        } else {
            binding.llFastLayout.gone()
        }

        if (item.slowTotalNum > 0) {
            binding.llSlowLayout.visible()
            binding.txvSlowFreeAmount.text = context.getString(R.string.label_station_fast_free_small, item.slowFreeNum.toString())
            binding.txvSlowTotalAmount.text = "/${item.slowTotalNum}"
        } else {
            binding.llSlowLayout.gone()
        }
        llPileNumberContainer.addView(binding.root)
    }

    /**
     * Returns how many of the four pile totals are positive, a value from 0 to 4. A type with a
     * total of 0 or below is not counted.
     */
    private fun calPileTypeNumber(item: StationItemNew) : Int {
        var number = 0
        if (item.superFastTotalNum>0){
            number++
        }
        if (item.superTotalNum>0){
            number++
        }
        if (item.fastTotalNum>0){
            number++
        }
        if (item.slowTotalNum>0){
            number++
        }
        return  number
    }

    /**
     * Shows the description view and recolours it. Its text is "已减:", then the amount formatted by
     * Utils.floatWithFour with a "¥" prefix, then the unit.
     */
    private fun showMinPriceDesc(holder: BaseViewHolder, txvPriceCouponDesc: Int, price: Double, priceUnit: String) {
        holder.setGone(txvPriceCouponDesc, false)
        val txvCouponDesc = holder.getView<RoundTextView>(txvPriceCouponDesc)
        txvCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvCouponDesc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val builder = SpannableStringBuilder()
        builder.append("已减:")
        val timePrice = "¥${Utils.floatWithFour(price)}"
        val boldSpan = StyleSpan(Typeface.BOLD)
        // startIndex is taken before the amount is appended, so the bold span covers only "¥" and
        // the amount, not the prefix or the unit.
        val startIndex = builder.length
        // The amount is appended as a clickable span in its own colour. The click does nothing, so
        // only the styling takes effect.
        builder.appendClickable(timePrice, ContextCompat.getColor(context, R.color.text_yellow_13), false) {
            // no action on click
        }
        builder.setSpan(boldSpan, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(priceUnit)
        txvCouponDesc.text = SpannedString(builder)
    }

    /**
     * Builds the coupon text in three optional parts: the deduction scope, the discount, and the
     * maximum deduction. Visibility is left to the caller.
     */
    private fun showCouponAfterPriceDesc(couponInfo: StationDetailCouponInfo, txvPriceCouponDesc: RoundTextView) {

        txvPriceCouponDesc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        txvPriceCouponDesc.setTextColor(Color.parseColor("#FFFF5733"))

        val builder = SpannableStringBuilder()

        // Both flags equal to 1 give the combined scope text, and exactly one gives that item
        // alone. If neither is 1, the text starts directly with the discount.
        if (couponInfo.deductionChargingElectric == 1 && couponInfo.deductionChargingService == 1) {
            builder.append("电费、服务费")
        } else {
            if (couponInfo.deductionChargingElectric == 1) {
                builder.append("电费")
            } else if (couponInfo.deductionChargingService == 1) {
                builder.append("服务费")
            }
        }

        // The discount value and "折" share one bold span. For example, "8" yields a bold "8折"
        // right after the scope text.
        if (!couponInfo.couponDiscount.isNullOrEmpty()) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val startIndex = builder.length
            builder.appendClickable(couponInfo.couponDiscount, ContextCompat.getColor(context, R.color.text_red_11), false) {
                // no action on click
            }
            builder.appendClickable("折", ContextCompat.getColor(context, R.color.text_red_11), false) {
                // no action on click
            }
            builder.setSpan(boldSpan, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The maximum segment is added only for a positive amount, so a null or zero amount adds
        // nothing. The amount is formatted by Utils.replaceDoubleZero with a "¥" prefix, and only
        // that amount is bold.
        if (couponInfo.maxDiscountAmount != null) {
            if (couponInfo.maxDiscountAmount!! > 0){
                builder.append(" | 最高可抵")
                val maxAmountContent = "¥${Utils.replaceDoubleZero(couponInfo.maxDiscountAmount!!)}"
                val boldSpan = StyleSpan(Typeface.BOLD)
                val startIndex = builder.length
                builder.appendClickable(maxAmountContent, ContextCompat.getColor(context, R.color.text_red_11), false) {
                    // no action on click
                }
                builder.setSpan(boldSpan, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        txvPriceCouponDesc.text = SpannedString(builder)
    }

    /**
     * Sets the tag's text, sets its background through the RoundTextView delegate, and makes it
     * visible. A later call on the same view overrides both the text and the colour.
     */
    private fun updateCouponAfterPriceTag(text: String, color: String, txvTag: RoundTextView) {
        val body = txvTag.delegate
        txvTag.text = text
        body.setBackgroundColor(Color.parseColor(color))
        txvTag.visible()
    }
}
