// Stand-in for JVerification (cn.jiguang.verifysdk), not served by any registry: only the members this app calls.
// One-tap sign-in is a carrier service that is not available here.
package cn.jiguang.verifysdk.api

import android.content.Context

object JVerificationInterface {
    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun checkVerifyEnable(context: Context): Boolean = false
}
