/*
 * Shows the binding screen for one test device, identified by a code passed in the launching
 * intent. Each time the activity resumes, it asks the detail view model to load that device. Theme
 * changes are cast to ParentTheme and then applied through commonSync. The bind button opens an
 * input dialog from the dialog helper.
 */
package com.prilelor.newenergyandroid.ui.activity.home

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityHomeBindDeviceBinding
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogBlackHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceDetailViewModel
import com.zhan.mvvm.annotation.BindViewModel

class HomeBindingDeviceActivity : BaseThemeActivity<ActivityHomeBindDeviceBinding>() {

    @BindViewModel
    lateinit var detailViewModel: TestDeviceDetailViewModel

    lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws if the supplied theme is not a ParentTheme. myAppTheme is lateinit and
        // is assigned only here, so reading it before the first sync fails.
        this.myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onCreate, so the detail request is sent again each
        // time the screen comes back to the foreground. A missing extra is sent as an empty code
        // instead of null.
        var deviceCode = intent.getStringExtra("BUNDLE_TEST_DEVICE_CODE")
        detailViewModel.testDeviceDetail(deviceCode ?: "")
    }

    override fun initListener() {
        super.initListener()
        binding.btnCancel.setOnClickListener {
        }
        binding.btnBind.setOnClickListener {
            // The dialog is shown through this activity's fragment manager, and its String result
            // comes back through onDataResult.
            DialogBlackHelper.showInputDeviceDialog(
                supportFragmentManager,
                object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                    }
                })
        }
    }

    override fun dataObserver() {
        super.dataObserver()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_bind_device
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_bind_device
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
