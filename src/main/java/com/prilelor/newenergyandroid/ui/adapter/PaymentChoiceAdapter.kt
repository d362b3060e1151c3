/*
 * Binds one payment-method row for each PaymentMethodDTOS in a checkout list and marks which rows
 * can be picked, judged against the price given at construction. Each convert call runs in fixed
 * stages: it sets the separators from the row position and the two group lists, then the title and
 * amount by method, then the payType-specific tips, checkbox and action link. Last, it reapplies
 * the stored selection so that selection wins. The selection, coupon and test-plan setters refresh
 * every row, but the two group lists are plain assignments and must be in place before rows are
 * bound. Every branch sets visibility explicitly because holders are recycled.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.PaymentMethodDTOS
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils.Companion.formatMoney2
import com.prilelor.newenergyandroid.widget.RadioGroupPlus

/**
 * needPrice is copied once in init and has no setter, so a different price needs a new adapter.
 */
class PaymentChoiceAdapter(needPrice: Double) :
    BaseQuickAdapter<PaymentMethodDTOS, BaseViewHolder>(R.layout.item_payment_choice, null) {
    var powerType: Int?=null
        private set
    /**
     * Amount the order needs. It is compared with amount for method 1 rows and with balanceAmount
     * for payType 3 and 5 rows; a strictly smaller value counts as short.
     */
    private var needPrice = 0.0
    /**
     * Currently selected method, compared with each row by equals; null means no row is checked.
     */
    private var paymentMethodDTOS: PaymentMethodDTOS? = null
    /**
     * Only checked for null. While a coupon is set, rows with payType 0 or less whose
     * payMethodAvailable is false show their unavailableReason.
     */
    private var currentCoupon: CouponItem? = null
    /**
     * Only checked for null. While a test plan is set, payType 5 rows are shown as unusable with a
     * charging-orders-only tip.
     */
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    /**
     * convert uses these sizes to find group ends, and its position checks assume the adapter data
     * lists this group first and the other group right after it.
     */
    var payThirdTypeList: MutableList<PaymentMethodDTOS> = mutableListOf()
    var payOldTypeList: MutableList<PaymentMethodDTOS> = mutableListOf()

    init {
        this.needPrice = needPrice
    }

    override fun convert(holder: BaseViewHolder, item: PaymentMethodDTOS) {

        //线三个一类-----第三方-----余额充值卡----电卡
        if (payThirdTypeList.size > 0 && payOldTypeList.size > 0) {
            //一类中的最后一个
            if (getItemPosition(item) == payThirdTypeList.size - 1)
                holder.setVisible(R.id.bottomView, true)
            else
                holder.setGone(R.id.bottomView, true)
            //最后一组
            if (getItemPosition(item) == payThirdTypeList.size + payOldTypeList.size - 1)
                holder.setGone(R.id.lineView, true)
            else
                holder.setGone(R.id.lineView, false)
        } else {
            // With one group empty, only the last row of the non-empty group hides its separator,
            // and bottomView is always hidden because there is no group boundary.
            if (payThirdTypeList.size > 0) {
                if (getItemPosition(item) == payThirdTypeList.size - 1)
                    holder.setGone(R.id.lineView, true)
                else
                    holder.setGone(R.id.lineView, false)
            }
            if (payOldTypeList.size > 0) {
                if (getItemPosition(item) == payOldTypeList.size - 1)
                    holder.setGone(R.id.lineView, true)
                else
                    holder.setGone(R.id.lineView, false)
            }
            holder.setGone(
                R.id.bottomView, true
            )

        }
        /**
         * "method": 1,//电卡ic卡--addMoney
         * "method": 2//电卡--charge
         */
        when (item.method) {
            // Card numbers longer than four characters are masked to their last four, so
            // "12345678" becomes "******5678"; shorter numbers are shown whole.
            1 -> {//addMoney
                if (item.cardNo != null) {
                    holder.setText(
                        R.id.txvPaymentTitle,
                        "${item.name} ${if (item.cardNo.length > 4) {
                            val nu = item.cardNo.substring(
                                item.cardNo.length - 4,
                                item.cardNo.length
                            )
                            "******$nu"
                        } else {
                            item.cardNo
                        }}"
                    )
                    holder.setVisible(R.id.txvPaymentMoney, true)
                    //追加钱
                    if (item.amount >= needPrice) {//余额充足
                        holder.setText(
                            R.id.txvPaymentMoney,
                            "(${
                                formatMoney2(
                                    CustomApplication.inst,
                                    item.amount
                                )
                            })"
                        )
                    } else {
                        holder.setText(R.id.txvPaymentMoney, "(余额不足)")
                        //电卡///余额不足
                        holder.getView<ImageView>(R.id.imvChoicePayment)
                            .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                    }
                } else {
                    holder.setGone(R.id.txvPaymentMoney, true)
                    holder.setText(
                        R.id.txvPaymentTitle, item.name
                    )
                }
            }
            else -> {//charge及其他
                // Unlike method 1, other methods always show the amount when a card number exists,
                // with no check against needPrice.
                if (item.cardNo != null) {
                    holder.setText(
                        R.id.txvPaymentTitle,
                        "${item.name} ${if (item.cardNo.length > 4) {
                            val nu = item.cardNo.substring(
                                item.cardNo.length - 4,
                                item.cardNo.length
                            )
                            "******$nu"
                        } else {
                            item.cardNo
                        }}"
                    )
                    holder.setText(
                        R.id.txvPaymentMoney,
                        "(${formatMoney2(CustomApplication.inst, item.amount)})"
                    )
                    holder.setVisible(R.id.txvPaymentMoney, true)
                } else {
                    holder.setText(
                        R.id.txvPaymentTitle, item.name
                    )
                    holder.setGone(R.id.txvPaymentMoney, true)
                }
            }
        }
        //余额充值卡??
        if (item.payType > 0) {
            holder.setText(
                R.id.txvPaymentTitle, item.PayTypeName
            )
            holder.setGone(R.id.txvPaymentMoney, true)
        }
        // Set on every bind, so a recycled row starts at rbVoltage24 instead of keeping an earlier
        // choice.
        holder.getView<RadioGroupPlus>(R.id.rgpChargeVoltage).check(R.id.rbVoltage24)

        // First pass: sets the checkbox icon, and shows rgpChargeVoltage only for a selected row
        // whose auxiliaryPowerStatus is 1. The payType branches below may still hide or change the
        // icon.
        if (paymentMethodDTOS != null && paymentMethodDTOS == item) {
            holder.getView<ImageView>(R.id.imvChoicePayment)
                .setImageResource(R.drawable.ic_cb_yellow_checked)
            //auxiliaryPowerStatus是否支持无线充电 是否显示出设置板
            if (item.auxiliaryPowerStatus==1)
                holder.setGone(R.id.rgpChargeVoltage,false)
            else
                holder.setGone(R.id.rgpChargeVoltage,true)

        } else {
            holder.getView<ImageView>(R.id.imvChoicePayment)
                .setImageResource(R.drawable.ic_cb_yellow_normal)
            holder.setGone(R.id.rgpChargeVoltage,true)
        }


        // payType 3 checks isEnable, then isOpen, then signNo, then balance. The first check that
        // fails decides the tip and whether an action link replaces the checkbox.
        when (item.payType) {
            3 -> {
                if (item.isEnable) {
                    if (item.isOpen) {
                        // A null or empty signNo counts as not activated: the checkbox is hidden
                        // and an activation action link is shown.
                        if (item.signNo.isNullOrEmpty()) {
                            holder.setText(R.id.txvTips, "支付未开通")
                            holder.setVisible(R.id.txvTips, true)
                            holder.setTextColor(
                                R.id.txvTips,
                                ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                            )
                            holder.setGone(R.id.imvChoicePayment, true)
                            holder.setText(R.id.txvAction, "去开通 >")
                            holder.setVisible(R.id.txvAction, true)
                        } else{
                            // Example: balanceAmount 30 against needPrice 50 hides the checkbox
                            // and offers the recharge action, while a balance of 50 or more leaves
                            // the row selectable.
                            if (item.balanceAmount < needPrice) {
                                holder.setText(R.id.txvTips, "余额不足")
                                holder.setVisible(R.id.txvTips, true)
                                holder.setTextColor(
                                    R.id.txvTips,
                                    ContextCompat.getColor(
                                        CustomApplication.inst,
                                        R.color.text_red_7
                                    )
                                )
                                holder.setGone(R.id.imvChoicePayment, true)
                                holder.setText(R.id.txvAction, "去充值 >")
                                holder.setVisible(R.id.txvAction, true)
                            } else {
                                holder.setGone(R.id.txvTips, true)
                                holder.setGone(R.id.imvChoicePayment, false)
                                holder.setGone(R.id.txvAction, true)
                            }
                        }
                        // The balance is shown for any open method, whether or not it is signed or
                        // sufficient.
                        holder.setVisible(R.id.txvPaymentMoney, true)
                        holder.setText(
                            R.id.txvPaymentMoney,
                            "(${formatMoney2(
                                CustomApplication.inst,
                                item.balanceAmount
                            )})"
                        )
                    } else {
                        // The tip text here comes from the stored system setting MaxDepositCoupon,
                        // not from a fixed string.
                        holder.setText(
                            R.id.txvTips, MMKVHelper.getSystemSettingItem("MaxDepositCoupon")
                        )
                        holder.setVisible(R.id.txvTips, true)
                        holder.setTextColor(
                            R.id.txvTips,
                            ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                        )
                        holder.setGone(R.id.txvPaymentMoney, true)
                        holder.setGone(R.id.imvChoicePayment, true)
                        holder.setText(R.id.txvAction, "去开通 >")
                        holder.setVisible(R.id.txvAction, true)
                    }
                } else {
                    holder.setText(R.id.txvTips, "该站点暂不支持")
                    holder.setVisible(R.id.txvTips, true)
                    holder.setTextColor(
                        R.id.txvTips,
                        ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                    )
                    holder.setGone(R.id.txvPaymentMoney, true)
                    // Unlike the other blocked cases, the checkbox stays visible here, with the
                    // unavailable icon and no action link.
                    holder.setGone(R.id.imvChoicePayment, false)
                    holder.getView<ImageView>(R.id.imvChoicePayment)
                        .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                    holder.setGone(R.id.txvAction, true)
                }

            }
            5 -> {//余额充值卡
                holder.setText(R.id.txvPaymentTitle, item.PayTypeName)
                holder.setVisible(R.id.txvPaymentTitle, true)
                // A non-null test plan makes this kind of row unusable whatever its balance.
                if (choiceTest != null) {
                    holder.setGone(R.id.txvPaymentMoney, true)
                    holder.setText(R.id.txvTips, "仅支持充电订单使用")
                    holder.setVisible(R.id.txvTips, true)
                    holder.setTextColor(
                        R.id.txvTips,
                        ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                    )
                    holder.getView<ImageView>(R.id.imvChoicePayment)
                        .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                } else {
                    holder.setVisible(R.id.txvPaymentMoney, true)
                    holder.setText(
                        R.id.txvPaymentMoney,
                        "(${formatMoney2(CustomApplication.inst, item.balanceAmount)})"
                    )
                    if (item.balanceAmount < needPrice) {
                        //余额充值卡///余额不足
                        holder.setText(R.id.txvTips, "余额不足")
                        holder.setVisible(R.id.txvTips, true)
                        holder.setTextColor(
                            R.id.txvTips,
                            ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                        )
                        // When the balance is short, only rows with ifMasterCard get the recharge
                        // action; other rows keep a visible checkbox with the unavailable icon.
                        if (item.ifMasterCard) {
                            holder.setGone(R.id.imvChoicePayment, true)
                            holder.setText(R.id.txvAction, "去充值 >")
                            holder.setVisible(R.id.txvAction, true)
                        } else {
                            holder.setGone(R.id.imvChoicePayment, false)
                            holder.getView<ImageView>(R.id.imvChoicePayment)
                                .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                            holder.setGone(R.id.txvAction, true)
                        }
                    } else {
                        holder.setVisible(R.id.txvTips, false)
                        holder.setGone(R.id.imvChoicePayment, false)
                        holder.setGone(R.id.txvAction, true)
                    }
                }
            }
            else -> {
                // Positive payTypes other than 3 and 5 are always shown as selectable, with no tip
                // or action.
                if (item.payType > 0) {
                    holder.setGone(R.id.imvChoicePayment, false)
                    holder.setGone(R.id.txvAction, true)
                    holder.setGone(R.id.txvTips, true)
                } else {
                    // While a coupon is applied, a row whose payMethodAvailable is false shows
                    // unavailableReason as its tip, together with the unavailable icon.
                    if (currentCoupon != null && !item.payMethodAvailable) {
                        holder.setText(R.id.txvTips, item.unavailableReason)
                        holder.setVisible(R.id.txvTips, true)
                        holder.setTextColor(
                            R.id.txvTips,
                            ContextCompat.getColor(CustomApplication.inst, R.color.text_red_7)
                        )
                        holder.getView<ImageView>(R.id.imvChoicePayment)
                            .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                    } else {
                        // Otherwise, method 1 cards short of needPrice get the unavailable icon,
                        // and method 2 rows marked available get a plain visible checkbox; the tip
                        // is hidden in both cases.
                        if (item.method == 1 && item.cardNo != null) {
                            holder.setGone(R.id.txvAction, true)
                            //追加钱
                            if (item.amount < needPrice) {//余额不足
                                holder.setVisible(R.id.imvChoicePayment, true)
                                //电卡///余额不足
                                holder.getView<ImageView>(R.id.imvChoicePayment)
                                    .setImageResource(R.drawable.ic_cb_yellow_normal_un)
                            }
                        }
                        if (item.method == 2 && item.payMethodAvailable) {
                            holder.setGone(R.id.txvAction, true)
                            holder.setVisible(R.id.imvChoicePayment, true)
                        }
                        holder.setGone(R.id.txvTips, true)
                    }
                }
            }
        }

        // Reapplied last so that a selected row is shown visible and checked whatever the payType
        // branches set above.
        if (paymentMethodDTOS != null && paymentMethodDTOS == item) {
            holder.setVisible(R.id.imvChoicePayment, true)
            holder.getView<ImageView>(R.id.imvChoicePayment)
                .setImageResource(R.drawable.ic_cb_yellow_checked)
            //auxiliaryPowerStatus是否支持无线充电 是否显示出设置板
            if (item.auxiliaryPowerStatus==1)
                holder.setGone(R.id.rgpChargeVoltage,false)
            else
                holder.setGone(R.id.rgpChargeVoltage,true)
        }

        // Loaded with the application context, so the request is not bound to an activity or
        // fragment lifecycle.
        Glide.with(CustomApplication.inst).load(item.fileUrl)
            .into(holder.getView<ImageView>(R.id.imvPayment))
    }

    /**
     * Refreshes all rows so the old selection unchecks and the new one shows its checked icon and,
     * where supported, the voltage panel.
     */
    fun updatePaymentChoice(payment: PaymentMethodDTOS?) {
        paymentMethodDTOS = payment
        notifyDataSetChanged()
    }

    /**
     * Plain assignment with no refresh: call it before rows are bound, or refresh afterwards, so
     * separators are computed from the right sizes.
     */
    fun updateThirdTypeList(list: MutableList<PaymentMethodDTOS>) {
        payThirdTypeList = list
    }

    fun updateOldTypeList(list: MutableList<PaymentMethodDTOS>) {
        payOldTypeList = list
    }

    /**
     * Passing null, the default, clears the coupon and lifts the payMethodAvailable check on rows
     * with payType 0 or less.
     */
    fun setCurrentCoupon(currentCoupon: CouponItem? = null) {
        this.currentCoupon = currentCoupon
        notifyDataSetChanged()
    }

    /**
     * Passing null, the default, makes payType 5 rows usable again, subject to their balance.
     */
    fun setCurrentTest(choiceTest: TestStationSetDevicePlanInfoDTO? = null) {
        this.choiceTest = choiceTest
        notifyDataSetChanged()
    }
    fun updatePowerType(powerType: Int?){
        this.powerType=powerType
    }


}
