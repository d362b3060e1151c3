/*
 * Locks its view on click, then opens AddCarActivity, shows the car choice, or starts login, and
 * re-enables the view 1500 ms later via AddCarClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

class AddCarClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        if (UserManager.isLogin()) {
            val carList = activity.parkingMapViewModel.carListLiveData.value
            // A null list that has not loaded yet goes to showChoiceMyCar; only a loaded empty
            // list opens AddCarActivity.
            if (carList != null && carList.isEmpty()) {
                val intent = Intent(activity, AddCarActivity::class.java)
                intent.putExtra("BUNDLE_FROM_PARK_LOT", true)
                activity.startActivity(intent)
            } else {
                activity.showChoiceMyCar()
            }
        } else {
            JVerificationManager.jVerificationLogin(activity)
        }
        // Posted after every branch, so the view unlocks even when login is started.
        target.postDelayed(AddCarClickEnabler(target), 1500)
    }
}
