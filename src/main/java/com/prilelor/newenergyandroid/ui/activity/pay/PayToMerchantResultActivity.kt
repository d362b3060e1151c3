/*
 * Shows the outcome of a merchant payment, based on three intent extras. A result type of "0" asks
 * the view model for the order detail, and the screen is filled when detailInfoLiveData emits. Any
 * other value shows a failure layout at once, with either a fixed cancelled reason or the raw
 * result type as the reason. The loading state starts in onCreate and ends either on that emission
 * or 300 ms after a failure layout is drawn. The copy button works only after a detail with an
 * order code has arrived.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.os.Bundle
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPayToMerchantResultBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRechargeResultViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayToMerchantResultActivity : BaseActivity<ActivityPayToMerchantResultBinding>(){
    /**
     * Set in initBefore, which must run before initView or reading these lateinit fields throws; a
     * missing extra becomes an empty string.
     */
    private lateinit var payOrderCode: String
    private lateinit var actionType: String
    private lateinit var resultType: String
    override fun getLayoutId() = R.layout.activity_pay_to_merchant_result

    override fun getToolbarTitleId() = R.string.title_pay_details

    @BindViewModel
    lateinit var meowRechargeResultViewModel: MeowRechargeResultViewModel

    override fun initLoadSirView(): LinearLayout = binding.llLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadSirLoading()
    }

    override fun initBefore() {
        super.initBefore()
        payOrderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        actionType = intent.getStringExtra("BUNDLE_ACTION_TYPE") ?: ""
        resultType = intent.getStringExtra("BUNDLE_RESULT_TYPE") ?: ""
    }

    override fun initView() {
        super.initView()
        // "0" loads the order detail, "1" means cancelled, anything else is shown as the failure reason
        if (resultType == "0") {
            // Only requests the detail; the observer in dataObserver fills the screen later and
            // also ends the loading state.
            meowRechargeResultViewModel.appPaymentOrderDetail(payOrderCode, actionType)
        } else if (resultType == "1") {
            binding.txvValue.gone()
            binding.rlSuccess.gone()
            binding.txvResult.text = getString(R.string.toast_pay_fail)
            binding.txvDesc.text =
                getString(R.string.label_pay_fail_reason, getString(R.string.label_pay_fail_cancel))
            Glide.with(this@PayToMerchantResultActivity).load(R.mipmap.icon_result_fail)
                .into(binding.imvResult)
            lifecycleScope.launch(Dispatchers.Main) {
                // Keeps the loading state for 300 ms before the failure layout shows.
                delay(300)
                showLoadSirSuccess()
            }
        } else {
            binding.txvValue.gone()
            binding.rlSuccess.gone()
            binding.txvResult.text = getString(R.string.toast_pay_fail)
            // The result type itself is used as the reason text, so an empty type from a missing
            // extra also ends up here.
            binding.txvDesc.text =
                getString(R.string.label_pay_fail_reason, resultType)
            Glide.with(this@PayToMerchantResultActivity).load(R.mipmap.icon_result_fail)
                .into(binding.imvResult)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                showLoadSirSuccess()
            }
        }
        binding.btnCopy.setOnClickListener {
            // Disabled for 1.5 s to ignore repeat taps; the failure branches never request a
            // detail, so in those cases nothing is copied.
            it.isClickable = false
            val info = meowRechargeResultViewModel.detailInfoLiveData.value
            info?.mainOrderCode?.let { mainOrderCode ->
                Utils.copyText(this, mainOrderCode)
                showToast("订单编号复制成功")
            }
            it.postDelayed({ it.isClickable = true }, 1500)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        meowRechargeResultViewModel.detailInfoLiveData.observe(this) {
            // Loading ends on every emission, even a null one, and a null value leaves the fields
            // unset.
            showLoadSirSuccess()
            it?.let { it1 ->
                binding.txvValue.text = Utils.formatMoney5(it1.payAmount)
                binding.txvOrderAmount.text = Utils.formatMoney5(it1.orderAmount)
                binding.txvOrderNo.text = it1.mainOrderCode
                binding.txvPayMeow.text = Utils.formatMoney5(it1.payAmount)
                binding.txvPayMethod.text = it1.methodName
                binding.txvStoreName.text = it1.storeName
            }
        }
    }

    override fun showTitleBottomLine() = false
}
