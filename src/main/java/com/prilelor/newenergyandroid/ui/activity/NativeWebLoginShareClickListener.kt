/*
 * On click, a logged-in user has a share record logged with the fixed category 3, then gets a
 * share dialog built from the web content's titles, remark and thumbnail. A logged-out user is
 * sent to JVerification login instead. The view stays unclickable for 1500 ms after each click.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.ShareItem

internal class NativeWebLoginShareClickListener(private val view: View, private val activity: NativeCommonWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        if (UserManager.isLogin) {
            val id = UserManager.personal?.userId
            val ro = id?.let {
                AddBasicCategoryContentRO(
                    3,
                    activity.webContent?.id ?: "",
                    it
                )
            }
            ro?.apply {
                activity.commonWebViewModel.addBasicCategoryContentLog(this)
            }
            // The dialog opens even when userId was null and nothing was logged; each null field
            // falls back to its ?: default.
            activity.showShareDialog(
                ShareItem(
                    activity.webContent?.subheadTitle ?: "",
                    activity.getShareThumbImg() ?: "",
                    activity.webContent?.headTitle ?: "",
                    activity.webContent?.remarkOne ?: ""
                )
            )
        } else {
            JVerificationManager.jVerificationLogin(activity)
        }
        view.postDelayed(NativeWebLoginShareReenable(view), 1500)
    }
}
