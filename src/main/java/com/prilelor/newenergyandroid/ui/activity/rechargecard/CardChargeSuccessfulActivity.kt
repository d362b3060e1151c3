/*
 * Shows the outcome of a recharge card top-up. initData reads the amount, a gift-flow flag and a
 * card id from the launching Intent, shows a loading state and asks the view model for that card's
 * details. When the detail LiveData emits, the observer clears the loading state, keeps the item
 * and fills in the logo, name, carrier, number and balance. One button closes the screen, first
 * opening the card list when the gift flag is set. The other button asks for camera permission and
 * then opens the scanner.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.databinding.ActivityCardChargeSuccessfulBinding
import com.prilelor.newenergyandroid.model.CharingCardDetail
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.Utils
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.launch

/**
 * @desc 充值卡充值成功
 */
class CardChargeSuccessfulActivity : BaseActivity<ActivityCardChargeSuccessfulBinding>() {

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    private var currentItem: CharingCardDetail? = null
    private var fromGift = false
    /**
     * Assigned only in initData, yet read in onCreate right after super.onCreate, so it must
     * already be set by then or access throws.
     */
    private lateinit var amout: String

    /**
     * The loading and success states driven by showLoadSirLoading and showLoadSirSuccess are drawn
     * over this layout.
     */
    override fun initLoadSirView(): LinearLayout {
        return binding.llLayout1
    }

    override fun initData() {
        super.initData()
        val bundle: Intent = intent
        fromGift = bundle.getBooleanExtra("BUNDLE_FROM", false)
        // Missing extras fall back to "" instead of null, so the card id is always passed on as a
        // String.
        amout = bundle.getStringExtra("BUNDLE_CODE") ?: ""
        val carId: String = bundle.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        showLoadSirLoading()
        myRechargeCardViewModel.chargingCardDetail(carId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txvMoney.text = amout
    }

    override fun initListener() {
        super.initListener()
        binding.btnCard.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Disabling the button for 1500 ms ignores repeated taps while the first one
                    // is handled.
                    binding.btnCard.isClickable = false
                    if (fromGift) {
                        val intent = Intent(this@CardChargeSuccessfulActivity, MyRechargeCardActivity::class.java)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_SINGLE", true)
                        // currentItem is null until the detail arrives, so a fast tap passes a
                        // null card number.
                        intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.chargingCardNo)
                        startActivity(intent)
                    }
                    // finish runs whether or not the card list was opened, so both branches leave
                    // this screen.
                    finish()
                    binding.btnCard.postDelayed({
                        binding.btnCard.isClickable = true
                    }, 1500L)
                }
            }
        )
        binding.btnCharge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.btnCharge.isClickable = false
                this@CardChargeSuccessfulActivity.toSweepCode()
                binding.btnCharge.postDelayed({
                    binding.btnCharge.isClickable = true
                }, 1500L)
            }
        })
    }

    override fun dataObserver() {
        super.dataObserver()
        myRechargeCardViewModel.chargingCardDetailRspLiveData.observe(this) { data ->
            showLoadSirSuccess()
            currentItem = data
            // The placeholder shows while the logo loads. CircleCrop crops the image to a circle.
            Glide.with(this)
                .load(currentItem?.logo)
                .placeholder(R.mipmap.img_recharge_card_list_img_default)//占位图
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.imgType)

            binding.txvCardName.text = currentItem?.chargingCardName
            binding.txvCompany.text = currentItem?.carrierName
            binding.txvNumber.text = "NO." + currentItem?.chargingCardNo
            // The balance goes through Utils.formatMoney2Yuan only when it is non-null. The rest
            // of the sentence is fixed text.
            binding.txvAmountOfMoney.text =
                "已成功充值，总余额为" +
                        currentItem?.balance?.let { balance -> Utils.formatMoney2Yuan(this, balance) } +
                        "，充电时可使用充电卡支付抵扣"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_charge_successful
    }

    override fun getToolbarTitleId(): Int {
        return R.string.toast_charge_success
    }

    /**
     * explainReasonBeforeRequest makes PermissionX show the reason dialog before the system
     * prompt. The scanner opens only if camera permission is granted.
     */
    fun toSweepCode() {
        //扫码
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_scan)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //统计
                    MobclickAgentUtil.createPoints(this@CardChargeSuccessfulActivity, lifecycleScope, "scan_to_code")
                    // The grant or denial is written to XLogUtils in a coroutine tied to this
                    // activity's lifecycle.
                    lifecycleScope.launch { XLogUtils.insertItem("PERMISSION", "Manifest.permission." + "CAMERA".uppercase() + "允许") }
                    startActivity(Intent(this, ChargeScanActivity::class.java))
                } else {
                    lifecycleScope.launch { XLogUtils.insertItem("PERMISSION", "Manifest.permission." + "CAMERA".uppercase() + "拒绝") }
                    // On denial the user only gets a toast, and the scanner is not opened.
                    showToast("需要相机权限")
                }
            }
    }

}
