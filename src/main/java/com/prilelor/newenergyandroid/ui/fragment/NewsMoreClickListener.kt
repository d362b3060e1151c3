package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

/**
 * "More" beside a message in the Home tab's news flipper: opens the list of the message's category.
 */
class NewsMoreClickListener(
    private val target: View,
    private val fragment: IndexIndexFragment,
    private val item: LatestContents
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disable target temporarily to avoid repeated click, it will reset to clickable after 1.5 seconds
        target.isClickable = false
        fragment.requireActivity().navigateCommonWebActivity(
            "", String.format(Environments.getWebUrl(WebType.INFO_MANAGE_LIST), item.categoryId)
        )
        target.postDelayed(ContentItemClickResetRunnable(target), 1500)
    }
}
