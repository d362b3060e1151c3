/*
 * Shows a payment method picker. The caller builds the popup, then calls setIcCardList to fill the
 * IC card list and preselect the current way of paying. onViewCreated must already have found the
 * views, because setIcCardList works on them. Choosing personal payment or a card posts that
 * choice over LiveEventBus and then closes the popup. dismiss posts EVENT_CHOICE_NONE while no
 * choice has been recorded, so a close without a selection is still reported to listeners.
 */
package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.IcCardDTOS
import com.prilelor.newenergyandroid.ui.activity.iccard.AddICCardActivity
import com.prilelor.newenergyandroid.ui.adapter.PaymentIcCardAdapter
import com.zhan.ktwing.ext.dp2px

import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

import razerdp.basepopup.BasePopupWindow

@Deprecated("")
class PopupPaymentMethod(context: Context) : BasePopupWindow(context), View.OnClickListener {
    private var relPersonPayment: View? = null
    private var rvICCardList: RecyclerView? = null
    private var rbPaymentPersonal: RadioButton? = null
    private var llICCard: LinearLayout? = null
    private lateinit var paymentIcCardAdapter: PaymentIcCardAdapter
    /**
     * Any selection clears this, and so does a preselection in setIcCardList; dismiss reads it to
     * decide whether to post EVENT_CHOICE_NONE.
     */
    private var noneChoice = true // 尚未选择任何支付方式

    // BasePopup 3.x takes the content view through setContentView; onCreateContentView is no longer called.
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_payment_method)
    }

    /**
     * Binds the click handlers and caches the views. The personal radio button gets its listener
     * later, in setIcCardList.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        contentView.findViewById<TextView>(R.id.txvAddICCard).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.imvClosePayment).setOnClickListener(this)
        relPersonPayment = contentView.findViewById(R.id.relPersonPayment)
        rvICCardList = contentView.findViewById(com.prilelor.chargemew.R.id.rvICCardList)
        rbPaymentPersonal = contentView.findViewById(R.id.rbPaymentPersonal)
        llICCard = contentView.findViewById(R.id.llICCard)
    }

    /**
     * Personal payment clears noneChoice before dismiss, so only EVENT_CHOICE_PERSONAL is posted.
     * Adding a card opens AddICCardActivity and closes the popup without making a choice, so
     * EVENT_CHOICE_NONE follows when nothing was preselected.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvClosePayment -> {
                dismiss()
            }
            R.id.rbPaymentPersonal -> {
                noneChoice = false
                LiveEventBus.get<String>("EVENT_CHOICE_PERSONAL").post("")
                dismiss()
            }
            R.id.txvAddICCard -> {
                context.startActivity(Intent(context, AddICCardActivity::class.java))
                dismiss()
            }
        }
    }

    /**
     * Every close path passes through here, including the item and button handlers. Example: the
     * popup opens with payWay 0 and no current card, and the user taps the close icon. noneChoice
     * is still true, so EVENT_CHOICE_NONE is posted with true, and then the window closes.
     */
    override fun dismiss() {
        if (noneChoice) {
            LiveEventBus.get<Boolean>("EVENT_CHOICE_NONE").post(true)
        }
        super.dismiss()
    }

    /**
     * Call this after the content view exists. payWay 1 preselects personal payment; any other
     * value highlights the card whose icCardId matches icCardDTOS. Returns this for chaining.
     */
    fun setIcCardList(
        payWay: Int,
        icCardDTOS: IcCardDTOS?,
        bigCustomersFlag: Boolean,
        icCardList: List<IcCardDTOS>
    ): PopupPaymentMethod {
        // The personal payment row stays visible only when bigCustomersFlag is true.
        if (!bigCustomersFlag) {
            relPersonPayment?.visibility = View.GONE
        }
        rbPaymentPersonal?.setOnClickListener(this)

        rvICCardList?.apply {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.colorDivider),
                    size = 1.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        // paymentIcCardAdapter is read when the lookup is called, not when it is
                        // created, so it can refer to the adapter assigned further down.
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            //位置的差异化装饰条件
                            return position != paymentIcCardAdapter.data.size + 1
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(context)
            paymentIcCardAdapter = PaymentIcCardAdapter().apply {
                // Tapping a card marks it as chosen in the adapter, posts it as
                // EVENT_CHOICE_IC_CARD and closes the popup. noneChoice is cleared first, so
                // dismiss posts nothing more.
                setOnItemClickListener { _, _, position ->
                    val dtos = paymentIcCardAdapter.data[position]
                    noneChoice = false
                    paymentIcCardAdapter.updateChoice(dtos.icCardId)
                    LiveEventBus.get<IcCardDTOS>("EVENT_CHOICE_IC_CARD")
                        .post(dtos)
                    dismiss()
                }
            }
            adapter = paymentIcCardAdapter
            paymentIcCardAdapter.setNewInstance(icCardList.toMutableList())
        }
        when (payWay) {
            1 -> {
                rbPaymentPersonal?.isChecked = true
                noneChoice = false
            }
            else -> {
                // With no current card, nothing is highlighted and noneChoice keeps its value.
                // With one, any card in the list clears noneChoice, and only the card with the
                // matching id is highlighted.
                icCardDTOS?.run {
                    paymentIcCardAdapter.data.forEach { dto ->
                        noneChoice = false
                        if (dto.icCardId == icCardDTOS.icCardId) {
                            paymentIcCardAdapter.updateChoice(dto.icCardId)
                        }
                    }
                }
            }
        }
        // An empty list hides the IC card section; the adapter is still given the empty list.
        if (icCardList.isEmpty()) llICCard?.visibility = View.GONE
        return this
    }

}
