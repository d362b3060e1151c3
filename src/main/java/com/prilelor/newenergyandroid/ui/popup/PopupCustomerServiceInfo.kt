package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.view.View

import com.prilelor.newenergyandroid.R

import razerdp.basepopup.BasePopupWindow

@Deprecated("")
class PopupCustomerServiceInfo(context: Context) : BasePopupWindow(context) {
    /**
     * Inflates the fixed customer service layout. This popup binds no views or listeners.
     */
    // BasePopup 3.x takes the content view through setContentView; onCreateContentView is no longer called.
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_customer_service_info)
    }
}
