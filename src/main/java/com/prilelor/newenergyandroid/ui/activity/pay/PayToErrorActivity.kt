/*
 * Plain result screen that only gives BaseActivity its layout and toolbar title, with no behaviour
 * of its own.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPayToErrorBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class PayToErrorActivity : BaseActivity<ActivityPayToErrorBinding>(){
    override fun getLayoutId() = R.layout.activity_pay_to_error

    override fun getToolbarTitleId(): Int = R.string.title_pay_to_merchant
}
