package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel

    private lateinit var gunCode: String
    private lateinit var pileCode: String
    private lateinit var customScene: String
    lateinit var testSheetDialog: BottomSheetDialog
    var dialog: AutoSettlementDialog? = null

    var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    var choiceTestCompanyItem: ItemDTO? = null
    var choiceCar: MyCar? = null
    private var amount = 0.0
    lateinit var testPkgAdapter: TestPkgAdapter
    private var currentCoupon: CouponItem? = null  // 检车优惠券
    var mainOrderCode = ""
    var amountShow = "0"

    private var timeSelected = 0

    var xinChoice = false

    private fun goTest(needRefresh: Boolean = true) {
        choiceTest = testPkgAdapter.choiceTest
        val model = chargeSelectionViewModel.chargeSelectLiveData.value
        if (!model?.gunSupportTypeList.isNullOrEmpty() && choiceTest?.deviceTestMode == 3) {
            binding.rlDeviceType.visible()
        } else {
            binding.rlDeviceType.gone()
        }
        if (choiceTest?.deviceTestPrice != null && (choiceTest?.deviceTestPrice ?: 0.0) > 0.0) {
            binding.btnCoupons.visible()
            if (needRefresh) {
                chargeSelectionViewModel.chooseCoupon(choiceTest?.deviceTestPrice ?: 0.0,
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationId ?: "")
            }
        } else {
            currentCoupon = null
            binding.btnCoupons.gone()
        }

        if (choiceTest != null && choiceCar == null)
            checkCar()

        updateNeedPrice()
        if (needRefresh) {
            chargeSelectionViewModel.chargeSelectData(
                    pileCode,
                    gunCode,
                    choiceTest != null,
                    customScene
            )
        }

        if (::testSheetDialog.isInitialized) {
            testSheetDialog.dismiss()
        }

    }


    fun updateNeedPrice() {
        val model = chargeSelectionViewModel.chargeSelectLiveData.value
        binding.btnToCharge.alpha = 1F
        if (binding.rlPrepaid.visibility != View.GONE) {
            if (model?.pricePlanType == 2) {
                amountShow = (BigDecimal(timeSelected.toString()))
                        .multiply(BigDecimal.valueOf(model.chargePrice)).toString()
            }


            var bigDecimalNeedPrice = BigDecimal(0)
            if (choiceTest != null) {
                binding.txvChargeTestPrice.text = getString(R.string.label_money_format_2,
                        choiceTest?.deviceTestPrice)
                binding.txvTestOriginalPrice.run {
                    if (choiceTest?.testOriginalPrice != null && (choiceTest?.testOriginalPrice ?: 0.0) > (choiceTest?.deviceTestPrice
                                    ?: 0.0)) {
                        text = getString(R.string.label_test_original_price_un,
                                        Utils.replaceDoubleZero(choiceTest?.testOriginalPrice))
                        visible()
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        paint.isAntiAlias = true
                    } else {
                        text = ""
                        gone()
                    }
                }

                if (choiceTestCompanyItem != null)
                    bigDecimalNeedPrice = BigDecimal(0)
                else bigDecimalNeedPrice = if (currentCoupon != null) {
                    choiceTest?.deviceTestPrice?.let { price ->
                        BigDecimal(price.toString())
                                .subtract(
                                        currentCoupon?.useAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
                                )
                    } ?: BigDecimal(0)
                } else {
                    choiceTest?.deviceTestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
                }

                binding.txvChargeTestPay.text = Utils.newBigPrice(
                        Utils.formatMoney2(CustomApplication.inst, bigDecimalNeedPrice.toDouble()),
                        1)
                if ((choiceTest?.deviceTestPrice ?: 0.0) == 0.0) {
                    binding.btnCompanyTestItem.gone()
                }

                if (customScene.isEmpty() || customScene != "1003") {
                    bigDecimalNeedPrice += BigDecimal(amountShow)
                }

                binding.llChargeTest.visible()
            } else {
                binding.txvChargeTestPay.text = Utils.newBigPrice(Utils.formatMoney2(CustomApplication.inst, 0.0), 1)
                bigDecimalNeedPrice = BigDecimal(amountShow)
                binding.txvChargeTestPrice.text = ""
                if (customScene.isEmpty())
                    binding.llChargeTest.gone()
            }
            val amountString = getString(R.string.label_money_format
                    , BigDecimal(bigDecimalNeedPrice.toString())
                    .setScale(2, RoundingMode.UP).toDouble())
            binding.txvNeedPrice.text = amountString
            amount = amountString.toDouble()
            binding.txvPrepaidPrice.text = if (amountShow.toDouble() > 0) {
                Utils.newBigPrice(Utils.formatMoney2(CustomApplication.inst, amountShow.toDouble()), 1)
            } else {
                ""
            }
        } else {
            if (model?.isWxReputationUnpaid == 1) {
                binding.btnToCharge.alpha = 0.6F
            }
        }

        binding.txvTestPlan.text = choiceTest?.planName ?: ""
        if (model != null) {
            if (xinChoice)
                binding.txvInsurancePrice.text = "(含放心充" + getString(R.string.label_money_format
                        , model.insurancePriceDTO?.insurancePrice) + "元)"
                        .also { binding.txvInsurancePrice.visible() }
            else binding.txvInsurancePrice.gone()
        }
        if (model?.testPlanList.isNullOrEmpty()) {
            binding.txvTestLab.gone()
        } else {
            if (choiceTest == null)
                binding.txvTestLab.visible()
            else binding.txvTestLab.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UnifyPayPlugin.getInstance(this).clean()
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            getMyIntent(intent)
        }
        super.onNewIntent(intent)
    }

    private fun getMyIntent(intent: Intent?) {
        if (intent != null) {
            try {
                val uri = intent.data
                val errCode = uri?.getQueryParameter("errCode")
                val errStr = uri?.getQueryParameter("errStr")
                if ("00000" == errCode) {
                    goCharging(mainOrderCode)
                } else {
                    showToast(errStr.toString())
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        } else showToast("空")
    }

    private fun showAutoSettlementDialog(item: String, mdDeductionQuantity: Int, mdDeductionAmount: Int) {
        dialog = AutoSettlementDialog(item, mdDeductionQuantity, mdDeductionAmount)
        dialog?.setOnDialogListener(object : AutoSettlementDialog.OnDialogListener {
            override fun onConfirm() {
                dialog?.dismiss()
            }
        })
        dialog?.show(supportFragmentManager, "AutoSettlementDialog")
    }
}
