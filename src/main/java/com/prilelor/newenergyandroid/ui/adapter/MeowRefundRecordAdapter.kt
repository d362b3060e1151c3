/*
 * Pages in refund records, showing each refund's amount, refund order code and creation time, and
 * maps its status code string to a label and a text color.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RefundRecordPageRspDTO
import com.prilelor.newenergyandroid.utils.Utils

class MeowRefundRecordAdapter :
    BaseQuickAdapter<RefundRecordPageRspDTO, BaseViewHolder>(R.layout.item_meow_refund_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RefundRecordPageRspDTO) {
        // The amount is formatted by Utils.formatMoney5 and then placed into the label_money
        // string.
        holder.setText(
            R.id.txvRefundMoney,
            context.getString(R.string.label_money, Utils.formatMoney5(item.refundAmount))
        )
        holder.setText(R.id.txvRequestNo, item.refundOrderCode)
        holder.setText(R.id.txvTime, item.refundCreateTime)
        // Status is compared as a string; pending and in-progress share yellow, success is blue,
        // and failure shares gray with the fallback.
        when (item.status) {
            //  1待退款 2退款中 3退款成功  4退款失败
            "1" -> {
                holder.setText(R.id.txvOrderStatus, "待退款")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_13)
            }

            "2" -> {
                holder.setText(R.id.txvOrderStatus, "退款中")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_13)
            }

            "3" -> {
                holder.setText(R.id.txvOrderStatus, "退款成功")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
            }

            "4" -> {
                holder.setText(R.id.txvOrderStatus, "退款失败")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
            }

            else -> {
                // Any other string, or null, ends here and shows the unknown label.
                holder.setText(R.id.txvOrderStatus, "未知")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
            }

        }
    }
}
