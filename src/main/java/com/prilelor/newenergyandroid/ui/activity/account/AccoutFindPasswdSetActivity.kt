/*
 * Lets the user set a new password once an SMS code has been verified. The phone number and SMS
 * code come from the launching intent. The typed password is checked locally, then sent with them
 * through AccountViewModel.findBackPassword. The progress dialog shown on save stays up until the
 * findPasswdLiveData observer in dataObserver dismisses it, and a true result closes the screen.
 * The eye button switches the password field between hidden and plain text.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutFindPasswdSetBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class AccoutFindPasswdSetActivity : BaseActivity<ActivityAccoutFindPasswdSetBinding>() {

    /**
     * Filled in initBefore from the intent extras; a missing extra becomes an empty string rather
     * than null.
     */
    private var loginPhone :String? = null
    private var smsCode :String? = null

    @BindViewModel
    lateinit var accoutViewModel: AccountViewModel

    override fun getToolbarTitleId() = R.string.title_empty

    override fun showTitleBottomLine() = false

    override fun getLayoutId() = R.layout.activity_accout_find_passwd_set


    override fun initBefore() {
        super.initBefore()
        loginPhone = intent.getStringExtra("BUNDLE_PHONE") ?: ""
        smsCode = intent.getStringExtra("BUNDLE_SMS_CODE") ?: ""

    }


    override fun initListener() {
        super.initListener()
        binding.apply {

            btnSavePassword.setOnClickListener {
                val passwd = edtNewPasswd.text.toString()
                // Any entry shorter than six characters, such as "abc12", opens the rule dialog
                // without consulting Utils.isPassword or sending a request.
                if (passwd.isEmpty() || passwd.length < 6 || !Utils.isPassword(passwd)) {
                    showPasswordLegalDialog()
                    return@setOnClickListener
                }
                // This dialog is dismissed only in the findPasswdLiveData observer, whatever the
                // result.
                showKProgressHUDDialog(null)
                accoutViewModel.findBackPassword(loginPhone.toString(),passwd,smsCode.toString())
            }

            imvPasswdEye.setOnClickListener {
                // Identity comparison with the HideReturns singleton; any other method, such as
                // PasswordTransformationMethod, takes the else branch and shows the text.
                val method: TransformationMethod = edtNewPasswd.editText.transformationMethod
                if (method === HideReturnsTransformationMethod.getInstance()) {
                    edtNewPasswd.editText.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    imvPasswdEye.setImageResource(R.drawable.icon_eye_1)
                } else {
                    edtNewPasswd.editText.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    imvPasswdEye.setImageResource(R.drawable.icon_eye_2)
                }
                // Moves the cursor after the last character after the toggle, so typing continues
                // at the end.
                val info: Spannable = edtNewPasswd.text!!
                Selection.setSelection(info, info.length)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Hides the progress dialog on either result; false leaves the form open so the user can
        // try again.
        accoutViewModel.findPasswdLiveData.observe(this){
            dismissKProgressHUDDialog()
            if (it!!) finish()
        }
    }

    private fun showPasswordLegalDialog(){
        DialogFragmentHelper.showPasswordLegal(this.supportFragmentManager)
    }
}
