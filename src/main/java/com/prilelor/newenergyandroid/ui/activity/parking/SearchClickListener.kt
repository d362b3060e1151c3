/*
 * Runs a search for the typed word, or shows a hint toast when the box is empty, then re-enables
 * the view after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View
import com.prilelor.newenergyandroid.R

class SearchClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        val searchWord = activity.binding.edtSearchWord.text.toString()
        // Text made only of spaces is not empty, so it is still searched.
        if (searchWord.isEmpty()) {
            activity.showToast(R.string.hint_search_park)
        } else {
            activity.searchDataByWord(searchWord)
            activity.hideSoftKeyboard(activity)
        }
        target.postDelayed(SearchClickEnabler(target), 1500)
    }
}
