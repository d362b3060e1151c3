/*
 * Handles a tap on a shared-space item: logged-out users are sent to login, otherwise
 * SelectTimeActivity opens with the space id, site id and carrier id, and the tapped view stays
 * unclickable for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.SharedSiteRsp
import com.prilelor.newenergyandroid.utils.navigateLoginActivity

class SharedItemClickListener(
    val mTarget: View,
    val mActivity: SharedItemActivity
)  : View.OnClickListener{
    override fun onClick(view: View) {
        // Disabled before branching so the login path and the booking path share the same 1500 ms
        // lock.
        mTarget.isClickable = false
        if (!UserManager.isLogin()) {
            mActivity.navigateLoginActivity()
        }
        else {
            var resource = mActivity.shareSpaceViewModel.stationSpaceDetailLiveData.value
            var sharedSiteData: SharedSiteRsp? = null
            // If the detail LiveData has no value yet, sharedSiteData stays null and the carrier
            // id extra is put as null.
            resource?.let {
                sharedSiteData = resource?.data
            }
            val intent = Intent(mActivity, SelectTimeActivity::class.java)
            intent.putExtra("BUNDLE_SHARED_SPACE_ID", mActivity.id)
            intent.putExtra("BUNDLE_SHARED_SPACE_S_ID", mActivity.siteId)
            intent.putExtra("BUNDLE_CARRIER_ID", sharedSiteData?.carrierId)
            mActivity.startActivity(intent)
        }
        // Re-enable the view after a short delay to block repeated taps
        mTarget.postDelayed({
            mTarget.isClickable = true
        }, 1500L)
    }

}
