/*
 * Shows the phone number currently on the account and offers a button that opens
 * AccoutSmsVerifyActivity to begin changing it. The number comes from UserManager.getUserInfo when
 * that is present, otherwise from getPersonal.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChangePhoneDecideBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener

/**
 * 已有的手机号展示
 */
class ChangePhoneDecideActivity : BaseActivity<ActivityChangePhoneDecideBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to getPersonal only when getUserInfo is null. If both give no phone, the text
        // is set to null and the field shows nothing.
        if (UserManager.getUserInfo() == null) {
            binding.txvCurrentPhone.text = UserManager.getPersonal()?.userPhone
        } else {
            binding.txvCurrentPhone.text = UserManager.getUserInfo()?.userPhone
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone_decide
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_change_phone
    }

    override fun initListener() {
        super.initListener()
        binding.btnChangePhone.setOnSingleClickListener {
            // This screen is not finished, so it stays underneath the verification screen and back
            // returns here.
            startActivity(Intent(this, AccoutSmsVerifyActivity::class.java))
        }
    }

}
