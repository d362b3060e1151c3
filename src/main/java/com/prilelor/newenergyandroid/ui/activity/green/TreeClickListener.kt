package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Locks the view, plays the ivTree animation in a coroutine scoped to the activity's lifecycle,
 * and unlocks the view after 1500 ms through TreeResetRunnable.
 */
class TreeClickListener(
    private val target: View,
    private val activity: GreenHomeActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        activity.lifecycleScope.launch {
            activity.binding.ivTree.playAnimation()
        }
        target.postDelayed(
            TreeResetRunnable(target),
            1500
        )
    }
}
