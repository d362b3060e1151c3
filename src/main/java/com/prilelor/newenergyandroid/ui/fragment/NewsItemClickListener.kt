package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

/**
 * A message title in the Home tab's news flipper: opens the message the same way the device page's
 * content items do (ContentItemClickListener). The whole item row stays unclickable meanwhile.
 */
class NewsItemClickListener(
    private val target: View,
    private val fragment: IndexIndexFragment,
    private val item: LatestContents,
    private val itemView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false
        itemView.isClickable = false
        if (item.jumpsType == "1") {
            if (item.thumbsAndShare == "1") {
                val intent = Intent(fragment.context, CommonWebActivity::class.java).apply {
                    putExtra("BUNDLE_WEB_URL_CONTENT", item.id)
                    putExtra("BUNDLE_WEB_URL_SHARE", item.thumbsAndShare)
                }
                fragment.startActivity(intent)
            } else {
                fragment.requireActivity().navigateCommonWebActivity("", item.remarkOneStr)
            }
        } else {
            fragment.requireActivity().navigateCommonWebActivity(
                "", String.format(Environments.getWebUrl(WebType.INFO_MANAGE_DETAIL), item.id)
            )
        }
        target.postDelayed(ContentItemClickResetRunnable(target), 1500)
        itemView.postDelayed(ContentItemClickResetRunnable(itemView), 1500)
    }
}
