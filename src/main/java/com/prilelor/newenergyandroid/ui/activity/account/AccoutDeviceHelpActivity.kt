/*
 * Declares the help screen opened from the device list, supplying only its layout and toolbar
 * title to the shared base activity.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutDeviceHelpBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class AccoutDeviceHelpActivity : BaseActivity<ActivityAccoutDeviceHelpBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_accout_device_help
    override fun getToolbarTitleId(): Int
        = R.string.title_account_device_help
}
