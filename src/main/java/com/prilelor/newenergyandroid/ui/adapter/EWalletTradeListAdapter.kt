/*
 * Builds a wallet transaction list that mixes month header rows and transaction rows, with paging
 * from LoadMoreModule. Each EWalletTradeMultiple's itemType selects both its layout, registered in
 * init, and the fill method used by convert. Headers are labelled against the year and month read
 * once at construction. Transaction rows show a sign, icon and color chosen by the trade type,
 * plus the amount, time and balance formatted through Utils.changeF2Y.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.EWalletTrade
import com.prilelor.newenergyandroid.model.EWalletTradeMultiple
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

class EWalletTradeListAdapter(data: List<EWalletTradeMultiple>) :
    BaseMultiItemQuickAdapter<EWalletTradeMultiple, BaseViewHolder>(data.toMutableList()), LoadMoreModule {

    /**
     * Both values are read once when the adapter is created. A list kept across a year or month
     * change keeps labelling headers against the old values.
     */
    private var currentYear = Timestamp.year
    private var currentMonth = Timestamp.month

    /**
     * Each item type must be registered with its layout here before rows are created. A type with
     * no registered layout has no view to inflate.
     */
    init {
        addItemType(EWalletTradeMultiple.MONTH, R.layout.item_month_trade)
        addItemType(EWalletTradeMultiple.CONTENT, R.layout.item_ewallet_trade_list)
    }

    override fun convert(holder: BaseViewHolder, item: EWalletTradeMultiple) {
        // A MONTH item must carry a non-null month and a CONTENT item a non-null content, or the
        // !! throws. Other item types bind nothing.
        when (item.itemType) {
            EWalletTradeMultiple.MONTH -> fillMonthData(holder, item.month!!)
            EWalletTradeMultiple.CONTENT -> fillContentData(holder, item.content!!)
        }
    }

    /**
     * date is split on "-" with the year first and the month second. Another year shows as
     * "year年month月". In the current year, a date starting with "currentYear-currentMonth" shows
     * the this-month label, and other months show the month label. The prefix test matches only if
     * Timestamp.month is written the same way as the date's month part.
     */
    private fun fillMonthData(helper: BaseViewHolder, item: MonthTrans) {
        if (!item.date.startsWith(currentYear)) {
            val list = item.date.split("-")
            helper.setText(R.id.txvMonth, "${list[0]}年${list[1]}月")
        } else {
            val month = item.date.split("-")[1]
            if (item.date.startsWith("$currentYear-$currentMonth")) {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_this_month))
            } else {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_month, month))
            }
        }
    }

    private fun fillContentData(helper: BaseViewHolder, item: EWalletTrade) {
        // Recharge (1) and refund (6) are shown with "+", and consume (2) and withdrawal (4) with
        // "-". Other types show no icon or type label and an unsigned amount.
        when(item.type) {
            1 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_recharge)
                helper.setText(R.id.txvTransType, "充值")
                helper.setText(R.id.txvTransMoney, "+ " + Utils.changeF2Y(item.amount))
                helper.setTextColor(R.id.txvTransMoney, ContextCompat.getColor(context, R.color.text_yellow_12))
            }
            2 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_consume)
                helper.setText(R.id.txvTransType, "消费")
                helper.setText(R.id.txvTransMoney, "- " + Utils.changeF2Y(item.amount))
                helper.setTextColor(R.id.txvTransMoney, ContextCompat.getColor(context, R.color.text_black_4))
            }
            6 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_refund)
                helper.setText(R.id.txvTransType, "退款")
                helper.setText(R.id.txvTransMoney, "+ " + Utils.changeF2Y(item.amount))
                helper.setTextColor(R.id.txvTransMoney, ContextCompat.getColor(context, R.color.text_yellow_12))
            }
            4 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_withdrawal)
                helper.setText(R.id.txvTransType, "提现")
                helper.setText(R.id.txvTransMoney, "- " + Utils.changeF2Y(item.amount))
                helper.setTextColor(R.id.txvTransMoney, ContextCompat.getColor(context, R.color.text_black_4))
            }
            else -> {
                // The icon and type label are cleared explicitly so a recycled row does not show a
                // previous transaction's type.
                helper.setImageDrawable(R.id.imvTransType, null)
                helper.setText(R.id.txvTransType, "")
                helper.setText(R.id.txvTransMoney, Utils.changeF2Y(item.amount))
                helper.setTextColor(R.id.txvTransMoney, ContextCompat.getColor(context, R.color.text_black_4))
            }
        }
        helper.setText(R.id.txvTransTime, item.time)
        helper.setText(R.id.txvWalletBalance, "余额：${Utils.changeF2Y(item.walletBalance)}")
    }
}
