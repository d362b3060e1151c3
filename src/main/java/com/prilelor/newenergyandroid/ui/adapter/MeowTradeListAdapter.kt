/*
 * Binds a paged meow-bean transaction list that mixes month header rows with transaction rows.
 * Headers show a month label plus that month's gained and used bean totals, and transaction rows
 * show type, time and a signed bean amount. Month labels are compared with the year and month read
 * from Timestamp when the adapter is built, and a row's divider depends on whether the next row is
 * a header.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MeowTrade
import com.prilelor.newenergyandroid.model.RechargeCardTradeMultiple
import com.prilelor.newenergyandroid.model.RechargeMeowTradeMultiple
import com.prilelor.newenergyandroid.utils.Timestamp

class MeowTradeListAdapter(data: List<RechargeMeowTradeMultiple>) :
    BaseMultiItemQuickAdapter<RechargeMeowTradeMultiple, BaseViewHolder>(data.toMutableList()),
    LoadMoreModule {

    /**
     * Both values are read once, when the adapter is constructed, and are used only by
     * fillMonthData.
     */
    private var currentYear = Timestamp.year
    private var currentMonth = Timestamp.month

    /**
     * Registers one layout per row type; convert branches on the same two constants.
     */
    init {
        addItemType(RechargeCardTradeMultiple.MONTH, R.layout.item_meow_month_trade)
        addItemType(RechargeCardTradeMultiple.CONTENT, R.layout.item_meow_trade_list)
    }


    override fun convert(holder: BaseViewHolder, item: RechargeMeowTradeMultiple) {
        when (item.itemType) {
            RechargeCardTradeMultiple.MONTH -> {
                item.month?.let { fillMonthData(holder, it.date) }
                // The header totals come from item.content, not item.month, so a header row needs
                // both set to show fully.
                holder.setText(
                    R.id.txvMoneyIn,
                    CustomApplication.inst.getString(R.string.label_get_bean_num, item.content?.getBeanNum)
                )
                holder.setText(
                    R.id.txvMoneyOut,
                    CustomApplication.inst.getString(R.string.label_use_bean_num, item.content?.lostBeanNum)
                )
            }

            RechargeCardTradeMultiple.CONTENT -> {
                // The last row keeps its divider, a row directly above a month header drops it,
                // and every other row keeps it.
                if (getItemPosition(item) == data.size - 1) {
                    holder.setVisible(R.id.lineView, true)
                } else if (getItemPosition(item) < data.size - 1
                    && data[getItemPosition(item) + 1].itemType == RechargeCardTradeMultiple.MONTH
                ) {
                    holder.setVisible(
                        R.id.lineView,
                        false
                    )
                } else {
                    holder.setVisible(
                        R.id.lineView,
                        true
                    )
                }
                item.content?.let { fillContentData(holder, it) }
            }
        }
    }

    /**
     * Expects the date to hold a '-' between year and month. A different year shows year年month月;
     * in the current year, a prefix match on currentYear-currentMonth shows the this-month label,
     * otherwise label_month with the month part, so the match needs Timestamp.month in the same
     * digit form as the string.
     */
    private fun fillMonthData(helper: BaseViewHolder, item: String) {
        if (!item.startsWith(currentYear)) {
            val split = item.split("-")
            helper.setText(R.id.txvMonth, "${split[0]}年${split[1]}月")
        } else {
            val month = item.split("-")[1]
            if (item.startsWith("$currentYear-$currentMonth")) {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_this_month))
            } else {
                helper.setText(R.id.txvMonth, context.getString(R.string.label_month, month))
            }
        }
    }

    /**
     * 正数标识充入，负数标识消费
     */
    private fun fillContentData(helper: BaseViewHolder, item: MeowTrade) {
        helper.setText(R.id.txvTransType, item.busiTypeName)
        helper.setText(R.id.txvTransTime, item.createTime)
        // beanNum must be non-null or the !! throws; zero takes the else branch with the out icon,
        // and a negative value such as -3 already prints its own minus sign.
        if (item.beanNum!! > 0) {
            helper.setTextColor(
                R.id.txvTransMoney,
                ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
            )
            helper.setImageResource(R.id.imvTransType, R.drawable.icon_wallet_meow_record_in)
            helper.setText(R.id.txvTransMoney, "+${item.beanNum}")
        } else {
            helper.setText(R.id.txvTransMoney, item.beanNum.toString())
            helper.setTextColor(
                R.id.txvTransMoney,
                ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2)
            )
            helper.setImageResource(R.id.imvTransType, R.drawable.icon_wallet_meow_record_out)
        }
    }
}
