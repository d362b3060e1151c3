/*
 * Screen for viewing and changing a CC break time in milliseconds for a device reached over BLE.
 * The starting value comes from intent extras. If the device is connected, a query through the
 * view model then replaces it, and the queried value is remembered as the baseline. Saving
 * validates the input and checks the hardware version, then writes either over BLE with setCC or
 * to the server with ccTimeSetting. A BLE success is then synced to the server, or stored in MMKV
 * when offline. Each success ends in a dialog whose OK returns the value with RESULT_OK.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicDebugToolCcBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.NicCCBreakTimeSetRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NicDebugToolViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

/**
 * CC设置界面
 */
class NicDebugToolCCActivity : BaseThemeActivity<ActivityNicDebugToolCcBinding>(), View.OnClickListener {
    @BindViewModel
    lateinit var debugToolViewModel: NicDebugToolViewModel
    /**
     * Seeded from the BUNDLE_CC_BREAK extra with a default of 0, and shown in the edit field by
     * initView.
     */
    private var ccBreak = 0 //0-20000  毫秒

    private var pileStatus = 0

    private lateinit var myAppTheme: ParentTheme
    override fun syncTheme(appTheme: AppTheme) {
        val parentTheme = appTheme as ParentTheme
        myAppTheme = parentTheme
        commonSync(parentTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().getCurrentTheme()
    }


    override fun initBefore() {
        super.initBefore()
        ccBreak = intent.getIntExtra("BUNDLE_CC_BREAK", 0)
        // Falls back to -1 when the caller passes no pile status extra.
        pileStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", -1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_debug_tool_cc
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_nic_cc

    }

    override fun initView() {
        super.initView()
        // Shows the value passed in by the caller until a query result overwrites it.
        binding.edtCCTime.text = ccBreak.toString().toEditable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.rlRoot)
        //打开界面时先查询当前值
        if (NicBleManager.isConnected()) {
            BleLoadingDialogHelper.showKProgressHUDDialog(this, "查询中", timeOutTip = "查询超时")
            debugToolViewModel.queryCC()

        }
        // The save button starts disabled, so the user has to edit the value before saving.
        updateSaveState(false)
    }

    override fun initListener() {
        super.initListener()
        binding.txvSaveValue.setOnClickListener(this)


        binding.edtCCTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // For example, if the query returned 500, typing "500" keeps save disabled and "5000"
            // enables it; while oldText is null, any non-empty text enables it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val curText = s.toString()
                if (curText.isEmpty() || curText.equals(oldText)) {
                    updateSaveState(false)
                } else {
                    updateSaveState(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Holds the value from the last successful query and is compared against the text in
     * onTextChanged.
     */
    private var oldText: String? = null
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.txvSaveValue -> doSaveCCValue()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        debugToolViewModel.debugQueryLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // A first value of 1 means the query succeeded and second carries the value; any other
            // code is appended to the failure message.
            if (it.first == 1) {
                oldText = it.second.toString()
                binding.edtCCTime.text = it.second.toString().toEditable()
            } else {
                showIKnowDialog(
                    content = "查询失败" + it.first.toString(),
                    btnText = getString(R.string.know)
                )
            }

        }

        debugToolViewModel.debugSetLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // Only a status of 1 counts as success; any other status is shown after the failure
            // text.
            if (it != 1) {
                showIKnowDialog(
                    content = getString(R.string.toast_setting_fail) + it.toString(),
                    btnText = getString(R.string.know)
                )
            } else {
                //设置成功再保存网络了
                val curInput = binding.edtCCTime.text.toString().toInt()

                // After the BLE write succeeds, the value is reported to the server with flag 1
                // when the network is available. Otherwise a record with the device id and the
                // current time is kept in MMKV.
                if (NetworkUtils.isAvailable()) {
                    debugToolViewModel.ccTimeSetting(curInput, NicBleManager.getDeviceId(), 1)
                } else {
                    val record =
                        NicCCBreakTimeSetRO(
                            curInput,
                            NicBleManager.getDeviceId(),
                            1,
                            System.currentTimeMillis()
                        )
                    MMKVHelper.setNicCCTime(record)
                }

                backWithData()
            }
        }

        // Receives the server result for ccTimeSetting, from either the network save path or the
        // sync after a BLE write.
        debugToolViewModel.ccTimeLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                backWithData()
            } else {
                // When the server call fails and the pile state is -1, the value is saved locally
                // and treated as success; otherwise the server message is shown.
                if (NicBleManager.getPileState() == -1) {
                    //保存到本地
                    val curInput = binding.edtCCTime.text.toString().toInt()
                    val record =
                        NicCCBreakTimeSetRO(
                            curInput,
                            NicBleManager.getDeviceId(),
                            1,
                            System.currentTimeMillis()
                        )
                    MMKVHelper.setNicCCTime(record)
                    backWithData()
                } else {
                    showIKnowDialog(content = it.message ?: "", btnText = getString(R.string.know))
                }
            }
        }


    }

    /**
     * Shows a success dialog with no cancel button; only OK re-parses the field and returns it
     * under BUNDLE_CC_BREAK before finishing.
     */
    private fun backWithData() {
        val warmDialog =
            CommonBlackDialog(
                getString(R.string.dialog_title_warm_tips),
                getString(R.string.toast_setting_success),
                btnCancelText = null,
                btnOkText = "知道了"
            )
        warmDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                val curInput = binding.edtCCTime.text.toString().toInt()
                val intent = Intent()
                intent.putExtra("BUNDLE_CC_BREAK", curInput)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onDialogCancel() {

            }

        })
        warmDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    private fun doSaveCCValue() {
        //检测参数合法性
        if (binding.edtCCTime.text.toString().isEmpty()) {
            showToast("请输入0-20000ms的数值")
            return
        }
        val curInput = binding.edtCCTime.text.toString().toInt()
        // Any value above 20000 is rejected with the same hint as an empty field.
        if (curInput > 20000) {
            showToast("请输入0-20000ms的数值")
            return
        }
        val currentVersion =
            NicBleManager.getBleBasicParam().currentHardVersion
        // The version check runs only when a hardware version is known. The leading V is stripped
        // first, so "V02.01.00" is compared as "02.01.00".
        if (!currentVersion.isNullOrEmpty()) {
            // A positive versionCompare result against 02.00.00 stops the save with the
            // low-version dialog.
            if (Utils.versionCompare(
                    "02.00.00",
                    currentVersion.replace("V", "")
                ) > 0
            ) {
                val lowVersion = getString(R.string.toast_low_version)
                showIKnowDialog(content = lowVersion, btnText = getString(R.string.know))
                return
            }
        }
        // With pile state -1 or no network, the value goes only over BLE; the debugSetLiveData
        // observer later handles the server sync or local storage.
        if (NicBleManager.getPileState() == -1 || !NetworkUtils.isAvailable()) {
            if (NicBleManager.isConnected()) {
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    this,
                    "设置中",
                    timeOutTip = getString(R.string.toast_ble_time_out)
                )
                debugToolViewModel.setCC(curInput)
            } else {
                showToast(R.string.toast_go_to_connect_ble)
            }
            return
        }
        // Passing the 02.00.00 check, a positive comparison against 02.05.00 still forces the BLE
        // path. If no BLE connection is open, the 2.5 low-version dialog is shown instead.
        if (!currentVersion.isNullOrEmpty() && Utils.versionCompare(
                "02.05.00",
                currentVersion.replace("V", "")
            ) > 0
        ) {
            if (NicBleManager.isConnected()) {
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    this,
                    "设置中",
                    timeOutTip = getString(R.string.toast_ble_time_out)
                )
                debugToolViewModel.setCC(curInput)
            } else {
                val lowVersion = getString(R.string.toast_low_version_25)
                showIKnowDialog(content = lowVersion, btnText = getString(R.string.know))
            }
        } else {
            // Otherwise the value goes straight to the server with flag 0 and no BLE write, and
            // this loading dialog gets no timeout tip.
            BleLoadingDialogHelper.showKProgressHUDDialog(
                this,
                "设置中"
            )
            debugToolViewModel.ccTimeSetting(curInput, NicBleManager.getDeviceId(), 0)
        }
    }

    /**
     * Enabling also switches the button to the full yellow background and dark text; disabling
     * uses the light background and the unable text color.
     */
    private fun updateSaveState(canClick: Boolean) {
        if (canClick) {
            binding.txvSaveValue.setEnabled(true)
            binding.txvSaveValue.setBackgroundResource(R.drawable.btn_gradient_yellow)
            binding.txvSaveValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_4
                )
            )
        } else {
            binding.txvSaveValue.setEnabled(false)
            binding.txvSaveValue.setBackgroundResource(R.drawable.btn_gradient_yellow_light)
            binding.txvSaveValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_login_unable
                )
            )
        }
    }

}
