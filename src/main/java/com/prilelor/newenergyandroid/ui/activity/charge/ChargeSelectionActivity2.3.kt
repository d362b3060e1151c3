package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.clickWithTrigger
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.parking.ParkSpacePriceActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.MemberDiscountDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    /**
     * Must be assigned before an EVENT_OPEN_RESULT event arrives, since that observer reads it,
     * gunCode and customScene; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pileCode: String
    lateinit var gunCode: String
    lateinit var customScene: String
    var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    private var currentCoupon: CouponItem? = null


    private var needRefresh: Boolean = false

    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel
    /**
     * Stays null until the first EVENT_COUPONS_LOCK event delivers a count.
     */
    private var couponNum: Int? = null

    override fun initListener() {
        super.initListener()

        binding.rlCharge.setOnSingleClickListener {
        }

        binding.rlDischarge.setOnSingleClickListener {
        }

        binding.rlStationVip.setOnClickListener {
            if (UserManager.isLogin()) {
                // Set before the member web page opens; this listener never clears it.
                needRefresh = true
                // The URL template gets two arguments in order: station id, then station name.
                navigateCommonWebActivity(
                    this, "", String.format(
                        Environments.getWebUrl(WebType.STATION_MEMBER),
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationId,
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationName
                    ), true
                )
            } else {
                // When logged out, login starts instead, and needRefresh is left as it was.
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.txvSOCSelect.setOnSingleClickListener {
        }

        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 80 shows "80%". The label is repositioned only after its
                // text changes.
                binding.textViewProgress.text = "$progress%"
                updateTextViewPosition()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.txvPrepaidPayment.setOnSingleClickListener {
        }
        binding.txvPayLater.setOnSingleClickListener {
        }

        binding.rlPrepaid.setOnSingleClickListener {
        }

        binding.llPriceDetail.setOnSingleClickListener {
        }

        binding.llDischargePriceDetail.setOnSingleClickListener {
        }

        binding.btnChoiceXin.setOnSingleClickListener {
        }

        binding.titleXin.setOnSingleClickListener {
        }

        binding.btnTestInfo.setOnSingleClickListener {
        }

        binding.rlDeviceType.setOnSingleClickListener {
        }

        binding.rlCoupons.setOnSingleClickListener {
        }

        binding.btnChargeTime.setOnSingleClickListener {
        }

        binding.btnDischargeCar.setOnSingleClickListener {
        }

        binding.btnChargeCar.setOnSingleClickListener {
        }

        binding.rlTestCar.setOnSingleClickListener {
        }

        binding.btnToCharge.setOnSingleClickListener {
        }

        binding.btnDischarge.setOnSingleClickListener {
        }

        binding.btnChargeTest.setOnSingleClickListener {
        }

        binding.btnTestCompany.setOnSingleClickListener {
        }

        binding.btnCompanyTestItem.setOnSingleClickListener {
        }

        binding.txvAutoSettlement.clickWithTrigger {
            chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                // Nothing opens until selection data has loaded.
                showAutoSettlementDialog("info", it.mdDeductionQuantity, it.mdDeductionAmount)
            }
        }

        binding.switchAutoSettlement2.clickWithTrigger {
            // The click only picks the dialog mode from the other switch's state: "close" when it
            // is checked, "open" otherwise. It never toggles either switch.
            if (binding.switchAutoSettlement.isChecked) {
                chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                    showAutoSettlementDialog("close", it.mdDeductionQuantity, it.mdDeductionAmount)
                }
            } else {
                chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                    showAutoSettlementDialog("open", it.mdDeductionQuantity, it.mdDeductionAmount)
                }
            }
        }

        binding.switchTest.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {

            }
        }
        binding.btnCoupons.setOnSingleClickListener {
        }

        // Reloads the selection using the stored pile, gun and scene. A chosen test plan is sent
        // as a plain true/false flag.
        LiveEventBus.get("EVENT_OPEN_RESULT", String::class.java).observe(this) {
            chargeSelectionViewModel.chargeSelectData(
                pileCode,
                gunCode,
                choiceTest != null,
                customScene
            )
        }

        // A lock event drops the chosen coupon and keeps only the count, so showUseAccount runs
        // with no coupon selected.
        LiveEventBus.get("EVENT_COUPONS_LOCK", Int::class.java).observe(this) {
            currentCoupon = null
            couponNum = it
            showUseAccount()
        }

        // Shows the member discount of the price period that covers the current time
        binding.llPriceContent.setOnClickListener {
            val data = chargeSelectionViewModel.chargeSelectLiveData.value ?: return@setOnClickListener
            // If periods overlap, the first one in list order wins. If no period covers the
            // current time, no dialog is shown.
            val detail = data.pricingDTOS.firstOrNull { pricing ->
                Timestamp.inTimeSlot(
                    Timestamp.currentTime(),
                    pricing.beginTime,
                    pricing.endTime
                )
            } ?: return@setOnClickListener
            val dialog = MemberDiscountDialog(
                data.memberLevel,
                detail,
                data.stationDetailCouponInfoDTO
            )
            dialog.show(supportFragmentManager, "MemberDiscountDialog")
        }

        binding.rlParkOccupy.setOnClickListener {
            val data = chargeSelectionViewModel.chargeSelectLiveData.value ?: return@setOnClickListener
            // Without loaded data or an occupancy price, the click does nothing.
            val stationOccupyPrice = data.stationOccupyPrice ?: return@setOnClickListener
            val intent = Intent(this, ParkSpacePriceActivity::class.java).apply {
                // The price is passed as a JSON string, so the receiving screen must parse it back
                // into the same type.
                putExtra(
                    "BUNDLE_PARK_SPACE",
                    Gson().toJson(stationOccupyPrice)
                )
            }
            startActivity(intent)
        }

        binding.laterAuthorizationAmount.setOnSingleClickListener {
        }
        binding.switchDoubleGun.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
            }
        }

        binding.selectGun.setOnSingleClickListener {

        }
    }

}
