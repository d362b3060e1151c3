/*
 * Binds a mixed list of month header rows and wallet transaction rows to two layouts, chosen by
 * each item's itemType as registered in init. convert sends header rows to fillMonthData and
 * transaction rows to fillContentData. Header labels are worked out against a year and month read
 * once. Row views are recycled, so every transaction branch sets the gift line and the sub-label
 * itself, and no value from an earlier row stays on screen.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.model.RechargeCardTradeMultiple
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

class RechargeCardTradeListAdapter(data: List<RechargeCardTradeMultiple>) :
    BaseMultiItemQuickAdapter<RechargeCardTradeMultiple, BaseViewHolder>(data.toMutableList()), LoadMoreModule {

    /**
     * Read once when the adapter is built and compared as text prefixes against MonthTrans.date,
     * so they are not refreshed while the adapter lives.
     */
    private var currentYear = Timestamp.year
    private var currentMonth = Timestamp.month

    init {
        addItemType(RechargeCardTradeMultiple.MONTH, R.layout.item_month_trade)
        addItemType(RechargeCardTradeMultiple.CONTENT, R.layout.item_recharge_card_trade_list)
    }

    override fun convert(holder: BaseViewHolder, item: RechargeCardTradeMultiple) {
        when (item.itemType) {
            RechargeCardTradeMultiple.MONTH -> {
                // A MONTH item with a null month, or a CONTENT item with null content, is skipped
                // and its recycled row keeps whatever it showed before.
                if (item.month != null) fillMonthData(holder, item.month)
            }
            RechargeCardTradeMultiple.CONTENT -> {
                if (item.content != null) fillContentData(holder, item.content)
            }
        }
    }

    /**
     * Expects date to start with the year, a hyphen and the month; with no hyphen the split gives
     * one part and reading the month part throws. Other years show as year 年 month 月. The current
     * month shows label_this_month, and any other month of this year shows label_month with the
     * month part alone.
     */
    private fun fillMonthData(helper: BaseViewHolder, item: MonthTrans) {
        if (!item.date.startsWith(currentYear)) {
            val list = item.date.split("-")
            helper.setText(R.id.txvMonth, list[0] + "年" + list[1] + "月")
        } else {
            val _data = item.date.split("-")[1]
            // The prefix is built from the stored fields, so the month in date must be written the
            // same way Timestamp.month renders it for this branch to match.
            if (item.date.startsWith("$currentYear-$currentMonth")) {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_this_month))
            } else {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_month, _data))
            }
        }
    }

    /**
     * Chooses icon, title, signed amount and extra labels by orderType. Codes 0, 4 and 5 show a
     * plus sign, and 1, 6, 7 and 8 show a minus sign. Any other code shows no icon, an empty title
     * and an unsigned amount. Codes 1 and 6 take the title from item.name and the rest use fixed
     * text. Time and balance are filled after the branch for every code.
     */
    private fun fillContentData(helper: BaseViewHolder, item: CharingCardTrade) {
        //交易类型（0：在线充值，1：消费，4：礼品卡充值，
        //      5：客诉退款, 6:在线退款，7:退款回收（赠金）， 8:退款回收（优惠券）)
        helper.setVisible(R.id.imvArrowRight, true)
        when (item.orderType) {
            "0" -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_recharge)
                helper.setText(R.id.txvTransType, "在线充值")
                helper.setText(
                    R.id.txvTransMoney, "+ ${context.getString(
                        R.string.label_money_format, item.transactionsAmount

                    )}"
                )
                // Only code 0 with a positive giftAmount shows the gift note. It wraps the
                // replaceDoubleZero text of giftAmount as (赠…元券) when giftType is "1", and as
                // (赠…元) otherwise. A null or zero gift hides the line.
                if (item.giftAmount != null && item.giftAmount > 0.0) {
                    helper.setText(
                        R.id.txvTransMoney2, "(赠${Utils.replaceDoubleZero(item.giftAmount)}元${
                            if (item.giftType == "1") "券" else ""}" + ")"
                    ).setVisible(R.id.txvTransMoney2,true)
                } else {
                    helper.setGone(R.id.txvTransMoney2, true)
                }
                helper.setGone(R.id.txvTransTypeSub, true)
            }
            "1" -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_consume)
                helper.setText(R.id.txvTransType, item.name)
                helper.setText(
                    R.id.txvTransMoney,"- ${context.getString(
                        R.string.label_money_format, item.transactionsAmount
                    )}"
                )
                helper.setGone(R.id.txvTransMoney2, true)
                helper.setGone(R.id.txvTransTypeSub, true)
            }
            "4" -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_exchange)
                helper.setText(R.id.txvTransType, "礼品卡充值")
                helper.setText(R.id.txvTransMoney, "+ ${
                    context.getString(R.string.label_money_format, item.transactionsAmount)}")
                helper.setGone(R.id.txvTransMoney2, true)
                helper.setGone(R.id.txvTransTypeSub, true)
            }
            "5" -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.ewallet_exchange_refund)
                helper.setText(R.id.txvTransType, "客诉退款")
                helper.setText(
                    R.id.txvTransMoney, "+ ${context.getString(
                        R.string.label_money_format, item.transactionsAmount
                    )}"
                )
                helper.setGone(R.id.txvTransMoney2, true)
                helper.setGone(R.id.txvTransTypeSub, true)
            }
            "6" -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.recharge_refund)
                helper.setText(R.id.txvTransType, item.name)
                helper.setText(R.id.txvTransMoney, "- ${context.getString(
                    R.string.label_money_format, item.transactionsAmount)}")
                helper.setGone(R.id.txvTransMoney2, true)
                helper.setGone(R.id.txvTransTypeSub, true)
            }
            "7" -> {
                // Codes 7 and 8 share the title and icon and differ only in the sub-label. They
                // must make it visible again because the other codes hide it.
                helper.setText(R.id.txvTransTypeSub, "(赠金)")
                helper.setVisible(R.id.txvTransTypeSub, true)
                helper.setImageResource(R.id.imvTransType, R.drawable.refund_recycle)
                helper.setText(R.id.txvTransType, "退款回收")
                helper.setText(
                    R.id.txvTransMoney, "- ${context.getString(
                        R.string.label_money_format, item.transactionsAmount
                    )}"
                )
                helper.setGone(R.id.txvTransMoney2, true)
            }
            "8" -> {
                helper.setText(R.id.txvTransTypeSub, "(优惠券)")
                helper.setVisible(R.id.txvTransTypeSub, true)
                helper.setImageResource(R.id.imvTransType, R.drawable.refund_recycle)
                helper.setText(R.id.txvTransType, "退款回收")
                helper.setText(R.id.txvTransMoney, "- ${
                    context.getString(R.string.label_money_format, item.transactionsAmount)}")
                helper.setGone(R.id.txvTransMoney2, true)
            }
            else -> {
                // Clears the icon and title so an unknown code does not keep the previous row's
                // values.
                helper.setImageDrawable(R.id.imvTransType, null)
                helper.setText(R.id.txvTransType, "")
                helper.setText(R.id.txvTransMoney, context.getString(R.string.label_money_format, item.transactionsAmount))
                helper.setGone(R.id.txvTransMoney2, true)
                helper.setGone(R.id.txvTransTypeSub, true)
            }
        }
        helper.setText(R.id.txvTransTime, item.orderTime)
        helper.setText(
            R.id.txvWalletBalance,
            "余额：${context.getString(R.string.label_money_format, item.balance)}"
        )
    }

}
