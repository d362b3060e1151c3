package com.prilelor.newenergyandroid.ui.activity.shared

import android.view.View
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.youth.banner.listener.OnPageChangeListener

/** Opens the map navigation to the space; the view ignores taps for 1500 ms. */
class StationDistanceClickListener(private val target: View, private val activity: SharedHomeActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.shareSpaceViewModel.stationLiveData.value?.data?.let {
            navigateToAmap(activity, it.name, it.latitude, it.longitude)
        }
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}

/** Dials the space's phone; the view ignores taps for 1500 ms. */
class PhoneClickListener(private val target: View, private val activity: SharedHomeActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.shareSpaceViewModel.stationLiveData.value?.data?.let {
            navigatePhone(activity, it.phone)
        }
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}

/** The picture banner's page changes; nothing follows them. */
class BannerPageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
