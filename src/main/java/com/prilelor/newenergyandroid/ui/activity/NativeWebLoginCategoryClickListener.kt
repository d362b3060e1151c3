/*
 * On click, a logged-in user sees a loading dialog, and the current web content is logged through
 * the view model as an AddBasicCategoryContentRO. A user who is not logged in is sent to
 * JVerification login instead. In every branch the view is made unclickable at once and re-enabled
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO

internal class NativeWebLoginCategoryClickListener(private val view: View, private val activity: NativeCommonWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        if (UserManager.isLogin) {
            activity.showKProgressHUDDialog(activity.getString(R.string.label_loading_request))
            // A null personal record or userId leaves ro null, so nothing is logged, though the
            // loading dialog is already shown.
            val id = UserManager.personal?.userId
            val ro = id?.let {
                // 4 when the content has a user parse, otherwise 2
                val category =
                    if ((activity.webContent?.userParse
                            ?: 0) > 0
                    ) 4
                    else 2
                // A null webContent or userParse counts as 0, so the category is 2; userParse 3
                // gives 4.
                AddBasicCategoryContentRO(
                            category,
                            activity.webContent?.id ?: "",
                            it
                        )
            }
            ro?.apply {
                activity.commonWebViewModel.addBasicCategoryContentLog(this)
            }
        } else {
            JVerificationManager.jVerificationLogin(activity)
        }
        view.postDelayed(NativeWebLoginCategoryReenable(view), 1500)
    }
}
