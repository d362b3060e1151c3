/*
 * Returns the chosen place to the caller: the selected item and, when set, the centre point go out
 * as Gson JSON extras with RESULT_OK, and then the activity finishes.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.Gson

class ChoiceDeviceAddressConfirmListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        if (activity.selectedItem == null) {
            activity.showToast("请选择一个位置")
        } else if (activity.selectedItem?.name.isNullOrEmpty()) {
            activity.showToast("请选择一个有效位置")
        } else {
            val selectItemIntent = Intent().apply {
                putExtra(
                    "BUNDLE_POI_ITEM",
                    Gson().toJson(activity.selectedItem)
                )
                // Without a centre point, this extra is left out entirely, so readers of the
                // result must handle its absence.
                if (activity.centerLatLonPoint != null) {
                    putExtra(
                        "BUNDLE_POI_ITEM_LAT_LNG",
                        Gson().toJson(activity.centerLatLonPoint)
                    )
                }
            }
            activity.setResult(Activity.RESULT_OK, selectItemIntent)
            activity.finish()
        }
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
