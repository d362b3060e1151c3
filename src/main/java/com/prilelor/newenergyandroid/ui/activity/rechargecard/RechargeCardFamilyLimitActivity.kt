/*
 * Shows a screen that supplies only its toolbar title string and layout resource, and adds no
 * loading, listeners or data handling of its own.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeFamilyLimitBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class RechargeCardFamilyLimitActivity : BaseActivity<ActivityRechargeFamilyLimitBinding>() {

    override fun getToolbarTitleId(): Int =
        R.string.title_ex_recharge_code
    override fun getLayoutId(): Int =
         R.layout.activity_recharge_family_limit
}
