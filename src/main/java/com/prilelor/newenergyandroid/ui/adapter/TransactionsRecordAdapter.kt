/*
 * Renders a transaction history as one list mixing month header rows and transaction rows, with
 * the layout chosen by each ContentMultiple's itemType. A header turns a hyphen-separated date
 * into a month label, relative to the year and month read when the adapter is built. A transaction
 * row maps transactionType to an icon and label, and maps type to a signed, colored amount.
 * LoadMoreModule lets the library's paging support attach to this list.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Content
import com.prilelor.newenergyandroid.model.ContentMultiple
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

class TransactionsRecordAdapter(data: List<ContentMultiple>) :
    BaseMultiItemQuickAdapter<ContentMultiple, BaseViewHolder>(data.toMutableList()), LoadMoreModule {
    /**
     * These are captured once at construction, so an adapter kept across a month change still
     * labels the old month as this month.
     */
    private var currentYear = Timestamp.year
    private var currentMonth = Timestamp.month

    init {
        addItemType(ContentMultiple.MONTH, R.layout.item_month_trans)
        addItemType(ContentMultiple.CONTENT, R.layout.item_transactions_record)
    }

    /**
     * MONTH rows must carry month and CONTENT rows must carry content, or the !! throws. Any other
     * item type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ContentMultiple) {
        when(item.itemType) {
            ContentMultiple.MONTH -> {
                fillMonthData(holder, item.month!!)
            }
            ContentMultiple.CONTENT -> {
                fillContentData(holder, item.content!!)
            }
        }
    }

    private fun fillMonthData(helper: BaseViewHolder, item: MonthTrans) {
        // The date's leading part is compared as text with the current year. A date from another
        // year shows both parts: the year followed by 年 and the month followed by 月.
        if (!item.date.startsWith(currentYear)) {
            val list = item.date.split("-")
            helper.setText(R.id.txvMonth, list[0] + "年" + list[1] + "月")
        } else {
            val month = item.date.split("-")[1]
            // This is also a text prefix test, so it matches only when the date's month text is
            // written exactly as currentMonth is.
            if (item.date.startsWith("$currentYear-$currentMonth"))
                helper.setText(R.id.txvMonth, context.getString(R.string.label_this_month))
            else
                helper.setText(
                        R.id.txvMonth,
                        context.getString(R.string.label_month, month)
                )
        }
    }

    private fun fillContentData(helper: BaseViewHolder, item: Content) {
        // Codes 0 to 5 each set an icon and a label, and the refund tag is shown only for code 2.
        // Any other code leaves these views as the recycled holder last showed them.
        when(item.transactionType) {
            0 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_recharge)
                helper.setText(
                    R.id.txvTransType,
                    context.getString(R.string.label_trans_type_other)
                )
                helper.setVisible(R.id.txvTransRefund, false)
            }
            1 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_recharge)
                helper.setText(
                    R.id.txvTransType,
                    context.getString(R.string.label_trans_type_recharge)
                )
                helper.setVisible(R.id.txvTransRefund, false)
            }
            2 -> {
                // 退款
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_refund)
                helper.setText(
                        R.id.txvTransType,
                        context.getString(R.string.label_trans_type_refund)
                )
                helper.setVisible(R.id.txvTransRefund, true)
            }
            3 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_charge)
                helper.setVisible(R.id.txvTransRefund, false)
                helper.setText(
                        R.id.txvTransType,
                        context.getString(R.string.label_trans_type_pay)
                )
            }
            4 -> {
                // 停车费
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_park)
                helper.setText(
                    R.id.txvTransType,
                    context.getString(R.string.label_trans_type_park)
                )
                helper.setVisible(R.id.txvTransRefund, false)
            }
            5 -> {
                helper.setImageResource(R.id.imvTransType, R.drawable.icon_trans_type_test)
                helper.setText(
                    R.id.txvTransType,
                    context.getString(R.string.label_trans_type_test)
                )
                helper.setVisible(R.id.txvTransRefund, false)
            }
        }

        helper.setText(R.id.txvTransTime, item.transactionTime)

        // Type 1 shows a plus sign in yellow, type 2 a minus sign, and type 3 the bare value, each
        // passing amount through Utils.changeF2Y. Any other type leaves the amount view unchanged.
        when(item.type) {
            1 -> {
                helper.setTextColorRes(R.id.txvTransMoney, R.color.text_yellow_6)
                helper.setText(R.id.txvTransMoney, "+" + Utils.changeF2Y(item.amount))
            }
            2 -> {
                helper.setTextColorRes(R.id.txvTransMoney, R.color.text_black_2)
                helper.setText(R.id.txvTransMoney, "-" + Utils.changeF2Y(item.amount))
            }
            3 -> {
                helper.setTextColorRes(R.id.txvTransMoney, R.color.text_black_2)
                helper.setText(R.id.txvTransMoney, Utils.changeF2Y(item.amount).toString())
            }
        }
    }
}
