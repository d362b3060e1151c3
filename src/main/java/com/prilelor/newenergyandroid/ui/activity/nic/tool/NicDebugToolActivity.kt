/*
 * Runs a debug screen for a BLE-connected device that reads and flips a phase-electricity setting
 * and opens a CC settings screen. Startup extras fill the parse mode, pile status and CC break
 * fields. Clicks on the two function rows either start a view-model request or launch the CC
 * activity. Each BLE request shows a loading HUD, and the view-model LiveData observers dismiss it
 * and report the result. A successful phase query opens a confirmation dialog that sends the
 * opposite value back through the view model.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.os.Bundle
import android.view.View
import com.afollestad.inlineactivityresult.startActivityForResult
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicDebugToolBinding
import com.prilelor.newenergyandroid.model.NicParseSetRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NicDebugToolViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel

class NicDebugToolActivity : BaseThemeActivity<ActivityNicDebugToolBinding>(),
    View.OnClickListener {

    /**
     * Parse mode flag, toggled as 0 to 1 and anything else to 0, so an extra of 5 becomes 0 on the
     * first toggle.
     */
    private var currentParse = 1

    /**
     * Passed on unchanged to the CC screen; -1 when the extra is absent.
     */
    private var pileStatus: Int = -1
    /**
     * Updated from the CC screen's result so the next launch passes the latest value.
     */
    private var ccBreak: Int = 0

    @BindViewModel
    lateinit var debugToolViewModel: NicDebugToolViewModel

    private lateinit var myAppTheme: ParentTheme

    override fun initBefore() {
        super.initBefore()
        // Read in initBefore so the fields hold their extras by the time listeners and observers
        // use them.
        currentParse = intent.getIntExtra("BUNDLE_THREE_SINGLE_PARSE", 1)
        pileStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", -1)
        ccBreak = intent.getIntExtra("BUNDLE_CC_BREAK", 0)
    }

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws if the theme manager supplies an AppTheme that is not a ParentTheme.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initListener() {
        super.initListener()
        binding.llFuncPhaseElectricity.setOnClickListener(this)
        binding.llFuncCCSetting.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.llFuncPhaseElectricity -> {
                toPhaseElectricity()
                return
            }

            R.id.llFuncCCSetting -> {
                toFuncCCSetting()
                return
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        debugToolViewModel.debugQueryLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // first is the status (1 means success) and second is the current phase value handed
            // to the dialog.
            if (it.first == 1) {
                showPhaseElectricityDialog(it.second)
            } else {
                showToast("查询失败")
            }
        }
        debugToolViewModel.debugSetLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it == 1) {
                showToast(R.string.toast_ble_success)
            } else {
                showToast(R.string.toast_ble_fail)
            }
        }
        debugToolViewModel.parseLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                showToast(R.string.toast_ble_success)
                currentParse = if (currentParse == 0) 1 else 0
            } else {
                // When pileState is -1, a failed reply still counts as success: the flipped mode
                // is saved with the device id and current time, and the success toast shows.
                if (NicBleManager.pileState == -1) {
                    // Store the toggled parse setting locally
                    val newParse = if (currentParse == 0) 1 else 0
                    val newModel = NicParseSetRO(
                        newParse,
                        NicBleManager.deviceId,
                        1,
                        System.currentTimeMillis()
                    )
                    MMKVHelper.setNicParseSet(newModel)
                    currentParse = newParse
                    showToast(R.string.toast_ble_success)
                } else {
                    // A failure without a message shows no toast.
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    private fun showPhaseElectricityDialog(value: Int) {
        var message = "单相电切三相电"
        // Any value other than 0 keeps the first title.
        if (value == 0) {
            message = "三相电切单相电"
        }
        CommonBlackDialog(
            message, "是否确定进行操作？"
        ).apply { setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // Connection is checked again at confirm time because the link can drop while the
                // dialog is open.
                if (!NicBleManager.isConnected()) {
                    showToast(getString(R.string.dialog_message_to_connect_ble))
                } else {
                    // Sends the inverse of the queried value: 0 sends 1, while 1 or any other
                    // value sends 0.
                    val newValue = if (value == 0) 1 else 0
                    debugToolViewModel.setPhaseElectricity(newValue)
                    // The debugSetLiveData observer dismisses this HUD; the 15 and the time-out
                    // text go to the helper for when no reply arrives.
                    BleLoadingDialogHelper.showKProgressHUDDialog(
                        this@NicDebugToolActivity,"设置中",
                        15,
                        getString(R.string.toast_ble_time_out)
                    )
                }
            }

            override fun onDialogCancel() {}
        }) }.show(supportFragmentManager, "CommonBlackDialog")
    }

    private fun toPhaseElectricity() {

        // Returns before the HUD appears, so no spinner is left waiting for a reply that cannot
        // come.
        if(!NicBleManager.isConnected()) {
            showToast(getString(R.string.dialog_message_to_connect_ble))
            return
        }
        BleLoadingDialogHelper.showKProgressHUDDialog(this,"查询中",
            15,
            "查询超时")
        debugToolViewModel.queryPhaseElectricity()
    }

    private fun toFuncCCSetting() {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_PILE_STATUS", pileStatus)
        bundle.putInt("BUNDLE_CC_BREAK", ccBreak)
        // The result for request code 100 is handled by the inline callback below.
        startActivityForResult<NicDebugToolCCActivity>(
            extras = bundle,
            requestCode = 100
        ) { result, data ->
            if(result && data.hasExtra("BUNDLE_CC_BREAK")) {
                // Changed only when the CC screen returns OK with this extra. The 500 default is
                // used only if that extra is not an Int.
                ccBreak = data.getIntExtra("BUNDLE_CC_BREAK", 500)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_debug_tool
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_nic_debug_tool
    }

}
