/*
 * Clears the search: it empties the keyword field, drops the activity's search data and hides the
 * search view, then re-enables the clicked view after 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.view.View
import com.prilelor.newenergyandroid.extensions.toEditable

class ChoiceDeviceAddressClearSearchListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.binding.edtSearchWord.text = "".toEditable()
        activity.clearSearchData()
        activity.showSearchView(false)
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
