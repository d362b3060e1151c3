/*
 * Success screen shown after ID authentication. On creation it asks the view model to load
 * personal data through personal(). Its back button closes the screen, and the toolbar's bottom
 * line is hidden.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityIdAuthSuccessBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.IDCardViewModel
import com.zhan.mvvm.annotation.BindViewModel
import android.os.Bundle

class IDAuthSuccessActivity : BaseActivity<ActivityIdAuthSuccessBinding>() {
    override fun getLayoutId(): Int
        = R.layout.activity_id_auth_success
    override fun getToolbarTitleId(): Int
        = R.string.title_id_auth
    override fun showTitleBottomLine(): Boolean {
        return false
    }

    @BindViewModel
    lateinit var idCardViewModel: IDCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, because the lateinit field is read here and throws if it
        // has not been set by then.
        idCardViewModel.personal()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            txvIdAuthBack.setOnClickListener {
                it.isClickable = false
                finish()
                // Re-enable the view after a short delay to block repeated clicks
                it.postDelayed({
                    it.isClickable = true
                }, 1500L)
            }
        }
    }
}
