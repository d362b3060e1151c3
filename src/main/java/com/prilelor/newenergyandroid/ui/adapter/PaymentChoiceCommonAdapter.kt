package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.utils.Utils.Companion.formatMoney2
import com.prilelor.newenergyandroid.widget.RadioGroupPlus

/**
 * Cashier payment methods: icon, name, card tail or balance, the reason a method can't be used,
 * and a "go to" action for methods that need opening or topping up. The chosen row is checked and,
 * when it supports auxiliary power, shows the 12V/24V choice ([powerType] 1 or 2).
 */
class PaymentChoiceCommonAdapter :
    BaseQuickAdapter<PaymentMethod, BaseViewHolder>(R.layout.item_payment_choice_common) {
    var powerType: Int? = null
        private set
    private var choice: PaymentMethod? = null

    override fun convert(holder: BaseViewHolder, item: PaymentMethod) {
        holder.setText(R.id.txvPaymentTitle, item.name)
        val cardNo = item.cardNo
        val cardInfo = when {
            !cardNo.isNullOrEmpty() -> if (cardNo.length > 4) "******" + cardNo.takeLast(4) else cardNo
            item.thirdPay == false && item.amount != null -> "(${formatMoney2(CustomApplication.inst, item.amount)})"
            else -> null
        }
        holder.setText(R.id.txvCardInfo, cardInfo)
        holder.setGone(R.id.txvCardInfo, cardInfo == null)
        holder.setText(R.id.txvTips, item.reason)
        holder.setGone(R.id.txvTips, item.reason.isNullOrEmpty())
        val action = when (item.jumpType) {
            "1", "2" -> "去开通 >"
            "3", "4" -> "去充值 >"
            else -> null
        }
        holder.setText(R.id.txvAction, action)
        holder.setGone(R.id.txvAction, action == null)
        holder.setGone(R.id.imvChoicePayment, action != null)
        val checked = choice != null && choice == item
        holder.setImageResource(
            R.id.imvChoicePayment, when {
                checked -> R.drawable.ic_cb_yellow_checked
                item.enabled == false -> R.drawable.ic_cb_yellow_normal_un
                else -> R.drawable.ic_cb_yellow_normal
            }
        )
        // A recycled row starts again at 24V, as the other payment lists do.
        holder.getView<RadioGroupPlus>(R.id.rgpChargeVoltage).check(R.id.rbVoltage24)
        holder.setGone(R.id.rgpChargeVoltage, !(checked && item.auxiliaryPowerStatus == "1"))
        Glide.with(CustomApplication.inst).load(item.fileUrl).into(holder.getView<ImageView>(R.id.imvPayment))
    }

    fun updatePaymentChoice(payment: PaymentMethod?) {
        choice = payment
        notifyDataSetChanged()
    }

    fun updatePowerType(powerType: Int?) {
        this.powerType = powerType
    }
}
