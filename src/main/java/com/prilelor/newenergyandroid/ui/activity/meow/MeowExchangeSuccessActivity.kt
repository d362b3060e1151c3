/*
 * Activity whose layout and toolbar title reach BaseActivity through the two resource-id
 * overrides, plus a private helper that shows a cancelable confirm-style dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.text.SpannableString
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowExchangeSuccessBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

class MeowExchangeSuccessActivity : BaseActivity<ActivityMeowExchangeSuccessBinding>()  {

    override fun getLayoutId(): Int{
        return R.layout.activity_meow_exchange_success
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_exchange_point
    }

    /**
     * Builds the dialog from string resources for the title and buttons and a fixed two-paragraph
     * message, then shows it on this activity's supportFragmentManager through
     * DialogFragmentHelper.
     */
    private fun showKnowDialog(text:String){
        val title = getString(R.string.dialog_title_warm_tips)
        val content = SpannableString("是否撤销此次积分核销，请确认！\n\n撤销后，积分将退还给用户")
        val confirmText = getString(R.string.i_know)
        val cancelText = getString(R.string.cancle)
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title,
            content,
            confirmText,
            cancelText,
            cancelable = true
        )
    }

}
