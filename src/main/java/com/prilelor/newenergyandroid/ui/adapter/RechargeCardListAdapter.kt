/*
 * Binds charging card rows, with paging support through LoadMoreModule. Each row shows the logo,
 * name, carrier, number and balance. It then shows exactly one status tag: closed, master, limited
 * family card or plain family card.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.utils.Utils

class RechargeCardListAdapter :
    BaseQuickAdapter<ChargingCardRsp, BaseViewHolder>(R.layout.item_recharge_card),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChargingCardRsp) {
        // The logo is cropped to a circle, and the default image shows while it loads.
        Glide.with(context)
            .load(item.logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.img_recharge_card_list_img_default)
            .into(holder.getView<ImageView>(R.id.imgType))
        holder.setText(R.id.txvCardName, item.chargingCardName)
        holder.setText(R.id.txvCompany, item.carrierName)
        // A card number such as 123 is shown as NO.123.
        holder.setText(R.id.txvNumber, "NO." + item.chargingCardNo)
        holder.setText(R.id.txvMoney, Utils.formatMoney5(item.balance))
        // State "2" wins over every other flag, so a closed master card still shows only the
        // closed mark.
        if (item.chargingCardState == "2") { // 已关停
            holder.setVisible(R.id.txvClosed, true) //展示关停标志
            holder.setGone(R.id.txvMaster, true)  //隐藏主卡，限额亲情卡，亲情卡标签
            holder.setGone(R.id.txvLimit, true)
            holder.setGone(R.id.txvLimitAccount, true) // 隐藏限额卡的账户信息
        } else {
            // Every branch sets each tag view explicitly, because holders are reused and would
            // otherwise keep a previous card's tags.
            holder.setGone(R.id.txvClosed, true)
            // A null ifMasterCard counts as not master, and a null ifLimit below counts the same
            // way.
            if (item.ifMasterCard == true) {
                // 主卡：不显示亲情卡标签
                holder.setVisible(R.id.txvMaster, true) //展示主卡标签
                holder.setGone(R.id.txvLimit, true)
                holder.setGone(R.id.txvLimitAccount, true)
            } else {
                // 非主卡：根据亲情卡类型展示标签
                holder.setGone(R.id.txvMaster, true)
                if (item.ifLimit == true) { // 限额亲情卡
                    holder.setVisible(R.id.txvLimit, true)
                    holder.setText(R.id.txvLimit, "限额亲情卡")
                    holder.setVisible(R.id.txvLimitAccount, true)
                    // Only limited family cards show their total credit line, formatted through
                    // Utils.formatMoney2.
                    holder.setText(
                        R.id.txvLimitAccount,
                        Utils.formatMoney2(CustomApplication.inst, item.creditLineTotalAmount)
                    )
                } else {
                    holder.setVisible(R.id.txvLimit, true)
                    holder.setText(R.id.txvLimit, "亲情卡")
                    holder.setGone(R.id.txvLimitAccount, true)
                }
            }
        }

    }
}
