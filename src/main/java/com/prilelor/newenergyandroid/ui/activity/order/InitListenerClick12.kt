package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class InitListenerClick12(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        // Ignores further taps for 1500 ms while the dialog opens.
        view.isClickable = false
        activity. showParkingOrderDialog()
        view.postDelayed(Reenable12(view),1500)

    }

}
