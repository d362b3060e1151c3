/*
 * Opens the parking query screen for the default car when logged in, otherwise starts login, and
 * re-enables the view 1500 ms later via ParkingQueryClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.MyCar

class ParkingQueryClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        if (UserManager.isLogin()) {
            // Stays empty when no default car is loaded, its data is not a MyCar, or its id is
            // null; the query screen still opens.
            var carId = ""
            val value = activity.parkingMapViewModel.defaultCarLiveData.value
            val any = value?.data
            if (any is MyCar) {
                carId = any.id ?: ""
            }
            val intent = Intent(activity, ParkingQueryActivity::class.java)
            intent.putExtra("BUNDLE_CAR_ID", carId)
            activity.startActivity(intent)
        } else {
            JVerificationManager.jVerificationLogin(activity)
        }
        target.postDelayed(ParkingQueryClickEnabler(target), 1500)
    }
}
