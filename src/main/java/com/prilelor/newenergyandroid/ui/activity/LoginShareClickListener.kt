/*
 * Handles a share click that needs a login. Logged-out users are sent to JVerificationManager
 * login. Logged-in users get a category-content log of type 3 when a user id exists, then the
 * share dialog. Repeat taps are blocked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager

class LoginShareClickListener(private val target: android.view.View, private val activity: CommonWebActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        target.isClickable = false
        if (!UserManager.isLogin()) {
            JVerificationManager.jVerificationLogin(activity)
        } else {
            val userInfo = UserManager.getPersonal()
            val userId = userInfo?.userId
            var addBasicCategoryContentRO: com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO? = null
            if (userId != null) {
                val contentType = 3
                val pk = activity.webContent?.id ?: ""
                addBasicCategoryContentRO = com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO(contentType, pk, userId)
            }
            addBasicCategoryContentRO?.let {
                activity.commonWebViewModel.addBasicCategoryContentLog(it)
            }
            // A missing thumbnail or webContent field becomes an empty string, so ShareItem always
            // receives four non-null strings.
            val image = activity.getShareThumbImg() ?: ""
            val shareItem = com.prilelor.newenergyandroid.model.ShareItem(
                    activity.webContent?.subheadTitle ?: "",
                    image,
                    activity.webContent?.headTitle ?: "",
                    activity.webContent?.remarkOne ?: "")
            // The dialog opens even when no user id was found and no log was sent.
            activity.showShareDialog(shareItem)
        }
        target.postDelayed(LoginShareReenable(target), 1500)
    }
}
