/*
 * Opens a web page for a tapped content item and then re-enables the tapped view after 1.5
 * seconds, guarding against double taps. The item's jump type and share flag pick one of three
 * targets: an explicit CommonWebActivity intent carrying the item id, the item's remark URL, or a
 * detail URL formatted with the item id.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class ContentItemClickListener(
    private val target: View,
    private val item: LatestContents,
    private val fragment: DeviceMainFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false

        // Jump type "1" opens the item's own page; any other jump type goes to the detail URL
        // built from Environments.
        if (item.jumpsType == "1") {
            if (item.thumbsAndShare == "1") {
                val intent = Intent(fragment.context, CommonWebActivity::class.java).apply {
                    putExtra("BUNDLE_WEB_URL_CONTENT", item.id)
                    // Inside this branch thumbsAndShare is always "1", so the share extra always
                    // carries "1".
                    putExtra("BUNDLE_WEB_URL_SHARE", item.thumbsAndShare)
                }
                fragment.startActivity(intent)
            } else {
                fragment.requireActivity().navigateCommonWebActivity(
                    "", item.remarkOneStr
                )
            }
        } else {
            fragment.requireActivity().navigateCommonWebActivity(
                "", String.format(Environments.getWebUrl(WebType.INFO_MANAGE_DETAIL), item.id)
            )
        }

        // Set target to clickable again after 1.5 seconds to avoid repeated click
        target.postDelayed(ContentItemClickResetRunnable(target), 1500)

    }

}
