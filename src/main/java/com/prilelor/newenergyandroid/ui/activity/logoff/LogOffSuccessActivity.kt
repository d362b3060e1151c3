/*
 * Shows the log-off success screen, where the back-home button and the toolbar home icon both go
 * through toHome to return to MainActivity.
 */
package com.prilelor.newenergyandroid.ui.activity.logoff

import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLogOffSuccessBinding
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener

/**
 * @Description: 注销成功页面
 */
class LogOffSuccessActivity : BaseActivity<ActivityLogOffSuccessBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_log_off_success
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_log_off
    }

    override fun initListener() {
        super.initListener()
        binding.txvBackHome.setOnSingleClickListener {
            toHome()
        }
    }

    //设置menu home图标点击事件
    override fun onMenuHomeId() {
        super.onMenuHomeId()
        toHome()
    }

    fun toHome() {
        val homeIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, so the
        // log-off screens are not left on the back stack.
        homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(homeIntent)
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
