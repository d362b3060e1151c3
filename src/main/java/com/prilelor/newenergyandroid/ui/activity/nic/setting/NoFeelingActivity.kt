/*
 * Lets the user turn a device's no-feeling charging setting on or off through one switch. The
 * starting state, device id and admin flag come from intent extras, and updateUI keeps the switch
 * in line with isNoFeelCharge. A tap puts the switch back to the stored state and opens a confirm
 * dialog; on OK the dialog sends the opposite value through noFeelingSet. The result arrives on
 * noFeelingLiveData: success flips the local flag, redraws the switch and calls noFeelingList,
 * while failure shows the returned message.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNoFeelingBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NoFeelingViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 无感充電
 */
class NoFeelingActivity : BaseThemeActivity<ActivityNoFeelingBinding>() {

    @BindViewModel
    lateinit var noFeelingViewModel: NoFeelingViewModel
    lateinit var myAppTheme: ParentTheme

    /**
     * Only 1 counts as on in updateUI; any other value shows the switch off. It defaults to 0 when
     * the extra is missing.
     */
    private var isNoFeelCharge = 0

    private lateinit var deviceId: String
    private var isAdmin = false

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws ClassCastException if the theme passed in is not a ParentTheme.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().getCurrentTheme()

    override fun initBefore() {
        super.initBefore()
        isNoFeelCharge = intent.getIntExtra("BUNDLE_NO_FEELING", 0)
        // Falls back to an empty string when the extra is absent; noFeelingSet receives the value
        // unchanged.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        isAdmin = intent.getBooleanExtra("BUNDLE_FAMILY_IS_ADMIN", false)
    }

    override fun initView() {
        super.initView()
        // Sets the switch from the intent value before any listener is attached.
        updateUI()

        binding.txvPlugChargeTips1.fromHtml(getString(R.string.label_no_feel_tips_1))
        binding.txvPlugChargeTips2.fromHtml(getString(R.string.label_no_feel_tips_2))

    }

    override fun initListener() {
        super.initListener()
        binding.swNoFeeling.setOnClickListener {
            // A switch flips its own checked state before onClick runs, so toNoFeeling redraws it.
            // Blocking clicks for 1.5 seconds keeps a double tap from opening two dialogs.
            binding.swNoFeeling.isClickable = false
            toNoFeeling()
            binding.swNoFeeling.postDelayed({ binding.swNoFeeling.isClickable = true }, 1500L)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        noFeelingViewModel.noFeelingLiveData.observe(this) {
            // The loading HUD is dismissed for both success and failure.
            BleLoadingDialogHelper.dismissKProgressHUDDialog()

            if (it.isSuccess) {
                showIKnowDialog(null, getString(R.string.toast_setting_success), null, getString(R.string.know))
                noFeelingViewModel.noFeelingList()
                // Toggles against the old value: 1 becomes 0, and 0 or any other value becomes 1.
                // This matches the value that the confirmed dialog sent.
                isNoFeelCharge = if (isNoFeelCharge == 1) 0 else 1

                updateUI()
            } else {
                // A failure with a null message closes the HUD without showing any dialog.
                it.message?.let {
                    showIKnowDialog(null, it, null, getString(R.string.know))
                }
            }
            // Clicks come back as soon as a result arrives, even if the 1.5 second delay has not
            // run out.
            binding.swNoFeeling.isClickable = true
        }
    }

    private fun updateUI() {
        if (isNoFeelCharge == 1) {
            binding.swNoFeeling.isChecked = true
        } else {
            binding.swNoFeeling.isChecked = false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_no_feeling
    override fun getToolbarTitleId(): Int = R.string.title_no_feeling
    override fun showTitleBottomLine(): Boolean = false


    /**
     * 开启/关闭无感充电
     */
    fun toNoFeeling() {
        // While on it asks to close and while off it asks to open; the switch is held at the
        // current state and nothing changes until OK.
        updateUI()
        if (isNoFeelCharge == 1) showNoFeelingCloseDialog() else showNoFeelingOpenDialog()
    }

    private fun showNoFeelingCloseDialog() {
        CommonBlackDialog("是否确定关闭无感充电？", null).apply {
            setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
                override fun onDialogOK() {
                    // OK sends 0 to turn the setting off. Cancel sends nothing, so the switch
                    // stays in the state that updateUI restored.
                    noFeelingViewModel.noFeelingSet(deviceId, 0)
                }

                override fun onDialogCancel() {

                }
            })
            show(supportFragmentManager, "CommonBlackDialog")
        }
    }

    private fun showNoFeelingOpenDialog() {
        CommonBlackDialog("是否确定开启无感充电？", null).apply {
            setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
                override fun onDialogOK() {
                    // OK sends 1 to turn the setting on.
                    noFeelingViewModel.noFeelingSet(deviceId, 1)
                }

                override fun onDialogCancel() {

                }
            })
            show(supportFragmentManager, "CommonBlackDialog")
        }
    }
}
