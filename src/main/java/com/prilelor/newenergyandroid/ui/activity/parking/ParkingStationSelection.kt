/*
 * Suspending extension that shows the station at an adapter position: it collapses the bottom
 * sheet, fills the window, waits 300 ms, then animates the window in only if it is hidden;
 * canOnSlide stays false meanwhile.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.isGone
import com.prilelor.newenergyandroid.model.ParkingStationRsp
import com.zhan.ktwing.ext.visible
import kotlinx.coroutines.delay

suspend fun ParkingMapActivity.selectStation(position: Int) {
    canOnSlide = false
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    // An out-of-range position throws here, leaving canOnSlide false.
    val parkingStationRsp: ParkingStationRsp = parkingStationAdapter.data[position]
    updateWindowPark(parkingStationRsp)
    delay(300)
    val llWindow = binding.llWindowStation

    if (llWindow.isGone()) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out)
        llWindow.startAnimation(animation)
        binding.llWindowStation.visible()
    }

    canOnSlide = true
}
