/*
 * Shows the details of one recharge-card transaction, chosen by an order code and a trade type
 * string passed in the launching Intent. initBefore copies both extras into fields. onCreate then
 * sets the toolbar title and header labels for the type, draws the same shadow on the two card
 * layouts, and asks the view model for the detail using one of three request methods. dataObserver
 * listens on transactionsLiveData. On success it fills up to six left/right label rows for the
 * same type and hides the rows that type does not use; on failure it shows the message as a toast.
 * The type string drives every step, so it must stay the same throughout.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardTradeDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

/**
 * @description: 交易详情
 */
class RechargeCardTradeDetailActivity : BaseActivity<ActivityRechargeCardTradeDetailBinding>() {


    @BindViewModel
    lateinit var tradeDetailViewModel: RechargeCardListViewModel

    /**
     * Order code of the transaction. It is sent to whichever detail request onCreate picks, and it
     * is an empty string when the extra is missing.
     */
    private lateinit var orderCode: String
    /**
     * Trade type code kept as a string and compared only against the literals "0", "1", "4", "5",
     * "6", "7" and "8". Any other value, including the empty default, falls into no labelling
     * branch.
     */
    private lateinit var tradeType: String

    override fun getLayoutId(): Int = R.layout.activity_recharge_card_trade_detail

    override fun initBefore() {
        super.initBefore()

        // Both extras fall back to an empty string, so both fields are always set once this runs.
        // An empty order code is still passed on to the request.
        orderCode = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ORDER_CODE") ?: ""
        tradeType = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ORDER_TYPE") ?: ""
    }

    /**
     * Reads tradeType, so initBefore must already have run or the lateinit field throws. Labels
     * are set first, then exactly one detail request is made per creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Only sets static texts. "0" and "4" share the recharge labels, "5" and "6" share the
        // refund labels, and "7" and "8" differ only in txvTradeIconTypeSub, which is set for
        // those two alone. A value such as "2" matches nothing and keeps the layout's own texts.
        when (tradeType) {
            "0" -> {
                updateToolbarTitle("充值详情")
                binding.txvTradeIconType.text = "充值成功"
                binding.txvLab.text = "充值详情"
            }

            "4" -> {
                updateToolbarTitle("充值详情")
                binding.txvTradeIconType.text = "充值成功"
                binding.txvLab.text = "充值详情"
            }

            "1" -> {
                updateToolbarTitle("消费详情")
                binding.txvTradeIconType.text = "消费成功"
                binding.txvLab.text = "消费详情"
            }

            "5" -> {
                updateToolbarTitle("退款详情")
                binding.txvTradeIconType.text = "退款成功"
                binding.txvLab.text = "退款详情"
            }

            "6" -> {
                updateToolbarTitle("退款详情")
                binding.txvTradeIconType.text = "退款成功"
                binding.txvLab.text = "退款详情"
            }

            "7" -> {
                updateToolbarTitle("交易详情")
                binding.txvTradeIconType.text = "退款回收"
                binding.txvTradeIconTypeSub.text = "(赠金)"
                binding.txvLab.text = "回收详情"
            }

            "8" -> {
                updateToolbarTitle("交易详情")
                binding.txvTradeIconType.text = "退款回收"
                binding.txvTradeIconTypeSub.text = "(优惠券)"
                binding.txvLab.text = "回收详情"
            }
        }
        // Picks the request. "7" and "8" use refundRecycleDetail, "6" uses
        // queryDetailsByOrderCode, and every other value, unknown or empty ones included, uses
        // chargingCardTransactionsDetail. The shadow calls are identical in all three branches, so
        // only the request differs.
        when (tradeType) {
            "7", "8" -> {
                tradeDetailViewModel.refundRecycleDetail(orderCode)
                // Uses the same arguments for rlLayout and bottomLayout. The sizes go through
                // dp2px, so they scale with screen density.
                ShadowDrawable.setShadowDrawable(
                    binding.rlLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
                ShadowDrawable.setShadowDrawable(
                    binding.bottomLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
            }
            "6" -> {
                tradeDetailViewModel.queryDetailsByOrderCode(orderCode)
                ShadowDrawable.setShadowDrawable(
                    binding.rlLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
                ShadowDrawable.setShadowDrawable(
                    binding.bottomLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
            }
            else -> {
                tradeDetailViewModel.chargingCardTransactionsDetail(orderCode)
                ShadowDrawable.setShadowDrawable(
                    binding.rlLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
                ShadowDrawable.setShadowDrawable(
                    binding.bottomLayout,
                    Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px
                )
            }
        }
    }

    /**
     * Returns an empty-title resource; the visible title is set per type by updateToolbarTitle in
     * onCreate.
     */
    override fun getToolbarTitleId(): Int = R.string.title_empty

    /**
     * The results of all three requests are read only from transactionsLiveData. Each emission is
     * routed by tradeType again, so the labelling here matches the request made in onCreate.
     */
    override fun dataObserver() {
        super.dataObserver()

        tradeDetailViewModel.transactionsLiveData.observe(this) {
            if (it.isSuccess()) {
                // detailRes may be null even on success. Every field read uses ?., so a null
                // result leaves the right-hand texts empty instead of crashing.
                val detailRes = it.data
                when (tradeType) {
                    "0" -> {
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.transactionsAmount)

                        // rlLayout is made visible only inside a matched branch, so an unknown
                        // type leaves it in its layout state.
                        binding.rlLayout.visible()

                        binding.txvItem1Left.text = "充值时间"
                        binding.txvItem1Right.text = detailRes?.orderTime
                        binding.txvItem2Left.text = "充值卡号"
                        binding.txvItem2Right.text = detailRes?.chargingCardNo
                        binding.txvItem3Left.text = "充值方式"
                        binding.txvItem3Right.text = detailRes?.payMethodName

                        // The payment icon is loaded beside row 3 only for types "0" and "4"; the
                        // other branches hide or ignore img3.
                        Glide.with(this)
                            .load(detailRes?.payIconPath)
                            .into(binding.img3)
                        binding.img3.visible()

                        binding.txvItem4Left.text = "充值单号"
                        binding.txvItem4Right.text = detailRes?.orderCode
                        binding.txvItem5Left.text = "交易流水号"
                        binding.txvItem5Right.text = detailRes?.paySerialNumber
                        // A giftType of "2" labels the gift as an amount. Any other value, null
                        // included, labels it as a coupon. Both cases show giftAmount formatted as
                        // money.
                        binding.txvItem6Left.text = if (detailRes?.giftType == "2") "赠送金额" else "赠送优惠券"
                        binding.txvItem6Right.text = Utils.formatMoney2(this, detailRes?.giftAmount)

                    }
                    "1" -> {
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.transactionsAmount)

                        binding.rlLayout.visible()

                        binding.txvItem1Left.text = "消费时间"
                        binding.txvItem1Right.text = detailRes?.orderTime
                        binding.txvItem2Left.text = "消费方式"
                        binding.txvItem2Right.text = detailRes?.consumeType
                        binding.txvItem3Left.text = "充电卡号"
                        binding.txvItem3Right.text = detailRes?.chargingCardNo

                        binding.img3.gone()

                        binding.txvItem4Left.text = "业务单号"
                        binding.txvItem4Right.text = detailRes?.orderCode
                        binding.txvItem5Left.text = "充电卡结余"
                        // The remaining card balance is formatted the same way as the header
                        // amount.
                        binding.txvItem5Right.text = Utils.formatMoney2(this, detailRes?.balance)
                        binding.txvItem6Left.text = "消费场站"
                        binding.txvItem6Right.text = detailRes?.name
                    }
                    "4" -> {
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.transactionsAmount)

                        binding.rlLayout.visible()

                        binding.txvItem1Left.text = "充值时间"
                        binding.txvItem1Right.text = detailRes?.orderTime
                        binding.txvItem2Left.text = "充值卡号"
                        binding.txvItem2Right.text = detailRes?.chargingCardNo
                        binding.txvItem3Left.text = "充值方式"
                        // Row 3 shows the gift card number inside the label text instead of a
                        // payment method name.
                        binding.txvItem3Right.text = "礼品卡(${detailRes?.giftCardNo})"

                        Glide.with(this)
                            .load(detailRes?.payIconPath)
                            .into(binding.img3)
                        binding.img3.visible()

                        binding.txvItem4Left.text = "充值单号"
                        binding.txvItem4Right.text = detailRes?.orderCode
                        binding.txvItem5Left.text = "兑换充值码"
                        binding.txvItem5Right.text = detailRes?.exchangeCode
                        // Type "4" has no sixth row, so llLayout6 is hidden.
                        binding.llLayout6.gone()
                    }
                    "5" -> {
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.transactionsAmount)

                        binding.rlLayout.visible()

                        binding.txvItem1Left.text = "退款时间"
                        binding.txvItem1Right.text = detailRes?.orderTime
                        binding.txvItem2Left.text = "充电卡号"
                        binding.txvItem2Right.text = detailRes?.chargingCardNo
                        binding.txvItem3Left.text = "退款方式"
                        // The refund method is a fixed text here, not read from the result.
                        binding.txvItem3Right.text = "客诉退款"
                        binding.img3.gone()
                        binding.txvItem4Left.text = "退款单号"
                        binding.txvItem4Right.text = detailRes?.orderCode
                        // Adds a copy icon and smaller text to mark the order code as tappable.
                        binding.txvItem4Right.toDrawableRight(R.mipmap.icon_copy)
                        binding.txvItem4Right.textSize = 12f
                        // Each tap copies the order code and shows a toast. The view stays
                        // unclickable for 1500 ms, so rapid taps cannot repeat the copy and toast.
                        binding.txvItem4Right.setOnClickListener {
                            it.isClickable = false
                            Utils.copyText(this, detailRes?.orderCode)
                            showToast("退款单号复制成功")
                            it.postDelayed({ it.isClickable = true }, 1500)
                        }
                        // Type "5" uses only four rows.
                        binding.llLayout5.gone()
                        binding.llLayout6.gone()
                    }
                    "6" -> {
                        // Type "6" shows applyRefundAmount in the header instead of
                        // transactionsAmount.
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.applyRefundAmount)

                        binding.rlLayout.visible()
                        binding.txvItem1Left.text = "退款时间"
                        binding.txvItem1Right.text = detailRes?.refundTime

                        binding.txvItem2Left.text = "退款渠道"
                        // refundMode 1 is labelled as a return by the original route. Any other
                        // value, or a null result, is treated as an offline refund with a voucher
                        // image.
                        binding.txvItem2Right.text = if (detailRes?.refundMode == 1) "原路退回" else "线下退款"
                        binding.txvItem3Left.text = if (detailRes?.refundMode == 1) "退款单号" else "退款凭证"
                        // Once this comparison is true, detailRes cannot be null, so the block
                        // reads its fields without ?.
                        if (detailRes?.refundMode == 1) {
                            binding.txvItem3Right.text = detailRes.refundNo
                            binding.txvItem3Right.toDrawableRight(R.mipmap.icon_copy)
                            binding.txvItem3Right.textSize = 12f
                            // Uses the same 1500 ms tap lock as the order-code row, here copying
                            // refundNo.
                            binding.txvItem3Right.setOnClickListener {
                                it.isClickable = false
                                Utils.copyText(this, detailRes.refundNo)
                                showToast("退款单号复制成功")
                                it.postDelayed({ it.isClickable = true }, 1500)
                            }

                            binding.txvItem4Left.text = "退款流水号"
                            binding.txvItem4Right.text = detailRes.refundFlowNo
                            binding.txvItem4Right.toDrawableRight(R.mipmap.icon_copy)
                            binding.txvItem4Right.textSize = 12f
                            // Uses the same tap lock as row 3, but copies the refund flow number
                            // and shows its own toast.
                            binding.txvItem4Right.setOnClickListener {
                                it.isClickable = false
                                Utils.copyText(this, detailRes.refundFlowNo)
                                showToast("退款流水号复制成功")
                                it.postDelayed({ it.isClickable = true }, 1500)
                            }
                            binding.img3.gone()
                        } else {
                            // Offline refunds hide the row 3 value, show the voucher image in its
                            // place, and drop row 4 entirely.
                            binding.txvItem3Right.gone()

                            Glide.with(this)
                                .load(detailRes?.refundVoucherImg)
                                .into(binding.refundVoucherImg)
                            binding.refundVoucherImg.visible()

                            binding.llLayout4.gone()

                        }
                        // Rows 5 and 6 are hidden for type "6" whatever the refund mode.
                        binding.llLayout5.gone()
                        binding.llLayout6.gone()
                    }
                    "7", "8" -> {
                        // Types "7" and "8" render identically here; their only visible difference
                        // is the sub-label set in onCreate.
                        binding.txvTradeIconMoney.text = Utils.formatMoney2(this, detailRes?.transactionsAmount)
                        binding.rlLayout.visible()
                        binding.txvItem1Left.text = "发生时间"
                        binding.txvItem1Right.text = detailRes?.orderTime
                        binding.txvItem2Left.text = "充值单号"
                        binding.txvItem2Right.text = detailRes?.orderCode
                        binding.txvItem3Left.text = "回收说明"
                        binding.txvItem3Right.text = detailRes?.recycleDescribe
                        binding.img3.gone()
                        // Only three rows are used, so rows 4 to 6 and the row 3 icon are hidden.
                        binding.llLayout4.gone()
                        binding.llLayout5.gone()
                        binding.llLayout6.gone()
                    }
                }
            } else {
                // run executes only when message is non-null, so a failure without a message shows
                // nothing and leaves the card unchanged.
                it.message?.run { showToast(this) }
            }
        }

    }
}
