/*
 * Lists IC cards, each with its code, its formatted balance and a radio button. It checks the card
 * whose icCardId equals the id last passed to updateChoice.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.IcCardDTOS
import com.prilelor.newenergyandroid.utils.Utils

class PaymentIcCardAdapter : BaseQuickAdapter<IcCardDTOS, BaseViewHolder>(R.layout.item_iccard) {

    private var cardId = ""

    override fun convert(helper: BaseViewHolder, item: IcCardDTOS) {
        helper.setText(R.id.txvCardCode, item.icCardCode)
        // The balance is converted to Double and passed through Utils.changeF2Y before it is
        // inserted into lable_iccard_money.
        helper.setText(
            R.id.txvCardMoney,
            context.getString(R.string.lable_iccard_money, Utils.changeF2Y(item.balance.toDouble()))
        )
        // Selection is matched by card id rather than by position, so it follows the card if the
        // list is reordered or reloaded.
        helper.getView<RadioButton>(R.id.rbIcCard).isChecked = cardId == item.icCardId
    }

    fun updateChoice(cardId: String) {
        this.cardId = cardId
        notifyDataSetChanged()
    }
}
