/*
 * Shows the result screen after a wallet action, picking its text, icon, title and buttons from
 * the "BUNDLE_RESULT_TYPE" extra. onCreate reads that type, lays out the screen through showUI,
 * then posts the same type on the "EVENT_OPEN_RESULT" bus event. A button labelled "查询最新结果" asks
 * the view model for the latest wallet result, and the observer turns the screen into the success
 * state when that result is "2". Each button leaves for another screen and finishes this one.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOpenResultBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.WalletQueryResultRO
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.VerificationCodeViewModel
import com.zhan.mvvm.annotation.BindViewModel

class OpenResultActivity : BaseActivity<ActivityOpenResultBinding>() {

    @BindViewModel
    lateinit var verificationCodeViewModel: VerificationCodeViewModel

    /**
     * Holds the raw type string from the intent; it is null when the extra is missing, and then
     * neither showUI nor btnSubmit matches any branch.
     */
    var actionType: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionType = intent.getStringExtra("BUNDLE_RESULT_TYPE")
        showUI()
        // Sent after showUI, so the screen is already laid out when any listener hears of the
        // type; a missing extra posts null.
        LiveEventBus.get<String>("EVENT_OPEN_RESULT").post(actionType)
    }

    override fun dataObserver() {
        super.dataObserver()

        // Only result "2" changes anything: the pending screen gets the success text and icon, and
        // btnSubmit appears, whose "2" branch opens MyWalletActivity. Any other result leaves the
        // screen as it is.
        verificationCodeViewModel.walletQueryResultLiveData.observe(this, Observer { walletQueryResultRsp ->
            if (walletQueryResultRsp.result == "2") {
                binding.txvContent.text = "恭喜您！电子钱包开通成功"
                binding.txvContent.toDrawableTop(R.mipmap.ic_result_success)
                binding.txvTips.visible()
                binding.btnSubmit.visible()
            }

        })
    }


    override fun initListener() {
        super.initListener()
        binding.btnHome.setOnSingleClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("tabIndex", 4)
            }
            startActivity(intent)
            // Finishing here keeps this result screen off the back stack, as every other button
            // handler does too.
            finish()
        }
        binding.btnSubmit2.setOnSingleClickListener {
            // Picks the branch from the button's current label: "查询最新结果" sends a new query whose
            // answer reaches the observer in dataObserver, and any other label, such as the "查看钱包"
            // set for type "3", opens the wallet.
            if (binding.btnSubmit2.text == "查询最新结果") {
                verificationCodeViewModel.walletQueryResult(WalletQueryResultRO("1", null))
            } else {
                goMyWallet()
            }
        }
        binding.btnRecharge.setOnSingleClickListener {
            //跳转到充值页面
            startActivity(Intent(this, ReChangeActivity::class.java))
            finish()
        }
        binding.btnSubmit.setOnSingleClickListener {
            // Type "3" has no branch here; its screen uses btnSubmit2 and btnRecharge. Type "2" shows
            // this button only once the latest result reports the wallet opened.
            when (actionType) {
                "0" -> {
                    //单纯开通页面
                    goMyWallet()
                }
                "1", "2" -> {
                    //回到我的电子钱包
                    goMyWallet()
                }
                "4" -> {
                    //去绑卡
                    startActivity(Intent(this, ReplaceBankActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * Shared exit for types "0", "1" and "2" and for btnSubmit2; it finishes this screen so Back
     * does not come back to the result.
     */
    private fun goMyWallet() {
        startActivity(Intent(this, MyWalletActivity::class.java))
        finish()
    }

    /**
     * 根据结果显示界面
     */
    private fun showUI() {
        // Types outside "0" to "4" match no branch and leave the inflated layout unchanged.
        when (actionType) {
            "0" -> {
                //单纯开通页面
                binding.txvTips.visible()
                binding.btnSubmit.visible()
            }
            "1" -> {
                updateToolbarTitle(R.string.title_replace_bank)
                //回到我的电子钱包
                binding.txvContent.text = "更换绑定卡成功"
                binding.txvTips.visible()
                binding.btnSubmit.visible()
            }
            "4" -> {
                //去绑卡
                binding.txvContent.text = "绑卡不成功!"
                binding.txvContent.toDrawableTop(R.mipmap.ic_result_fail)
                binding.btnSubmit.text = "去绑卡"
                binding.btnSubmit.visible()
            }
            "2" -> {
                binding.txvContent.text = "受理中"
                binding.txvContent.toDrawableTop(R.mipmap.ic_result_ing)
                binding.llBtn.visible()
            }
            "3" -> {
                updateToolbarTitle("电子钱包")
                //回到我的电子钱包
                binding.txvContent.text = "充值受理成功"
                binding.btnSubmit2.text = "查看钱包"
                binding.reChangeTips.visible()
                binding.llBtn.visible()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_open_result

    /**
     * Default title; showUI replaces it for types "1" and "3".
     */
    override fun getToolbarTitleId(): Int = R.string.title_open_electronic_wallet

    override fun showTitleBottomLine() = false
}
