/*
 * Binds one order summary per row of a paged list that supports load-more. Each row shows the
 * time, code and station. It then shows an amount whose title and value depend on the status and
 * refund, an optional discount line, and a status label and colour that decide whether the
 * txvOrderDel and txvOrderEv views are shown. No state is kept: every view is set from the item on
 * each bind, which clears leftovers from recycled rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestOrderPageDTO
import com.prilelor.newenergyandroid.utils.Utils

class ZTestOrderAdapter :
    BaseQuickAdapter<TestOrderPageDTO, BaseViewHolder>(R.layout.item_z_test_order_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TestOrderPageDTO) {
        holder.setText(R.id.txvOrderTime, item.testCreateTime)

        holder.setText(R.id.txvOrderCode, item.mainOrderCode)

        holder.setText(R.id.txvStationName, item.stationName)
        // Only status 4 with a refund above zero shows the refund under the refund title. For
        // example, status 4 with refundAmount 12.5 shows 12.5, while status 4 with a null refund
        // counts as 0.0 and falls back to testActualAmount.
        val orderAmount = if(item.status == 4){
            val refundPrice = item.refundAmount ?: 0.0
            if(refundPrice > 0){
                holder.setText(R.id.txvOrderAmountTitle,"退回金额")
                item.refundAmount
            }else{
                holder.setText(R.id.txvOrderAmountTitle,"实付金额")
                item.testActualAmount
            }
       }else{
            holder.setText(R.id.txvOrderAmountTitle,"实付金额")
           item.testActualAmount
       }
        // The chosen amount is formatted by Utils.formatMoney5 and then inserted into the
        // label_money string.
        holder.setText(R.id.txvOrderAmount, context.getString(R.string.label_money, Utils.formatMoney5(orderAmount)))


        // A null promotion counts as zero. Both branches set the text and visibility so that a
        // recycled row never keeps a previous item's discount.
        val discountAmount:Double = item.promotionAmount ?: 0.0
        if (discountAmount > 0){
            holder.setText(R.id.txvOrderDiscountAmount, "已优惠${context.getString(R.string.label_money,
                Utils.formatMoney5(discountAmount))}")
            holder.setGone(R.id.txvOrderDiscountAmount, false)
        }else{
            holder.setText(R.id.txvOrderDiscountAmount, "")
            holder.setGone(R.id.txvOrderDiscountAmount, true)
        }
        // Every branch sets the text, the colour and both action visibilities, so nothing carries
        // over from a recycled holder.
        when(item.status){
            1 -> {//未开始
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_start_ready))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                // Statuses 1 and 2 hide both actions.
                holder.setGone(R.id.txvOrderDel, true)
                holder.setGone(R.id.txvOrderEv, true)
            }
            2 -> {// 进行中
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_ongoing))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                holder.setGone(R.id.txvOrderDel, true)
                holder.setGone(R.id.txvOrderEv, true)
            }
            3 -> {//完成
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_done))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                holder.setGone(R.id.txvOrderDel, false)
                // The txvOrderEv view is hidden when evaluationFlag is 1 and shown for any other
                // value.
                holder.setGone(R.id.txvOrderEv, item.evaluationFlag == 1)
            }

            4 -> {//已取消
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_status_cancled))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                // Status 4 and unknown statuses show txvOrderDel but hide txvOrderEv.
                holder.setGone(R.id.txvOrderDel, false)
                holder.setGone(R.id.txvOrderEv, true)
            }

            else -> {//未知状态
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_pile_unknow))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                holder.setGone(R.id.txvOrderDel, false)
                holder.setGone(R.id.txvOrderEv, true)
            }
        }
    }


}
