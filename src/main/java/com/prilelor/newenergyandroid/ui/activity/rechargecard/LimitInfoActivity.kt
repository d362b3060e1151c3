/*
 * Static screen with notes on charging limits; it only supplies a layout and a toolbar title to
 * BaseActivity.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLimitInfoBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 * Description:充电限制说明
 */
class LimitInfoActivity : BaseActivity<ActivityLimitInfoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_limit_info
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_limit_info
    }
}
