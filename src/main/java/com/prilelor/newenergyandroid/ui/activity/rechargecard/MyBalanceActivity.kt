/*
 * Shows a recharge card's wallet balances and sends taps on its buttons to info dialogs or web
 * pages. The card id and number come from the intent extras. onResume, pull-to-refresh and the
 * balance and record buttons all call walletInfo with the id. One LiveData observer fills the
 * views from each reply. The action field is state the buttons and the observer share: a button
 * sets it before asking for data, and the observer uses it to choose a web page to open, then
 * clears it.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardMyBalanceBinding
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

/**
 * Uses BaseActivity's hooks (initBefore, dataObserver, initListener) to split setup, observing and
 * click wiring.
 */
class MyBalanceActivity : BaseActivity<ActivityRechargeCardMyBalanceBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_recharge_card_my_balance
    override fun getToolbarTitleId(): Int = R.string.title_my_wallet
    override fun showTitleBottomLine(): Boolean = false

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    /**
     * Holds an empty string when the extra is missing, and it is still sent to walletInfo as is.
     */
    lateinit var chargingCardId: String
    private lateinit var chargingCardNo: String
    private var dialogKnow: CommonKnowDialog? = null
    /**
     * 0 means no follow-up, 1 opens the balance page and 2 opens a refund page once the next
     * wallet reply arrives.
     */
    var action = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.arcHeaderView.setColor(
            ContextCompat.getColor(this, R.color.text_yellow_11),
            ContextCompat.getColor(this, R.color.bg_gray_9)
        )
        ShadowDrawable.setShadowDrawable(binding.rlEcLayout, Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px)
        ShadowDrawable.setShadowDrawable(binding.rlMasterLayout, Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px)
        ShadowDrawable.setShadowDrawable(binding.rlLayout, Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px)
    }

    override fun initBefore() {
        super.initBefore()
        // The fallback to an empty string means the lateinit fields are set even when the extras
        // are absent.
        chargingCardId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown before each request, and the observer clears it when the reply
        // comes in.
        binding.swipeRefreshLayout.isRefreshing = true
        myRechargeCardViewModel.walletInfo(chargingCardId)
    }

    override fun dataObserver() {
        super.dataObserver()
        //充值卡钱包信息
        myRechargeCardViewModel.chargingCardBalanceRspLiveData.observe(this) { rsp ->
            binding.txvAccount.text = Utils.formatMoney5(rsp.balance)
            binding.txvFreeze.text = Utils.formatMoney5(rsp.frozenAmount)//冻结金额
            binding.txvMoney.text = Utils.formatMoney5(rsp.principalAccountBalanceAmount)
            binding.txvMoney2.text = Utils.formatMoney5(rsp.giveAccountBalanceAmount)
            // ifMasterCard is nullable, so a null value counts as not a master card and takes the
            // else branch.
            if (rsp.ifMasterCard == true) {
                binding.btnRecord.visible()
                binding.txvMoney.toDrawableRight(R.drawable.arrow_right)
                binding.rlMasterLayout.visible()
            } else {
                binding.rlLayout.visible()
                // A null or false ifLimit shows the fixed text instead of an amount.
                if (rsp.ifLimit == true) {
                    binding.txvCreditLineTotalAmount.text = Utils.formatMoney5(rsp.creditLineTotalAmount)
                } else {
                    binding.txvCreditLineTotalAmount.text = "无"
                }
                binding.txvConsumptionAmount.text = Utils.formatMoney5(rsp.consumptionAmount)
            }

            // Both the pull spinner and the progress HUD are cleared here, whichever one started
            // the request.
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
            dismissKProgressHUDDialog()

            // For action 1, the web URL template gets three values in order: the card number, the
            // principal balance and the frozen amount.
            if (action == 1) {
                navigateCommonWebActivity(this, "", String.format(Environments.getWebUrl(WebType.CHARGING_CARD_BALANCE), chargingCardNo, rsp.principalAccountBalanceAmount, rsp.frozenAmount))
            } else if (action == 2 && rsp.ifMasterCard == true) {
                // When refundCount is exactly 1, the refund page opens; a count of 0, 2 or more
                // opens the refund order page.
                if (rsp.refundCount == 1) {
                    navigateCommonWebActivity(this, "", String.format(Environments.getWebUrl(WebType.CHARGING_CARD_REFUND), chargingCardNo))
                } else {
                    navigateCommonWebActivity(this, "", String.format(Environments.getWebUrl(WebType.CHARGING_CARD_REFUND_ORDER), chargingCardNo))
                }
            }
            // Without this reset, the onResume refresh after returning from the web page would
            // deliver a reply with the old action and open the page again.
            action = 0
        }
        // Any value posted on this bus event closes the screen.
        LiveEventBus.get("EVENT_BACK_RECHARGE_CARD", Boolean::class.java).observe(this) { finish() }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.walletInfo(chargingCardId)
        }

        binding.btnFreeze.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each button turns off its own clicks for 1500 ms, so a quick double tap can't
                // open two dialogs or send two requests.
                binding.btnFreeze.isClickable = false
                showDialog("冻结金额为未完成订单的预付金额")
                binding.btnFreeze.postDelayed(object : Runnable {
                    override fun run() {
                        binding.btnFreeze.isClickable = true
                    }
                }, 1500)
            }
        })

        binding.btnCreditLineTotalAmount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnCreditLineTotalAmount.isClickable = false
                // The dialog body is inflated from a layout instead of using a message string,
                // which is passed as null.
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager, "限定金额", null, "知道了",
                    view = LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_share_text1, null)
                )
                binding.btnCreditLineTotalAmount.postDelayed(object : Runnable {
                    override fun run() {
                        binding.btnCreditLineTotalAmount.isClickable = true
                    }
                }, 1500)
            }
        })

        binding.btnConsumptionAmount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnConsumptionAmount.isClickable = false
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager, "已使用金额", null, "知道了",
                    view = LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_share_text3, null)
                )
                binding.btnConsumptionAmount.postDelayed(object : Runnable {
                    override fun run() {
                        binding.btnConsumptionAmount.isClickable = true
                    }
                }, 1500)
            }
        })

        binding.btnBalance.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnBalance.isClickable = false
                showKProgressHUDDialog("")
                // action must be set before walletInfo, because the reply from this call is what
                // triggers the navigation.
                action = 1
                myRechargeCardViewModel.walletInfo(chargingCardId)
                binding.btnBalance.postDelayed(object : Runnable {
                    override fun run() {
                        binding.btnBalance.isClickable = true
                    }
                }, 1500)
            }
        })

        binding.btnRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnRecord.isClickable = false
                showKProgressHUDDialog("")
                // The record button only becomes visible for master cards, and the observer also
                // checks ifMasterCard before it opens a refund page.
                action = 2
                myRechargeCardViewModel.walletInfo(chargingCardId)
                binding.btnRecord.postDelayed(object : Runnable {
                    override fun run() {
                        binding.btnRecord.isClickable = true
                    }
                }, 1500)
            }
        })
    }

    private fun showDialog(message: String) {
        // Any earlier dialog is dismissed first, so repeated taps don't stack dialogs.
        if (dialogKnow != null) dialogKnow!!.dismiss()
        dialogKnow = CommonKnowDialog(
            R.mipmap.ic_recharge_card_free,
            message.replace("\\n", "\n"),
            "关闭"
        )
        // The OK callback does nothing here; the dialog is only created and shown.
        dialogKnow!!.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
            override fun onDialogOK() {

            }
        })
        dialogKnow?.show(supportFragmentManager, "Know")
    }
}
