/*
 * Shows a static screen that pairs its own layout with a fixed toolbar title resource, and has no
 * data loading or observers of its own.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityFrozenExplainBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class FrozenExplainActivity : BaseActivity<ActivityFrozenExplainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_frozen_explain

    override fun getToolbarTitleId(): Int = R.string.title_frozen_explain

}
