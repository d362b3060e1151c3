package com.prilelor.newenergyandroid.manager

import android.app.Activity
import com.prilelor.newenergyandroid.utils.navigateLoginActivity

/**
 * Sign-in entry. One-tap (carrier) sign-in needs JVerification, which reports it not available
 * (JVerificationInterface.checkVerifyEnable is false), so sign-in goes to the app's own login
 * screen (phone + SMS, password, WeChat), as BaseActivity's fall-back does.
 */
object JVerificationManager {

    fun jVerificationLogin(activity: Activity) {
        navigateLoginActivity(activity)
    }

    /** Closes the one-tap sign-in page after a sign-in; none is ever open. */
    fun closeAuthPage() {}
}
