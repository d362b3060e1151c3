package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Constants

/**
 * The "more stations" footer of the Home list: switches the home to the Map tab, which lists every
 * station around (EVENT_TAB_SWITCH_ORDER true selects the second tab).
 */
class MoreStationClickListener(
    private val target: View,
    private val fragment: IndexIndexFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false
        if (fragment.isAdded) {
            LiveEventBus.get(Constants.EVENT_TAB_SWITCH_ORDER, Boolean::class.java).post(true)
        }
        target.postDelayed(ContentItemClickResetRunnable(target), 1500)
    }
}
