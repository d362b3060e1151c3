/*
 * Runs the wallet top-up screen. The user picks a preset amount or types one, and pays by WeChat
 * or Alipay. Both input paths write the shared toBeRecharge field, update the amount label and ask
 * RechargeViewModel for matching promotions. The recharge button sends toBeRecharge with a pay
 * type to the view model. dataObserver then hands the returned order to the Alipay or WeChat SDK
 * and also shows the balance and first promotion that the view model publishes.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.RechargeRsp
import com.prilelor.newenergyandroid.ui.adapter.ChoiceMoneyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Utils
import com.xgr.alipay.alipay.AliPay
import com.xgr.alipay.alipay.AlipayInfoImpli
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {

    @BindViewModel
    lateinit var rechargeViewModel: RechargeViewModel

    /**
     * Preset amounts shown as a three-column grid of six cells, two rows. A tapped position
     * indexes straight into this array to get the amount.
     */
    private val moneys = arrayOf("30", "50", "100", "200", "500", "1000")

    lateinit var choiceMoneyAdapter: ChoiceMoneyAdapter
    
    /**
     * Amount the recharge button will send. It is 0.0 when nothing valid is chosen, and only
     * custom input is capped at 1000000.
     */
    var toBeRecharge: Double = 0.0

    /**
     * Pay type of the last request actually sent: 2 for Alipay, 1 for WeChat. It stays null until
     * the first recharge call.
     */
    private var orderPayType: Int? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun getToolbarBackId(): Int {
        return R.drawable.ic_title_back
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_recharge
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRechargeRoot)

        binding.run {
            rvMoneyList.run {
                choiceMoneyAdapter = ChoiceMoneyAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->
                        if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                        edtInputMoney.setText("")
                        updateSelectMoney(position)
                        // Tapping the third cell gives moneys[2] = "100", so toBeRecharge becomes
                        // 100.0 and the promotion query receives "100.0".
                        toBeRecharge = moneys[position].toDouble()
                        txvToBeRecharege.text = getString(
                            R.string.label_money, rvMoneyList.context.getString(
                                R.string.label_money_format, toBeRecharge))
                        rechargeViewModel.chargePromotion(toBeRecharge.toString())
                    }
                    setNewInstance(moneys.toMutableList())
                }
                layoutManager = GridLayoutManager(this@RechargeActivity, 3)
                addItemDecoration(SpaceItemDecoration(5.getDp2px()))
                adapter = choiceMoneyAdapter
            }
            edtInputMoney.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The text is read 100 ms after each edit, not taken from s, so each
                        // keystroke queues its own check of whatever the field holds when it runs.
                        edtInputMoney.postDelayed({
                            val money = edtInputMoney.text.toString()
                            val charSeq: CharSequence = money
                            if (charSeq.isEmpty()) {
                                imvDelInputMoney.visibility = View.INVISIBLE
                            } else {
                                imvDelInputMoney.visibility = View.VISIBLE
                            }
                            // This branch runs for any text not starting with "0", or text of at
                            // most one character. A lone "0" therefore parses to 0.0, and the
                            // recharge button then shows the hint instead of ordering.
                            if (!money.startsWith("0") || !(charSeq.trim().toString().length > 1)) {
                                // Empty text or a lone "." is skipped, because "." cannot be
                                // parsed as a number and empty text has no amount.
                                if (charSeq.isNotEmpty() && money != ".") {
                                    toBeRecharge = money.toDouble()
                                    if (toBeRecharge > 1000000) {
                                        // Typing 2000000 rewrites the field to 1000000. That
                                        // rewrite triggers this watcher again, which re-applies
                                        // the same capped value.
                                        edtInputMoney.setText("1000000".toEditable())
                                        toBeRecharge = 1000000.0
                                    }
                                    // Passing -1 to updateSelectMoney, as opposed to a valid
                                    // position such as 0, means a typed amount is no longer tied
                                    // to a preset cell.
                                    choiceMoneyAdapter.updateSelectMoney(-1)
                                    txvToBeRecharege.text = getString(
                                        R.string.label_money, getString(
                                            R.string.label_money_format, toBeRecharge)
                                    )
                                    rechargeViewModel.chargePromotion(toBeRecharge.toString())
                                }
                                return@postDelayed
                            }
                            // a leading zero is only allowed when followed by the decimal point
                            val starts = money.substring(1, 2) == "."
                            if (!starts) {
                                return@postDelayed
                            }
                            if (charSeq.isNotEmpty() && money != ".") {
                                toBeRecharge = money.toDouble()
                                if (toBeRecharge > 1000000) {
                                    edtInputMoney.setText("1000000".toEditable())
                                    toBeRecharge = 1000000.0
                                }
                                choiceMoneyAdapter.updateSelectMoney(-1)
                                txvToBeRecharege.text = getString(
                                    R.string.label_money, getString(
                                        R.string.label_money_format, toBeRecharge)
                                )
                                rechargeViewModel.chargePromotion(toBeRecharge.toString())
                            }
                        }, 100)
                    }
                }
            )
            // The two row listeners act like a radio group: each checks its own button and
            // unchecks the other. The tapped row is disabled for 1500 ms so repeated taps are
            // ignored.
            var rbPayMethodWechatListener = View.OnClickListener {
                it.isClickable = false
                rbAlipay.isChecked = false
                rbWechat.isChecked = true
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
            var rbPayMethodAlipayWechatListener = View.OnClickListener {
                it.isClickable = false
                rbAlipay.isChecked = true
                rbWechat.isChecked = false
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
            rlPayMethodWechat.setOnClickListener(rbPayMethodWechatListener)
            rlPayMethodAlipay.setOnClickListener(rbPayMethodAlipayWechatListener)
            btnRecharge.setOnClickListener {
                it.isClickable = false
                // This mapping, Alipay to 2 and otherwise 1, is what dataObserver reads back
                // through orderPayType to choose the SDK.
                val payType = if (rbAlipay.isChecked) 2 else 1
                // The exact 0.0 test catches both a cleared field and a typed "0". No order is
                // requested in either case.
                if (toBeRecharge == 0.0) {
                    showToast(R.string.hint_input_recharge_custom)
                } else {
                    orderPayType = payType
                    rechargeViewModel.recharge(toBeRecharge, payType)
                }
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }
        // The screen opens with the first preset selected, so toBeRecharge starts at 30.0 and a
        // promotion query runs before any user input.
        choiceMoneyAdapter.updateSelectMoney(0)
        toBeRecharge = moneys[0].toDouble()
        binding.txvToBeRecharege.text = Utils.formatMoney2(this, toBeRecharge)
        rechargeViewModel.chargePromotion(toBeRecharge.toString())
    }

    override fun onResume() {
        super.onResume()
        // Balance is requested on every resume, so it is fetched again each time the screen comes
        // back to the foreground.
        rechargeViewModel.balanceInfo()
    }

    override fun initListener() {
        super.initListener()
        // A MoneyTextWatcher is added next to the anonymous watcher from onCreate, so every edit
        // reaches both.
        binding.edtInputMoney.addTextChangedListener(
            MoneyTextWatcher(binding.edtInputMoney))

        binding.imvDelInputMoney.setOnClickListener {
            it.isClickable = false
            // Clearing the text lets the delayed watcher hide this icon. toBeRecharge is zeroed
            // directly because the watcher ignores empty text.
            binding.edtInputMoney.setText("".toEditable())
            toBeRecharge = 0.0
            binding.txvToBeRecharege.text = getString(
                R.string.label_money, getString(
                    R.string.label_money_format, toBeRecharge))
            it.postDelayed( {
                it.isClickable = true
            }, 1500)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        rechargeViewModel.run {
            basicInfoRspLiveData.observe(this@RechargeActivity) {
                // This observer and the one on balanceInfoRspLiveData both write
                // txvAccountOfMoney. Whichever emits last decides the shown balance.
                binding.txvAccountOfMoney.text = Utils.changeF2Y(it.balance.toDouble())
            }
            payLiveData.observe(this@RechargeActivity) {
                // The SDK is chosen from the payType that was sent to recharge(), so the order
                // data goes to the matching SDK even if the radio state changed meanwhile.
                if (orderPayType?.let { type -> type == 2 } ?: binding.rbAlipay.isChecked) {
                    aliPay(it)
                } else {
                    wechatPay(it)
                }
            }
            promotionList.observe(this@RechargeActivity) {
                // Only the first promotion's description is shown. An empty list hides both the
                // text and its divider line.
                if (it.isNotEmpty()) {
                    binding.txvPromotionInfo.text = it[0].description
                    binding.txvPromotionInfo.visibility = View.VISIBLE
                    binding.promotionLine.visibility = View.VISIBLE
                } else {
                    binding.txvPromotionInfo.visibility = View.GONE
                    binding.promotionLine.visibility = View.GONE
                }
            }
            balanceInfoRspLiveData.observe(this@RechargeActivity) {
                binding.txvAccountOfMoney.text = getString(
                    R.string.label_money_format, it.userBalance.toDouble()
                )
            }
        }
    }

    // region wechat/alipay pay

    private fun wechatPay(rechargeRsp: RechargeRsp) {
        // If WeChat is not installed, a dialog is shown and no payment is attempted.
        if (!Utils.isWeixinAvilible(this)) {
            DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
            return
        }
        WXPay.getInstance().run {
            // Each signed field of the server's RechargeRsp is copied unchanged into the WeChat
            // payment request.
            pay(this@RechargeActivity, WXPayInfoImpli().apply {
                    timestamp = rechargeRsp.timestamp
                    sign = rechargeRsp.sign
                    prepayId = rechargeRsp.prepayid
                    partnerid = rechargeRsp.partnerid
                    appid = rechargeRsp.appid
                    nonceStr = rechargeRsp.noncestr
                    packageValue = rechargeRsp.pkg
                }, object : IPayCallback {
                // All three outcomes only show a toast. The balance shown on screen is refreshed
                // by the balanceInfo call in onResume.
                override fun success() {
                    showToast(R.string.toast_pay_success)
                }

                override fun failed(code: Int, message: String) {
                    showToast(R.string.toast_pay_fail)
                }

                override fun cancel() {
                    showToast(R.string.toast_pay_cancle)
                }
            })
        }
    }

    private fun aliPay(rechargeRsp: RechargeRsp) {
        AliPay().run {
            pay(this@RechargeActivity, AlipayInfoImpli().apply {
                // For Alipay the whole order comes as the single result string of RechargeRsp and
                // is passed as orderInfo.
                orderInfo = rechargeRsp.result
            }, object : IPayCallback {
                override fun success() {
                    showToast(R.string.toast_pay_success)
                }

                override fun failed(code: Int, message: String) {
                    showToast(R.string.toast_pay_fail)
                }

                override fun cancel() {
                    showToast(R.string.toast_pay_cancle)
                }
            })

        }
    }
    //endregion

}
