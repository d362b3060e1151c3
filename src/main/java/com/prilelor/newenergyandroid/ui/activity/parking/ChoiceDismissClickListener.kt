package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChoiceDismissClickListener(
    private val anchor: View,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore further taps until the view is re-enabled after the delay
        anchor.isClickable = false
        bottomSheetDialog.dismiss()
        // Re-enables the anchor after 1500 ms. The anchor, not the tapped view v, is what gets
        // blocked.
        anchor.postDelayed(ChoiceDismissReEnableRunnable(anchor), 1500)
    }
}
