/*
 * Binds each order record from a paged list into one row of the shared order-list layout. The
 * row's labels, icon, status text, colour, amount and visible action buttons all come from the
 * order's type and its status fields. convert works in stages whose order matters: type labels,
 * then badge icons and discount, then status (spaceOrderStatus for type 8, status otherwise), then
 * the code and name fields, and last the userId and returnStatus overrides that hide buttons
 * earlier stages may have shown. For a type 8 order awaiting payment with a positive waitTime,
 * bingItem runs a per-second countdown on the pay button. That timer is kept as a view tag under
 * R.id.tag_second so a later bind and onViewRecycled can find and cancel it.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderPageDTOS
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * Adapter with load-more support for the order list; userId defaults to an empty string, and any
 * non-empty value makes convert hide the settle, evaluate and delete buttons on every row.
 */
class OrderAdapter(private val userId: String? = "") :
        BaseQuickAdapter<OrderPageDTOS, BaseViewHolder>(R.layout.item_order_list),
        LoadMoreModule {
    /**
     * Rows are recycled, so each branch sets both shown and hidden states for the views it
     * handles. Only type 8 shows the llTime row and fills txvTime with reserveTimeStr; types 1, 2,
     * 3 and 5 hide it.
     */
    override fun convert(holder: BaseViewHolder, item: OrderPageDTOS) {
        val txvOrderType = holder.getView<TextView>(R.id.txvOrderType)
        val txvLabTitle1 = holder.getView<TextView>(R.id.txvLabTitle1)
        val txvStationTitle = holder.getView<TextView>(R.id.txvStationTitle)
        when (item.type) {
            1 -> {
                //充电订单
                holder.setGone(R.id.llTime, true)
                txvLabTitle1.text = "订单编号"
                txvStationTitle.text = "充电站"
                txvOrderType.text = context.getString(R.string.label_order_type_charge)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_charge)
            }
            2 -> {
                //测试订单
                holder.setGone(R.id.llTime, true)
                txvLabTitle1.text = "订单编号"
                txvStationTitle.text = "充电站"
                txvOrderType.text = context.getString(R.string.label_order_type_test)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_test)
            }
            3 -> {
                //停车订单
                holder.setGone(R.id.llTime, true)
                txvLabTitle1.text = "订单编号"
                txvStationTitle.text = "停车场"
                txvOrderType.text = context.getString(R.string.label_order_type_park)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_park)
            }
            5 -> {
                //其他订单
                holder.setGone(R.id.llTime, true)
                txvLabTitle1.text = "订单编号"
                txvStationTitle.text = "充电站"
                txvOrderType.text = context.getString(R.string.label_trans_type_other)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_recharge)
            }
            8 -> {
                //车位共享订单
                holder.setVisible(R.id.llTime, true)
                txvLabTitle1.text = "地点名称"
                txvStationTitle.text = "空间名称"
                txvOrderType.text = "共享空间"
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_space)
                holder.setText(R.id.txvTime, item.reserveTimeStr)
            }
        }

        // Badge icons: insurance and dual-gun badges show only when their flag equals 1; test and
        // parking badges are hidden when their flag is false.
        holder.setGone(R.id.imvXin, item.insuranceFlag != 1)
        holder.setText(R.id.txvOrderTime, item.time)
        holder.setGone(R.id.imvTest, item.test == false)
        holder.setGone(R.id.imvParking, item.park == false)
        holder.setGone(R.id.imvGuns, item.dualGuns != 1)

        // A null discount counts as 0.0, so the discount line is hidden; for example 3.5 shows the
        // discount text built with Utils.formatMoney5(3.5), while 0.0 clears and hides it.
        val disCountTotalAmount = item.disCountTotalAmount ?: 0.0
        if (disCountTotalAmount > 0) {
            holder.setText(R.id.txvOrderDiscountAmount, "已优惠" + context.getString(R.string.label_money, Utils.formatMoney5(disCountTotalAmount)))
            holder.setGone(R.id.txvOrderDiscountAmount, false)
        } else {
            holder.setText(R.id.txvOrderDiscountAmount, "")
            holder.setGone(R.id.txvOrderDiscountAmount, true)
        }


        // Type 8 rows never show the settle button and always show actualAmount as the amount;
        // their buttons then follow spaceOrderStatus alone.
        if (item.type == 8) {
            holder.setGone(R.id.txvOrderSettle, true)
            holder.setText(R.id.txvOrderAmountTitle, "订单金额")
            holder.setText(
                R.id.txvOrderAmount,
                context.getString(R.string.label_money, Utils.formatMoney5(item.actualAmount))
            )
            //车位共享状态
            when (item.spaceOrderStatus) {
                1 -> {
                    //待支付
                    holder.setText(R.id.txvOrderStatus, "待支付")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_9)
                    holder.setVisible(R.id.txvOrderCancel, true)
                    holder.setVisible(R.id.txvOrderPay, true)
                    holder.setGone(R.id.txvOrderRefund, true)
                    holder.setGone(R.id.txvOrderDel, true)

                    // The countdown starts only for a positive waitTime; with zero or less no new
                    // timer is created for the pay button.
                    if (item.waitTime > 0) {
                        bingItem(item, holder.getView<RoundTextView>(R.id.txvOrderPay))
                    }
                }
                2 -> {
                    //未开始
                    holder.setText(R.id.txvOrderStatus, "未开始")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    // Refund stays visible only while Timestamp.secondsUntil returns a
                    // positive value for orderBeginTime.
                    holder.setGone(
                        R.id.txvOrderRefund,
                        Timestamp.secondsUntil(item.orderBeginTime) <= 0
                    )
                    holder.setGone(R.id.txvOrderCancel, true)
                    holder.setGone(R.id.txvOrderPay, true)
                    holder.setGone(R.id.txvOrderDel, true)
                }
                3 -> {
                    //进行中
                    holder.setText(R.id.txvOrderStatus, "进行中")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                    holder.setGone(R.id.txvOrderCancel, true)
                    holder.setGone(R.id.txvOrderRefund, true)
                    holder.setGone(R.id.txvOrderPay, true)
                    holder.setGone(R.id.txvOrderDel, true)
                }
                // Completed and cancelled space orders (4 and 5) are the only space states that
                // show the delete button.
                4 -> {
                    //已完成
                    holder.setText(R.id.txvOrderStatus, "已完成")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                    holder.setGone(R.id.txvOrderCancel, true)
                    holder.setGone(R.id.txvOrderRefund, true)
                    holder.setGone(R.id.txvOrderPay, true)
                    holder.setVisible(R.id.txvOrderDel, true)
                }
                5 -> {
                    //已取消
                    holder.setText(R.id.txvOrderStatus, "已取消")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    holder.setGone(R.id.txvOrderCancel, true)
                    holder.setGone(R.id.txvOrderRefund, true)
                    holder.setGone(R.id.txvOrderPay, true)
                    holder.setVisible(R.id.txvOrderDel, true)
                }
                else -> {
                    //未知
                    holder.setText(R.id.txvOrderStatus, "未知")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    holder.setGone(R.id.txvOrderCancel, true)
                    holder.setGone(R.id.txvOrderRefund, true)
                    holder.setGone(R.id.txvOrderPay, true)
                    holder.setGone(R.id.txvOrderDel, true)
                }
            }
        } else {
            // Non-space orders never show cancel, refund or pay buttons; the status branches below
            // decide only the settle button, status text, colour and amount.
            holder.setGone(R.id.txvOrderCancel, true)
            holder.setGone(R.id.txvOrderRefund, true)
            holder.setGone(R.id.txvOrderPay, true)
            //非车位共享状态
            when (item.status) {
                1 -> {
                    //进行中
                    holder.setText(
                        R.id.txvOrderStatus,
                        if (item.chargeStatus == 1) "启动中" else "进行中"
                    )//1启动中
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                    holder.setGone(R.id.txvOrderSettle, true)
                    holder.setText(R.id.txvOrderAmountTitle, "预付金额")
                    holder.setText(
                        R.id.txvOrderAmount,
                        context.getString(R.string.label_money, Utils.formatMoney5(item.advanceAmount))
                    )
                }
                2 -> {
                    //已完成
                    if (item.settleStatus == 3) {
                        // With settleStatus 3, the settle button shows only while paymentStatus is
                        // false, and the next check hides it again when paymentMethod is 9;
                        // paymentStatus also picks the status text, colour and amount title.
                        holder.setGone(R.id.txvOrderSettle, item.paymentStatus)
                        if (item.paymentMethod == 9 && !item.paymentStatus){
                            holder.setGone(R.id.txvOrderSettle, true)
                        }
                        holder.setText(R.id.txvOrderSettle, if (item.paymentStatus) "待结算" else "去支付")
                        holder.setText(R.id.txvOrderStatus, if (item.paymentStatus) "已完成" else "去支付")
                        holder.setTextColorRes(
                            R.id.txvOrderStatus,
                            if (item.paymentStatus) R.color.text_pile_fast else R.color.text_yellow_9
                        )
                        holder.setText(R.id.txvOrderAmountTitle, if (item.paymentStatus) "实付金额" else "应付金额")
                        holder.setText(
                            R.id.txvOrderAmount,
                            context.getString(R.string.label_money, Utils.formatMoney5(item.actualAmount))
                        )
                    } else {
                        // Any settleStatus other than 3 shows the settle button, with orderAmount
                        // as the amount due.
                        holder.setGone(R.id.txvOrderSettle, false)
                        holder.setText(R.id.txvOrderStatus, "待结算")
                        holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_9)
                        holder.setText(R.id.txvOrderAmountTitle, "应付金额")
                        holder.setText(
                            R.id.txvOrderAmount,
                            context.getString(R.string.label_money, Utils.formatMoney5(item.orderAmount))
                        )
                    }
                }
                3 -> {
                    //已取消
                    holder.setText(R.id.txvOrderStatus, "已取消")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    holder.setGone(R.id.txvOrderSettle, true)
                    holder.setText(R.id.txvOrderAmountTitle, "实付金额")
                    holder.setText(
                        R.id.txvOrderAmount,
                        context.getString(R.string.label_money, Utils.formatMoney5(item.orderAmount))
                    )
                }
                else -> {
                    holder.setText(R.id.txvOrderStatus, "未知")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                    holder.setGone(R.id.txvOrderSettle, true)
                }
            }
            // Runs after the status branch, so an outAccountStatus of "0" replaces whatever status
            // text and colour it set and hides the settle button; null or any other string leaves
            // them as they were.
            if (item.outAccountStatus != null && item.outAccountStatus.equals("0")) {
                holder.setText(R.id.txvOrderStatus, "出账中")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_9)
                holder.setGone(R.id.txvOrderSettle, true)
            }
            // Delete shows only for a finished (status 2), settled (settleStatus 3) and paid
            // order, the same base condition the evaluate button uses below.
            if (item.status == 2 && item.settleStatus == 3 && item.paymentStatus) {
                holder.setGone(R.id.txvOrderDel, false)
            } else {
                holder.setGone(R.id.txvOrderDel, true)
            }
        }

        // The code row shows siteName for type 8, orderCode for type 5 and mainOrderCode for every
        // other type, matching the txvLabTitle1 label chosen at the top.
        when (item.type) {
            8 -> {
                holder.setText(R.id.txvOrderCode, item.siteName)//车位共享用地点名称
            }
            5 -> {
                holder.setText(R.id.txvOrderCode, item.orderCode)
            }
            else -> {
                holder.setText(R.id.txvOrderCode, item.mainOrderCode)
            }
        }

        //车位共享用空间名称
        val txvStationName = if (item.type == 8) item.spaceName else item.stationName
        holder.setText(R.id.txvStationName, txvStationName)
        // Evaluate shows only for a finished, settled, paid order whose evaluationStatus is false
        // and whose type is not 3.
        if (item.status == 2 && item.settleStatus == 3 && item.paymentStatus && item.evaluationStatus == false && item.type != 3) {//停车订单不显示评价
            holder.setGone(R.id.txvOrderEv, false)
        } else {
            holder.setGone(R.id.txvOrderEv, true)
        }
        // Placed after all status logic so that a non-empty userId overrides any earlier choice to
        // show these three buttons.
        if (!userId.isNullOrEmpty()) {
            holder.setGone(R.id.txvOrderSettle, true)
            holder.setGone(R.id.txvOrderEv, true)
            holder.setGone(R.id.txvOrderDel, true)
        }

        // Checked last so a returned order hides the refund button even when the type 8 status 2
        // branch made it visible.
        if (item.returnStatus == true) {
            holder.setGone(R.id.txvReturnStatus, false)
            //已退款时隐藏退款按钮
            holder.setGone(R.id.txvOrderRefund, true)
        } else {
            holder.setGone(R.id.txvReturnStatus, true)
        }
    }

    /**
     * Uses the pay button itself as the timer holder: any CountDownTimer tagged on it from an
     * earlier bind is cancelled before a new one is created and tagged, so one view never drives
     * two timers.
     */
    private fun bingItem(item: OrderPageDTOS, timerTextView: RoundTextView) {
        var countDownTimer: CountDownTimer? = null
        val tag = timerTextView.getTag(R.id.tag_second)
        if (tag is CountDownTimer) {
            countDownTimer = tag
        }
        // waitTime is in seconds; for example 90 gives 90000 ms, with a tick every 1000 ms.
        val millisInFuture = item.waitTime.toLong() * 1000
        countDownTimer?.cancel()
        val timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(m: Long) {
                // Example: m = 125000 gives s = 125, min = 2 and sec = 5, so the string "2:5" is
                // passed to Timestamp.formatTime; min is taken modulo 60.
                val s = m / 1000
                val min = s / 60 % 60
                val sec = s % 60
                timerTextView.text = "支付 " + Timestamp.formatTime("$min:$sec")
            }

            // When the wait runs out, true is posted on the "EVENT_ORDER_REFRESH" LiveEventBus
            // channel for observers to reload the list; the row itself is not changed here.
            override fun onFinish() {
                LiveEventBus.get<Boolean>("EVENT_ORDER_REFRESH").post(true)
            }
        }
        timerTextView.setTag(R.id.tag_second, timer)
        timer.start()
    }

    /**
     * Cancels the countdown tagged on a recycled row's pay button, so a timer does not keep
     * writing into a view that may be rebound to another order. getViewOrNull and the type check
     * turn this into a no-op for rows without a timer.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val content = holder.getViewOrNull<RoundTextView>(R.id.txvOrderPay)
        var countDownTimer: CountDownTimer? = null
        val tag = content?.getTag(R.id.tag_second)
        if (tag is CountDownTimer) {
            countDownTimer = tag
        }
        countDownTimer?.cancel()
    }
}
