/*
 * Offers two diagnostic entry points for the connected NIC device: a self-check screen and a fault
 * query. Self-check opens DeviceSelfCheckingActivity directly with the pile code and device id
 * from NicBleManager. Fault query first checks the device version and connection, then shows a
 * loading dialog and asks NicDoctorViewModel to query. The result arrives through
 * faultListLiveData, whose observer closes the dialog and opens NicFaultQueryActivity with the
 * list.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicDoctorBinding
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.NicDoctorViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class NicDoctorActivity : BaseThemeActivity<ActivityNicDoctorBinding>() {

    @BindViewModel
    lateinit var nicDoctorViewModel: NicDoctorViewModel
    private lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme
        commonSync(this.myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.instance.currentTheme

    override fun getLayoutId(): Int = R.layout.activity_nic_doctor

    override fun getToolbarTitleId(): Int = R.string.title_nic_doctor

    override fun initListener() {
        super.initListener()
        // Tapping disables the view and re-enables it 1500 ms later through postDelayed, so a
        // quick double tap cannot open two screens.
        binding.txvSelfChecking.let {
            it.setOnClickListener {
                // 快速点击限制
                it.isClickable = false
                val intent = Intent(this@NicDoctorActivity, DeviceSelfCheckingActivity::class.java).apply {
                    putExtra("BUNDLE_SN_CODE", NicBleManager.pileCode)
                    putExtra("BUNDLE_DEVICE_ID", NicBleManager.deviceId)
                }
                startActivity(intent)
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.isClickable = true
                    }
                }, 1500)
            }
        }
        binding.txvFaultQuery.let {
            it.setOnClickListener {
                // 快速点击限制
                it.isClickable = false
                toFaultQuery()
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.isClickable = true
                    }
                }, 1500)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // This fires for each emitted fault list. The extras keys must match those
        // NicFaultQueryActivity reads in initBefore, so renaming a key on one side breaks the
        // other.
        nicDoctorViewModel.faultListLiveData.observe(this, {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            startActivity(Intent(this, NicFaultQueryActivity::class.java).apply {
                putExtra("BUNDLE_FAULT_LIST", it)
                putExtra("BUNDLE_DEVICE_ID", NicBleManager.deviceId)
            })
        })
    }

    private fun toFaultQuery() {
        // A null or empty version skips the version gate entirely and falls through to the
        // connection check.
        val softVersion = NicBleManager.bleBasicParam.currentHardVersion
        if (!softVersion.isNullOrEmpty()) {
            // The fixed threshold is compared with the version after every 'V' is stripped, e.g.
            // "V01.05.00" becomes "01.05.00". A positive result shows the low-version dialog and
            // returns before any query is sent.
            if (Utils.versionCompare(
                    "02.00.00",
                    softVersion.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(message = getString(R.string.toast_low_version))
                return
            }
        }
        if (!NicBleManager.isConnected()) {
            showToast(getString(R.string.dialog_message_to_connect_ble))
            return
        }
        // The dialog is shown before queryFault so that the observer's dismiss call has a dialog
        // to close when the fault list arrives.
        BleLoadingDialogHelper.showKProgressHUDDialog(this, "查询中", 10, "查询超时")
        nicDoctorViewModel.queryFault()
    }
}
