package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View

class WifiSettingsClickListener(
    private val target: View,
    private val fragment: DeviceMainFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false

        // Opens the platform's wireless settings screen through Settings.ACTION_WIRELESS_SETTINGS,
        // launched from the fragment.
        fragment.startActivity(
            Intent(
                Settings.ACTION_WIRELESS_SETTINGS
            )
        )

        // Set target to clickable again after 1.5 seconds to avoid repeated click
        target.postDelayed(WifiSettingsClickResetRunnable(target), 1500)

    }

}
