/*
 * Binds gift card order rows for a paged list, with LoadMoreModule adding load-more support.
 * convert sets the status label, its color and which action buttons show from item.status. It also
 * sizes the card image relative to the screen width and fills in the time, card type, prices and
 * quantity.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GiftOrderListRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px

/*
*
* 卡单列表
* */
class CardOrderListAdapter : BaseQuickAdapter<GiftOrderListRsp, BaseViewHolder>(R.layout.item_card_order_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftOrderListRsp) {
        // Status 1 shows the cancel button and hides delete. Statuses 2 and 3 hide cancel, show
        // delete and relabel the pay button for buying again. Any other status leaves these views
        // as they were last bound.
        when (item.status) {
            1 -> {
                holder.setText(R.id.txvStatus, "待支付")
                holder.setTextColor(
                    R.id.txvStatus,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
                )
                holder.setVisible(R.id.btnCancel, true)
                holder.setGone(R.id.btnDelete, true)
                holder.setText(R.id.btnPay, "去支付")
            }

            2 -> {
                holder.setText(R.id.txvStatus, "已完成")
                holder.setTextColor(
                    R.id.txvStatus,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
                holder.setGone(R.id.btnCancel, true)
                holder.setVisible(R.id.btnDelete, true)
                holder.setText(R.id.btnPay, "再次购买")
            }

            3 -> {
                holder.setText(R.id.txvStatus, "已取消")
                holder.setTextColor(
                    R.id.txvStatus,
                    ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
                )
                holder.setGone(R.id.btnCancel, true)
                holder.setVisible(R.id.btnDelete, true)
                holder.setText(R.id.btnPay, "再次购买")
            }
        }

        holder.setText(R.id.txvTime, item.createTime)
        //卡图片
        holder.getView<ImageView>(R.id.imgType).layoutParams = holder.getView<ImageView>(R.id.imgType).layoutParams.apply {
            // The width is 150/375 of the screen width, and the height keeps a 192:311 ratio using
            // integer division. For example, a 1080 px screen gives a width of 432 and a height of
            // 432*192/311 = 266.
            width = CustomApplication.inst.resources.displayMetrics.widthPixels * 150 / 375
            height = width * 192 / 311
        }
        // The corners are rounded by 15 dp converted to pixels.
        Glide.with(context)
            .load(item.goodsImage)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15.dp2px)))
            .into(holder.getView<ImageView>(R.id.imgType))
        //卡类型
        holder.setText(R.id.txvCardType, "电子卡")
        // Both prices pass through formatMoney5 and then newBigPrice before display. The quantity
        // label ends with the currency sign, and the actual amount goes in its own view.
        holder.setText(R.id.txvCardMoney, Utils.newBigPrice(Utils.formatMoney5(item.originalPrice)))
        holder.setText(R.id.txvGoodsQuantity, "共" + item.goodsQuantity + "件 合计¥")
        holder.setText(R.id.txvActualAmount, Utils.newBigPrice(Utils.formatMoney5(item.actualAmount)))
    }
}
