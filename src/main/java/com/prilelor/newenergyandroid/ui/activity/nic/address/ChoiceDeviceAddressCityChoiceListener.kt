/*
 * Opens the city picker and applies the city it returns. The label shows the returned name. The
 * activity's selected coordinates come from the stored location when the city matches it, and
 * otherwise from a geocode search on the view model.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.inlineactivityresult.startActivityForResult
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper

class ChoiceDeviceAddressCityChoiceListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        val bundle = Bundle().apply {
            putInt("BUNDLE_CITY_CHOICE_TYPE",1)
        }
        Intent(activity, CityChoiceActivity::class.java).putExtras(bundle).apply {
            // 102 is the request code. A failed or cancelled result changes neither the label nor
            // the coordinates.
            activity.startActivityForResult(this,102){ isSuccess,resultIntent ->
                if (isSuccess){
                    val currCity = resultIntent.getStringExtra("BUNDLE_CITY_CHOICE")
                    activity.binding.txvChoiceCity.text = currCity

                    //选择的城市为当前城市
                    val currLocation = MMKVHelper.getLocationInfo()
                    if (currCity == currLocation?.city){
                        // A missing stored latitude or longitude falls back to 0.0.
                        activity.selectCityLatLng = LatLng(currLocation?.latitude?:0.0,currLocation?.longitude?:0.0)
                    }else if (currCity != null){
                        // For any other non-null city, the coordinates are not set here; the view
                        // model's geocode search is asked to find them.
                        activity.deviceAddressViewModel.geocodeSearchCity(currCity)
                    }
                }

            }
        }
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
