/*
 * Runs the account log-off entry screen. It shows the user's masked phone number and opens the
 * log-off agreement in a web activity. Tapping the log-off button shows a progress dialog and asks
 * the view model for the log-off check. The LiveData observer then dismisses that dialog and picks
 * the next screen: the verify screen when result is 1, otherwise the fail screen with the reasons
 * list.
 */
package com.prilelor.newenergyandroid.ui.activity.logoff

import android.content.Intent
import android.os.Parcelable
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLogOffBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.LogOffViewModel
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener
import com.zhan.mvvm.annotation.BindViewModel

/**
 * @Description: 注销页面
 */
class LogOffActivity : BaseActivity<ActivityLogOffBinding>() {

    @BindViewModel
    lateinit var logOffViewModel: LogOffViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_log_off
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_log_off
    }

    override fun initView() {
        super.initView()
        //设置用户手机号-格式(将138****8888所绑定的账户注销)
        val userInfo = UserManager.getUserInfo()
        userInfo?.let {
            val userPhone = userInfo.userPhone
            userPhone?.let {
                // Keeps the first three and the last four digits, so 13812345678 becomes
                // 138****5678. The number needs at least 11 characters for substring(7, 11) to
                // succeed.
                val maskUserPhone =
                    userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11)
                val showUserPhone =
                    "\u5c06" + maskUserPhone + "\u6240\u7ed1\u5b9a\u7684\u8d26\u6237\u6ce8\u9500"
                binding.txvLogOffPhone.text = showUserPhone
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvLogOff.setOnSingleClickListener {
            // The dialog stays up until logOffReasonLiveData emits and the observer below
            // dismisses it.
            showKProgressHUDDialog(null)
            logOffViewModel.logOffReason()

        }
        //跳转-注销协议页面
        binding.txvLogOffAgreement.setOnSingleClickListener {
          val logOffUrl =  Environments.getWebUrl(WebType.LOG_OFF_AGREEMENT)
            navigateCommonWebActivity(this,false,"",logOffUrl)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        //注销原因及提交返回
        logOffViewModel.logOffReasonLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess()) {
                // A successful resource is taken to carry a response; a null here throws.
                val logOffReasonRsp = resource.data!!
                if (logOffReasonRsp.result == 1) {
                    startActivity(
                        Intent(
                            this@LogOffActivity,
                            LogOffVerifyActivity::class.java
                        )
                    )
                } else {
                    //注销失败原因
                    val failReason = logOffReasonRsp.failReason
                    val intent =
                        Intent(this@LogOffActivity, LogOffFailActivity::class.java)
                    // The key must match the one LogOffFailActivity reads in initBefore. The list
                    // must be an ArrayList of Parcelable items for the cast to hold.
                    intent.putParcelableArrayListExtra(
                        "BUNDLE_FAIL_REASON",
                        failReason as ArrayList<out Parcelable>
                    )
                    startActivity(intent)
                }

            } else {
                // A failure without a message only closes the dialog, with no toast.
                resource.message?.let {
                    showToast(it)
                }
            }

        }
    }
}
