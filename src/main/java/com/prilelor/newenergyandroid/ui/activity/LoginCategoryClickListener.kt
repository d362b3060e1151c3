/*
 * On click, a logged-out user is sent to JVerificationManager login. A logged-in user sees a
 * loading dialog and, if a user id exists, has a category-content record logged through the view
 * model. The view stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager

class LoginCategoryClickListener(private val target: android.view.View, private val activity: CommonWebActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        target.isClickable = false
        if (!UserManager.isLogin()) {
            JVerificationManager.jVerificationLogin(activity)
        } else {
            activity.showKProgressHUDDialog(activity.getString(com.prilelor.newenergyandroid.R.string.label_loading_request))
            val userInfo = UserManager.getPersonal()
            val userId = userInfo?.userId
            var addBasicCategoryContentRO: com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO? = null
            if (userId != null) {
                // The content type is 4 when webContent.userParse is positive and 2 otherwise. A
                // null webContent or userParse counts as 0, which gives 2.
                val contentType: Int = if ((activity.webContent?.userParse ?: 0) > 0) 4 else 2
                // A missing content id is sent as an empty string.
                val pk: String = activity.webContent?.id ?: ""
                addBasicCategoryContentRO = com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO(contentType, pk, userId)
            }

            addBasicCategoryContentRO?.let {
                activity.commonWebViewModel.addBasicCategoryContentLog(it)
            }
        }
        target.postDelayed(LoginCategoryReenable(target), 1500)
    }
}
