/*
 * Shows the user's refundable, balance and frozen amounts with a list of chargeable orders, and
 * lets them request a batch refund after confirming in a dialog. The first resume fetches pay
 * methods, and that observer then requests refund info, so order logos can be matched by payType.
 * Later resumes and pull-to-refresh fetch only refund info. payMethodsInfoList is the only state
 * kept between these calls. A successful refund opens the success screen with the result passed as
 * JSON.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowRequestRefundBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PayMethodsInfo
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.MeowCanRefundAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRefundViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateIDCardActivity
import com.zhan.mvvm.annotation.BindViewModel

class MeowRequestRefundActivity : BaseActivity<ActivityMeowRequestRefundBinding>() {
    @BindViewModel
    lateinit var meowRefundViewModel: MeowRefundViewModel
    /**
     * Starts empty, so the first onResume fetches pay methods. It is replaced only by a successful
     * response, whose data may be null; any null or empty value makes the next resume fetch pay
     * methods again.
     */
    private var payMethodsInfoList: List<PayMethodsInfo>? = emptyList()
    private lateinit var meowCanRefundAdapter: MeowCanRefundAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rcList.layoutManager = LinearLayoutManager(this)
        meowCanRefundAdapter = MeowCanRefundAdapter().apply { binding.rcList.adapter = this }
    }

    override fun onResume() {
        super.onResume()
        binding.swipeRefreshLayout.isRefreshing = true
        // With an empty list the chain is cashierAllPayMethods, then its observer, then
        // meowBeanRefundInfo. With a filled list the pay-method call is skipped and refund info is
        // requested directly.
        if (!payMethodsInfoList.isNullOrEmpty()) meowRefundViewModel.meowBeanRefundInfo() else meowRefundViewModel.cashierAllPayMethods()
    }

    override fun dataObserver() {
        super.dataObserver()

        meowRefundViewModel.payMethodsInfoLiveData.observe(this) {
            // Refund info is requested even when pay methods fail, so the amounts still load;
            // orders then just get no logo.
            if (it.isSuccess) payMethodsInfoList = it.data
            meowRefundViewModel.meowBeanRefundInfo()
        }

        meowRefundViewModel.infoLiveData.observe(this) {
            if (it.isSuccess && it.data != null) {
                // showBtn must see refundableAmount so the submit and custom-refund buttons match
                // the amount shown.
                it.data?.run { showBtn(refundableAmount) }
                binding.txvMBlance.text = Utils.formatMoney5(it.data?.refundableAmount)
                binding.txvMeowRechargeBalance.text = Utils.formatMoney5(it.data?.balanceAmount)
                binding.txvMeowRefundUn.text = Utils.formatMoney5(it.data?.frozenAmount)

                if (it.data?.meowChargeOrders.isNullOrEmpty()) {
                    binding.rlLayout.gone()
                } else {
                    binding.rlLayout.visible()
                    val meowChargeOrders = it.data?.meowChargeOrders?.toMutableList()
                    // Each order takes the fileUrl of the first pay method with the same payType,
                    // or an empty string if that URL is null. Orders with no matching pay method
                    // keep their payLogo unchanged.
                    meowChargeOrders?.forEach { order ->
                        payMethodsInfoList?.find { info ->
                            info.payType == order.payType
                        }?.let { info ->
                            order.payLogo = info.fileUrl ?: ""
                        }
                    }
                    meowCanRefundAdapter.setNewInstance(meowChargeOrders)
                }
            } else {
                // A failed call or null data resets all three amounts to 0.00 and disables submit
                // through showBtn.
                showBtn(0.00)
                binding.txvMBlance.text = "0.00"
                binding.txvMeowRechargeBalance.text = "0.00"
                binding.txvMeowRefundUn.text = "0.00"
            }
            // The spinner set by onResume or pull-to-refresh is cleared on both success and
            // failure.
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
        }

        meowRefundViewModel.userRefundLiveData.observe(this) {
            // Hides the progress HUD shown when the refund dialog was confirmed in check. A failed
            // refund only hides it and stays on this screen.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val intent = Intent(this, MeowRefundSuccessActivity::class.java)
                // The success screen reads the refund result from the "BUNDLE_FROM" extra as a
                // Gson JSON string.
                intent.putExtra(
                    "BUNDLE_FROM",
                    Gson().toJson(it.data)
                )
                startActivity(intent)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // Pull-to-refresh reloads only refund info and reuses the pay methods already held for
        // logos.
        binding.swipeRefreshLayout.setOnRefreshListener{
            binding.swipeRefreshLayout.isRefreshing = true
            meowRefundViewModel.meowBeanRefundInfo()
        }

        binding.txvMenuScreen.setOnClickListener {
            // The view is unclickable for 1500 ms so a double tap cannot start the records screen
            // twice. The other buttons below use the same guard.
            binding.txvMenuScreen.isClickable = false
            startActivity(Intent(this@MeowRequestRefundActivity, MeowRefundRecordActivity::class.java))
            binding.txvMenuScreen.postDelayed({ binding.txvMenuScreen.isClickable = true }, 1500)
        }

        binding.btnDialogInfo.setOnClickListener {
            binding.btnDialogInfo.isClickable = false
            // The dialog text is rendered as HTML and has a single acknowledge button with no
            // listener.
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.label_refund_can),
                SpannableString(getString(R.string.dialog_message_can_refund_meow)),
                positive = getString(R.string.i_know),
                isHtml = true
            )
            binding.btnDialogInfo.postDelayed({ binding.btnDialogInfo.isClickable = true }, 1500)
        }

        binding.btnRefundCustom.setOnClickListener {
            binding.btnRefundCustom.isClickable = false
            startActivity(Intent(this@MeowRequestRefundActivity, MeowCustomizeRefundActivity::class.java))
            binding.btnRefundCustom.postDelayed({ binding.btnRefundCustom.isClickable = true }, 1500)
        }

        binding.btnSubmit.setOnClickListener {
            binding.btnSubmit.isClickable = false
            // check only opens a confirmation dialog; the refund starts only if the user confirms.
            check()
            binding.btnSubmit.postDelayed({ binding.btnSubmit.isClickable = true }, 1500)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_meow_request_refund

    override fun getToolbarTitleId(): Int = R.string.title_refund

    /**
     * Builds the confirmation body from the refundable amount in the latest infoLiveData value, so
     * it shows whatever the last load returned. Confirming shows the HUD and calls
     * userRefundBatch, whose result arrives through userRefundLiveData in dataObserver.
     */
    fun check() {
        val layout = layoutInflater.inflate(R.layout.block_refund_text, null)
        layout.findViewById<TextView>(R.id.txvCanRefundAmount).text = getString(R.string.label_refund_money_text, Utils.formatMoney5(meowRefundViewModel.infoLiveData.value?.data?.refundableAmount))

        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_refund),
            negative = getString(R.string.cancle),
            positive = getString(R.string.ok),
            customViev = layout,
            listener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")
                    meowRefundViewModel.userRefundBatch()
                }
            })
    }

    /**
     * The positive button opens the ID card screen for this activity; cancel just closes the
     * dialog.
     */
    private fun showIdAuthDialog() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_id_auth)),
            getString(R.string.dialog_button_id_auth),
            getString(R.string.cancle),
            isHtml = true,
            listener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    navigateIDCardActivity(this@MeowRequestRefundActivity)
                }
            })
    }

    /**
     * The positive button opens the web page for WebType.BANK_CARD_ADD in a new task, with an
     * empty title.
     */
    private fun showBankDialog() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_bank)),
            getString(R.string.dialog_button_bank),
            getString(R.string.cancle),
            isHtml = true,
            listener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    navigateCommonWebActivity(this@MeowRequestRefundActivity, "", Environments.getWebUrl(WebType.BANK_CARD_ADD), newTask = true)
                }
            })
    }

    /**
     * Only a strictly positive amount enables submit, shows the custom refund button and applies
     * the gradient. For example, 12.5 enables them, while 0.0 or a negative value hides custom
     * refund and greys submit out.
     */
    private fun showBtn(electronicCanWithdrawalAmount: Double) {
        if (electronicCanWithdrawalAmount > 0.00) {
            binding.btnRefundCustom.visible()
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btnStartColor),
                ContextCompat.getColor(this, R.color.btnMiddleColor),
                ContextCompat.getColor(this, R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        } else {
            binding.btnRefundCustom.gone()
            binding.btnSubmit.isEnabled = false
            // All three gradient stops use the same color, so the disabled button shows a flat
            // fill.
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
        }
    }
}
