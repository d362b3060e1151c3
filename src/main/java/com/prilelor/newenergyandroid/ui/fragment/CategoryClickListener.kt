package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class CategoryClickListener(
    private val target: View,
    private val fragment: DeviceMainFragment,
    private val item: LatestContents
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false

        // Opens the INFO_MANAGE_LIST page, with item.categoryId formatted into its URL template.
        // The target stays unclickable until the reset runs.
        fragment.requireActivity()
            .navigateCommonWebActivity(
                "",
                String.format(
                    Environments.getWebUrl(WebType.INFO_MANAGE_LIST),
                    item.categoryId
                )
            )

        // Set target to clickable again after 1.5 seconds to avoid repeated click
        target.postDelayed(CategoryClickResetRunnable(target), 1500)

    }
}
