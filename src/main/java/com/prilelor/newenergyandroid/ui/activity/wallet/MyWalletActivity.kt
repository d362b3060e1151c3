/*
 * Runs the user's wallet screen. On every resume and pull-to-refresh it asks MyWalletViewModel for
 * wallet info, and the walletInfoRspLiveData observer then shows either the electronic-wallet
 * layout or the old-account layout, chosen by canOperate and status. The same observer also opens
 * whichever screen the response's action field names. Bank names from baseBankListLiveData fill
 * the supported-bank text, but only after a status 2 response triggers baseBankInfo(). Agreement
 * signing is started from a dialog, and the SMS result opens the verification screen using the
 * phone number from the last wallet info.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyWalletBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.MyWalletDialog
import com.prilelor.newenergyandroid.ui.viewmodel.MyWalletViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {

    /**
     * Never assigned in this class, yet read in onResume, dataObserver and every listener, so it
     * must be bound before any of them run.
     */
    @BindViewModel
    lateinit var myWalletViewModel: MyWalletViewModel

    // Status 3 opens the result screen once; the refetch on returning from it must not open it again.
    private var openResultShown = false

    /**
     * Only styles views here; data loading is left to onResume, which runs right after and again
     * on every return to this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.arcHeaderView.setColor(
            ContextCompat.getColor(this, R.color.text_yellow_11),
            ContextCompat.getColor(this, R.color.bg_gray_9)
        )
        // All three cards get identical shadow arguments, so changing one card's look means
        // editing only its own call.
        ShadowDrawable.setShadowDrawable(
            binding.rlMid,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#05666666"),
            10.dp2px,
            4.dp2px,
            2.dp2px
        )
        ShadowDrawable.setShadowDrawable(
            binding.rlTopLayout,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#05666666"),
            10.dp2px,
            4.dp2px,
            2.dp2px
        )
        ShadowDrawable.setShadowDrawable(
            binding.rlOldAccount,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#05666666"),
            10.dp2px,
            4.dp2px,
            2.dp2px
        )

        // Lets the supported-bank text scroll inside its own bounds when the joined bank names
        // outgrow the view.
        binding.txvSupportedBank.movementMethod = ScrollingMovementMethod.getInstance();
    }

    /**
     * Refetching here refreshes balances and status whenever the user comes back from the
     * recharge, open-wallet, verification or result screens. The spinner is switched on first and
     * cleared by the walletInfoRspLiveData observer.
     */
    override fun onResume() {
        super.onResume()
        binding.swipeRefreshLayout.isRefreshing = true
        myWalletViewModel.walletInfo()
    }

    override fun dataObserver() {
        super.dataObserver()
        myWalletViewModel.baseBankListLiveData.observe(this) {
            if (it != null) {
                // A null or empty list leaves whatever text the view already had.
                if (it.isNotEmpty()) {
                    // Example: short names A and B build "支持的银行：A、B、", and the next step turns
                    // that into "支持的银行：A、B。".
                    var str = "支持的银行："
                    it.forEach { bank ->
                        str += bank.shortName + "、"
                    }
                    // Drops the single trailing "、" added after the last bank and ends with a full
                    // stop; the non-empty check above guarantees that separator exists.
                    str = str.substring(0, str.length - 1) + "。"
                    binding.txvSupportedBank.text = str
                }
            }
        }
        myWalletViewModel.walletInfoRspLiveData.observe(this) {
            if (it.canOperate == 1) {                //1 可用
                binding.rlEcLayout.visible()
                binding.rlOldAccountOld.gone()
                // A status other than 1, 2 or 3 leaves the electronic-wallet views as the previous
                // response left them.
                when (it.status) {
                    // Shows balance, frozen and available amounts plus the action buttons. The
                    // signing prompt llLayout appears only while signNo is null or empty.
                    1 -> {
                        //电子钱包信息
                        binding.txvElectronicWalletBalance.text = getString(R.string.label_money_format, it.electronicBalanceAmount)
                        binding.txvAmountFrozen.text = "冻结金额（元）: " + getString(R.string.label_money_format, it.electronicFrozenAmount)
                        binding.txvAvailableAmount.text = "可用金额（元）: " + getString(R.string.label_money_format, it.electronicCanUseAmount)
                        binding.llTopTitle.gone()
                        binding.rlTopTitle.visible()
                        binding.txvOpenElectronicWallet.gone()
                        binding.llBtn.visible()

                        val signNo = it.signNo
                        if (signNo.isNullOrEmpty()) {
                            //未签约
                            binding.llLayout.visible()
                        } else {
                            //已签约
                            binding.llLayout.gone()
                        }
                        binding.txvSupportedBank.gone()
                    }
                    // Hides the action buttons and signing prompt and shows the bank list. It then
                    // requests base bank info, whose result reaches the first observer in this
                    // method.
                    2 -> {
                        //未开通
                        binding.txvElectronicWalletBalance.text = "未开通"
                        binding.llTopTitle.visible()
                        binding.rlTopTitle.gone()
                        binding.txvOpenElectronicWallet.visible()
                        binding.llBtn.gone()
                        binding.llLayout.gone()
                        binding.txvSupportedBank.visible()
                        myWalletViewModel.baseBankInfo()

                    }
                    // openResultShown is never reset, so this activity instance opens the result
                    // screen at most once. A newly created instance starts from false again.
                    3 -> if (!openResultShown) {
                        openResultShown = true
                        val intent = Intent(this@MyWalletActivity, OpenResultActivity::class.java)
                        intent.putExtra("BUNDLE_RESULT_TYPE", "3")
                        startActivity(intent)
                    }
                }

                // The old-account card is hidden only when all three amounts are NaN. Since any
                // comparison with NaN is false, mixed values fall to the check below. For example,
                // NaN, 0.0 and 12.5 make the card visible.
                if (it.userBalanceAmount.isNaN() && it.userCanUseAmount.isNaN() && it.userFrozenAmount.isNaN()) {
                    binding.rlOldAccount.gone()
                } else if (it.userBalanceAmount > 0.00 || it.userCanUseAmount > 0.00 || it.userFrozenAmount > 0.00) {
                    //账户余额>0 展示
                    binding.rlOldAccount.visible()
                    //旧钱包信息
                    binding.txvAmountOfMoney.text = getString(R.string.label_money_format, it.userBalanceAmount)
                    binding.txvBalance.text = getString(R.string.label_money_format, it.userCanUseAmount)
                    binding.txvNonRefundableAmount.text = getString(R.string.label_money_format, it.userFrozenAmount)

                    // Runs after the amounts are set; it reads tips from the LiveData's current
                    // value, which is the response being handled here.
                    showTips()
                } else //剩余金额为0的情况
                    binding.rlOldAccount.gone()

                // The recharge button calls walletInfo(2) instead of opening the screen itself, so
                // navigation happens here, driven by the returned action. Any response carrying
                // action 1 or 2 navigates, whatever triggered the request.
                when (it.action) {
                    1 -> {
                        if (it.canOperate == 1) {
                            startActivity(Intent(this@MyWalletActivity, OpenElectronicWalletActivity::class.java))
                        } else {
                            showToast("暂未开放")
                        }
                    }
                    2 -> {
                        if (it.canOperate == 1) {
                            startActivity(Intent(this@MyWalletActivity, ReChangeActivity::class.java))
                        } else {
                            showToast("充值暂未开放")
                        }
                    }
                }
            } else {
                //旧钱包信息
                binding.rlEcLayout.gone()
                // When canOperate is not 1, only the old-account views with the Old suffix are
                // shown, filled from the same three user amounts.
                binding.rlOldAccountOld.visible()

                binding.txvAmountOfMoneyOld.text = getString(R.string.label_money_format, it.userBalanceAmount)
                binding.txvBalanceOld.text = getString(R.string.label_money_format, it.userCanUseAmount)
                binding.txvNonRefundableAmountOld.text = getString(R.string.label_money_format, it.userFrozenAmount)
                showTips()
            }

            // Runs after both branches, so the spinner started in onResume or by pull-to-refresh
            // is always cleared once a response arrives.
            if (binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = false
        }
        myWalletViewModel.walletAgreementSignSendSmsLiveData.observe(this) {
            // Closes the progress dialog opened in the btnOpenPay dialog callback, on failure as
            // well as success; only success moves on.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                var intent = Intent(this@MyWalletActivity, VerificationCodeActivity::class.java)
                intent.putExtra("BUNDLE_VERIFICATION_CODE", "1")
                // The phone number comes from the last wallet info; it is null if no info has been
                // loaded.
                intent.putExtra("BUNDLE_VERIFICATION_PHONE", myWalletViewModel.walletInfoRspLiveData.value?.mobile)
                intent.putExtra("BUNDLE_VERIFICATION_SMS", it.data)
                startActivity(intent)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Kept so the anonymous listeners below can pass the activity, because inside them this
        // refers to the listener.
        val activity = this
        // Same request as onResume, so the observer clears this spinner as well.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myWalletViewModel.walletInfo()
        }

        binding.llTopTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Every listener here follows one pattern: disable the view, act, then re-enable
                // it 1500 ms later. This stops a quick double tap from opening a screen or dialog
                // twice.
                if (v != null)
                    v.isClickable = false
                navigateCommonWebActivity(activity, "", Environments.getWebUrl(WebType.WALLET_INSTRUCTIONS))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.llTopTitle2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                navigateCommonWebActivity(activity, "", Environments.getWebUrl(WebType.WALLET_INSTRUCTIONS))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        //旧钱包
        binding.rlOldAccount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                showMyDialog(1)
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.txvOpenElectronicWallet.setOnClickListener(object : View.OnClickListener {//未开通电子钱包
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                // Only informs the user; nothing else changes on the screen.
                DialogFragmentHelper.showCommonDialog(supportFragmentManager, null, SpannableString("电子钱包服务已暂停，\n请直接扫码充电，免充值！"), getString(R.string.i_know), null, null, null, null, null, null, null, true)
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.btnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                showMyDialog(2)
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.btnTransactionRecords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, EWalletTradeListActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.btnRecharge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                //电子钱包充值
                myWalletViewModel.walletInfo(2)
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.btnOpenPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                // The dialog's result string is not used; any result starts the SMS request, and
                // the observer at walletAgreementSignSendSmsLiveData closes the progress dialog.
                DialogFragmentHelper.showWalletOpenPayDialog(supportFragmentManager, object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        showKProgressHUDDialog(getString(R.string.label_loading_request))
                        myWalletViewModel.walletAgreementSignSendSms()
                    }
                })
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.txvSupportedBank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, SupportedBankActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.LLFrozen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, FrozenExplainActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.txvToRecharge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, RefundActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.txvTransactionsRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, MyTransactionsRecordActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.txvRechargeHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                startActivity(Intent(activity, RechargeHistoryActivity::class.java))
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
        binding.txvStopWallet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null)
                    v.isClickable = false
                // Uses the url from the last response; nothing happens if no info has loaded yet
                // or the url is null.
                myWalletViewModel.walletInfoRspLiveData.value?.let {
                    it.url?.let {
                        navigateCommonWebActivity(activity, "", it, true)
                    }
                }
                if (v != null)
                    v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
    }

    /**
     * Prefixes the text with an img tag whose src is a numeric string; getImageGetter turns that
     * string back into a drawable resource id.
     */
    private fun getNoticeHtml(content: String): String {
        return "<img src='2131231320'/>  $content"
    }

    private fun getImageGetter(): Html.ImageGetter {
        return Html.ImageGetter { source ->
            val drawable = ContextCompat.getDrawable(this, source.toInt())
            // Html draws an image only within bounds set on the drawable; without this call it
            // would take up no space.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable
        }
    }

    /**
     * Type 1 comes from the old-account card and type 2 from the More button.
     */
    private fun showMyDialog(type: Int) {
        MyWalletDialog(type).show(supportFragmentManager, "MyWalletDialog")
    }

    private fun showTips() {
        // With null or empty tips the notice line is hidden, so its click handler cannot be
        // reached.
        if (myWalletViewModel.walletInfoRspLiveData.value?.tips.isNullOrEmpty()) {
            binding.txvStopWallet.gone()
        } else {
            binding.txvStopWallet.visible()
            myWalletViewModel.walletInfoRspLiveData.value?.tips?.let {
                val noticeHtml = getNoticeHtml(it)
                binding.txvStopWallet.fromHtml(noticeHtml, getImageGetter())
            }
        }
    }

    /**
     * Supplies the layout the base class inflates into binding, which onCreate uses right after
     * super.onCreate.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet
    }

    /**
     * Returning false asks the base activity to leave out the line under the toolbar.
     */
    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_wallet
    }
}
