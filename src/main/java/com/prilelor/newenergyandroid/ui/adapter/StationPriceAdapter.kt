/*
 * Renders one row per PriceDetail time slot of a station's price table. Each row shows a type
 * badge, the time range, a highlight when the slot contains the current time, a total price with
 * its unit and the electricity/service breakdown. The constructor flags choose the source fields:
 * discharge rows use the basic prices and hide the member and station tiers. Otherwise the member,
 * station and station-VIP tiers are shown only when they have non-zero values. While binding, the
 * adapter also records in position the index of the slot that contains the current time.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView
import java.math.BigDecimal

class StationPriceAdapter constructor(
    private val isMemberStation: Boolean = false,
    private val carrierType: String,
    private val isDischarge : Boolean = false
) : BaseQuickAdapter<PriceDetail, BaseViewHolder>(R.layout.item_station_price) {
    /**
     * Starts at 0 and is overwritten whenever a bound row contains the current time, so it
     * reflects only rows that have been bound so far.
     */
    var position = 0

    override fun convert(holder: BaseViewHolder, item: PriceDetail) {
        //是否显示价格类型的标签
        val txvType = holder.getView<RoundTextView>(R.id.txvType)
        // For carrier type "6" only the badge's visibility changes; its text and colour are still
        // set below.
        if (carrierType == "6") {
            gone(txvType)
        } else {
            visible(txvType)
        }
        //电价类型标签 1 尖 2 峰 3 平 4 谷，pricePlanType 为 2 时显示全
        if (item.pricePlanType == 2) {
            txvType.text = "全"
            txvType.delegate.backgroundColor = ContextCompat.getColor(context,R.color.text_red_7)
        } else {
            when (item.type) {
                1 -> {
                    txvType.text = "尖"
                    txvType.delegate.backgroundColor = ContextCompat.getColor(context,R.color.text_red_7)
                }
                2 -> {
                    txvType.text = "峰"
                    txvType.delegate.backgroundColor = ContextCompat.getColor(context,R.color.text_yellow_9)
                }
                3 -> {
                    txvType.text = "平"
                    txvType.delegate.backgroundColor = ContextCompat.getColor(context,R.color.text_green_10)
                }
                4 -> {
                    txvType.text = "谷"
                    txvType.delegate.backgroundColor = ContextCompat.getColor(context,R.color.bg_ele_price_gu)
                }
            }
        }

        //时段
        holder.setText(
            R.id.txvTimeSection,
            "${item.beginTime.take(5)}-${item.endTime.take(5)}"
        )
        //当前时段
        val delegate = holder.getView<RoundRelativeLayout>(R.id.rlPriceItem).delegate
        // The slot is tested against the current time; a match shows the "current" marker and
        // highlights the row.
        if (Timestamp.inTimeSlot(
                Timestamp.currentTime(),
                item.beginTime,
                item.endTime
            )) {
            holder.setVisible(R.id.txvTimeInSection, true)
            // getItemPosition looks the item up in the adapter's data to find its index.
            position = getItemPosition(item)
            // The value is #AARRGGBB, so the 0x0A alpha makes the fill a faint tint.
            delegate.backgroundColor = Color.parseColor("#0AFE4823")
            delegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_12)
        } else {
            // The non-current branch resets the marker, fill and stroke, so a recycled row does
            // not keep an earlier highlight.
            holder.setVisible(R.id.txvTimeInSection, false)
            delegate.backgroundColor = ContextCompat.getColor(context, android.R.color.white)
            delegate.strokeColor = ContextCompat.getColor(context, R.color.white)
        }
        //当前时段价格
        val value1 = if (isDischarge){
            BigDecimal.valueOf(item.basicElectricPrice)
            .add(BigDecimal.valueOf(item.basicServicePrice))
            .toDouble()
        } else {
            BigDecimal.valueOf(item.retailServicePrice)
                .add(BigDecimal.valueOf(item.retailElectricPrice))
                .toDouble()
        }
        holder.getView<TextView>(R.id.txvPrice).toMoneyBoldAndRelativeSizeNew(
            value1, 14, 22
        )
        //根据pricePlanType来判断是哪种电价 展示哪种单位
        holder.getView<TextView>(R.id.txvPriceNowUnit).text =
            context.getString(if (item.pricePlanType == 2) R.string.label_per_minute else R.string.label_price_unit_signle)
        holder.getView<TextView>(R.id.txvMemberPriceNowUnit).text =
            context.getString(if (item.pricePlanType == 2) R.string.label_per_minute else R.string.label_price_unit_signle)
        // The electricity/service breakdown row is hidden for plan type 2.
        holder.setGone(R.id.llPriceBottom, item.pricePlanType == 2)
        //价格详情 电/服务费
        holder.getView<TextView>(R.id.txvEleFees)
            .toMoneyBoldAndRelativeSize(if (isDischarge) item.basicElectricPrice else item.retailElectricPrice, 1.2f, false)
        holder.getView<TextView>(R.id.txvServiceFees)
            .toMoneyBoldAndRelativeSize(if (isDischarge) item.basicServicePrice else item.retailServicePrice, 1.2f, false)

        // The tier tag starts hidden on every bind; each tier below shows it again only when that
        // tier has data.
        holder.setGone(R.id.txvPriceTag, true)

        if(!isDischarge) {
            val txvMemberPrice = holder.getView<TextView>(R.id.txvMemberPrice)
            val txvMemberEleFees = holder.getView<TextView>(R.id.txvMemberEleFees)
            val txvMemberServiceFees = holder.getView<TextView>(R.id.txvMemberServiceFees)


            //处理member价格
            if (isMemberStation) {

                holder.setVisible(R.id.txvPriceTag, true)
                // The member block is hidden when memberPrice is null or 0.0, even though the
                // prices below are still written.
                holder.setGone(R.id.rlMemberPrice,(item.memberPrice?:0.0) == 0.0)
                holder.setGone(
                    R.id.llMemberPriceBottom,
                    item.pricePlanType == 2
                )

                // For plan type 2 only the member total is set, because the member breakdown row
                // is hidden above.
                if (item.pricePlanType == 2) {
                    txvMemberPrice.toMoneyBoldAndRelativeSizeNew(
                        item.memberPrice, 14, 22
                    )
                } else {
                    // Member-station prices are used when the member-station total is positive;
                    // otherwise the generic member prices are used.
                    if ((item.memberStationPrice?:0.0) > 0.0) {
                        txvMemberPrice.toMoneyBoldAndRelativeSizeNew(
                            item.memberStationPrice, 14, 22
                        )
                        txvMemberEleFees.toMoneyBoldAndRelativeSize(
                            item.memberStationElectricPrice,
                            1.2f,
                            false
                        )
                        txvMemberServiceFees.toMoneyBoldAndRelativeSize(
                            item.memberStationServicePrice,
                            1.2f,
                            false
                        )
                    } else {
                        txvMemberPrice.toMoneyBoldAndRelativeSizeNew(
                            item.memberPrice, 14, 22
                        )
                        txvMemberEleFees.toMoneyBoldAndRelativeSize(
                            item.memberElectricPrice,
                            1.2f,
                            false
                        )
                        txvMemberServiceFees.toMoneyBoldAndRelativeSize(
                            item.memberServicePrice,
                            1.2f,
                            false
                        )
                    }
                }
            } else {
                // For non-member stations the block is hidden and its texts reset to 0.0, so
                // values from a previously bound row do not remain.
                holder.setGone(R.id.rlMemberPrice, true)
                txvMemberPrice.toMoneyBoldAndRelativeSizeNew(
                    0.0, 14, 22
                )
                txvMemberEleFees.toMoneyBoldAndRelativeSize(0.0,1.2f,false)
                txvMemberServiceFees.toMoneyBoldAndRelativeSize(0.0,1.2f,false)
            }
            val txvStationPrice = holder.getView<TextView>(R.id.txvStationPrice)
            val txvStationEleFees = holder.getView<TextView>(R.id.txvStationEleFees)
            val txvStationServiceFees = holder.getView<TextView>(R.id.txvStationServiceFees)

            // The station tier is shown only when stationPrice is non-null and non-zero. Its unit
            // and breakdown follow the same plan-type-2 rule as the main price.
            if (item.stationPrice != null && item.stationPrice != 0.0) {
                holder.setGone(R.id.llStationPriceBottom, item.pricePlanType == 2)
                // This overload takes a string resource id, which the holder resolves to text.
                holder.setText(
                    R.id.txvStationPriceUnit,
                    if (item.pricePlanType == 2) R.string.label_per_minute else R.string.label_price_unit_signle
                )

                holder.setVisible(R.id.txvPriceTag, true)
                holder.setVisible(R.id.rlStationPrice, true)
                txvStationPrice.toMoneyBoldAndRelativeSizeNew(
                    item.stationPrice, 14, 22
                )
                txvStationEleFees.toMoneyBoldAndRelativeSize(
                    item.stationElectricPrice,
                    1.2f,
                    false
                )
                txvStationServiceFees.toMoneyBoldAndRelativeSize(
                    item.stationServicePrice,
                    1.2f,
                    false
                )
            } else {
                holder.setGone(R.id.rlStationPrice, true)
            }

            // The station-VIP tier uses the same rule, keyed on stationUserMemberPrice.
            if (item.stationUserMemberPrice != null && item.stationUserMemberPrice != 0.0) {
                holder.setGone(
                    R.id.llStationVipPriceBottom,
                    item.pricePlanType == 2
                )
                holder.setText(
                    R.id.txvStationVipPriceNowUnit,
                    if (item.pricePlanType == 2) R.string.label_per_minute else R.string.label_price_unit_signle
                )

                holder.setVisible(R.id.txvPriceTag, true)
                holder.setVisible(R.id.rlStationVipPrice, true)
                holder.getView<TextView>(R.id.txvStationVipPrice).toMoneyBoldAndRelativeSizeNew(
                    item.stationUserMemberPrice, 14, 22
                )
                holder.getView<TextView>(R.id.txvStationVipEleFees).toMoneyBoldAndRelativeSize(
                    item.stationUserMemberElectricPrice,
                    1.2f,
                    false
                )
                holder.getView<TextView>(R.id.txvStationVipServiceFees).toMoneyBoldAndRelativeSize(
                    item.stationUserMemberServicePrice,
                    1.2f,
                    false
                )
            } else {
                holder.setGone(R.id.rlStationVipPrice, true)
            }
        } else {
            // Discharge rows hide the tier tag, the member block and the station block.
            holder.setGone(R.id.txvPriceTag, true)
            holder.setGone(R.id.rlMemberPrice, true)
            holder.setGone(R.id.rlStationPrice, true)
        }
    }
}
