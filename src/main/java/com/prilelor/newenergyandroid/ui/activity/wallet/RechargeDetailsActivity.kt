/*
 * Declares the recharge details screen, which gives BaseActivity only its layout and toolbar title
 * and adds no logic of its own.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeDetailsBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class RechargeDetailsActivity : BaseActivity<ActivityRechargeDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_recharge_details

    override fun getToolbarTitleId(): Int = R.string.title_recharge_details

}
