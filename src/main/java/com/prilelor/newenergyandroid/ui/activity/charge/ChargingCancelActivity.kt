/*
 * Shows the screen after a charge or discharge failed to start, picking its title and message from
 * intent extras read in initData. Two buttons lead onward: one asks for camera permission and
 * opens the scan screen, the other reopens the selection screen with the saved pile and gun codes.
 * Both pass the discharge flag along and then close this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargingCancelBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.permissionx.guolindev.PermissionX

/**
 * 启动充电/放电失败页面。
 * 可重新扫码，或用上次保存的桩号/枪号重新进入充电选择页面。
 */
class ChargingCancelActivity : BaseActivity<ActivityChargingCancelBinding>() {

    /**
     * A value of 1 hides the message line on the charging path; missing extras default to 0.
     */
    private var paymentType = 0
    private var orderCode: String = ""
    private var isPayFail = false
    private var isDischarge = false
    /**
     * Only forwarded to the selection screen; an empty string when the extra is absent.
     */
    private lateinit var customScene: String

    override fun initData() {
        super.initData()
        customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""
        paymentType = intent.getIntExtra("BUNDLE_ORDER_PAY_TYPE", 0)
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        isPayFail = intent.getBooleanExtra("BUNDLE_ORDER_PAY_FAIL", false)
        // True selects the discharge texts and is passed unchanged to whichever screen opens next.
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
    }

    override fun getLayoutId() = R.layout.activity_charging_cancel

    override fun getToolbarTitleId() = R.string.title_charging_cancel

    override fun showTitleBottomLine() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDischarge) {
            binding.txvFailTitle.text = getString(R.string.label_start_discharge_fail)
            // On the discharge path the message stays hidden and the payment extras are not
            // consulted.
            binding.txvContent.visibility = View.INVISIBLE
            updateToolbarTitle(getString(R.string.title_discharging_cancel))
        } else {
            binding.txvFailTitle.text = getString(R.string.label_start_charge_fail)
            // Only visibility changes here; the text below is still set even when hidden.
            if (paymentType == 1) {
                binding.txvContent.visibility = View.INVISIBLE
            }
            // A failed payment shows the refunded wording; otherwise the frozen-amount-released
            // wording.
            if (isPayFail) {
                binding.txvContent.text = getString(R.string.label_amount_has_refunded)
            } else {
                binding.txvContent.text = getString(R.string.label_account_blocked_unfrozen)
            }
        }

    }

    override fun initListener() {
        super.initListener()

        // 点击后禁用按钮 1.5 秒，防止重复点击
        val btnScan = binding.btnScan
        btnScan.setOnClickListener {
            // Taps are ignored until the posted runnable restores clickability 1500 ms later.
            btnScan.isClickable = false
            toSweepCode()
            btnScan.postDelayed({ btnScan.isClickable = true }, 1500L)
        }
        val btnReboot = binding.btnReboot
        btnReboot.setOnClickListener {
            btnReboot.isClickable = false
            toChargeSelection()
            btnReboot.postDelayed({ btnReboot.isClickable = true }, 1500L)
        }
    }

    /**
     * 申请相机权限，获得后跳转扫码页面
     */
    private fun toSweepCode() {
        // The rationale dialog with the denied permissions appears before the system prompt.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_scan),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle),
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val intent = Intent(this, ChargeScanActivity::class.java)
                        .apply {
                            putExtra("BUNDLE_ORDER_TYPE", isDischarge)
                        }
                    startActivity(intent)
                    // Finishing means Back from the next screen skips this failure page.
                    finish()
                } else {
                    // On denial the page stays open, so the user can tap again.
                    showToast("需要相机权限")
                }
            }
    }

    private fun toChargeSelection() {
        val pileGun = MMKVHelper.getPileGun()
        // With nothing saved, the tap does nothing, and the button comes back after the delay.
        if (pileGun.isNullOrEmpty()) {
            return
        }
        // The saved value holds pile and gun codes separated by one space, e.g. "P01 2" gives pile
        // "P01" and gun "2".
        val list = pileGun.split(" ")
        val intent = Intent(this, ChargeSelectionActivity2::class.java)
            .apply {
                putExtra("BUNDLE_ORDER_TYPE", isDischarge)
                putExtra("BUNDLE_PILE_CODE", list[0])
                putExtra("BUNDLE_GUN_CODE", list[1])
                putExtra("BUNDLE_CUSTOM_SCENE", customScene)
            }
        startActivity(intent)
        finish()
    }
}
