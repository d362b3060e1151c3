package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.view.View

import com.prilelor.newenergyandroid.R

import razerdp.basepopup.BasePopupWindow

@Deprecated("")
class PopupDistance(context: Context) : BasePopupWindow(context) {
    // BasePopup 3.x takes the content view through setContentView; onCreateContentView is no longer called.
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        // The content is only the static distance layout. Nothing is bound after inflation.
        return createPopupById(R.layout.popup_distance)
    }

}
