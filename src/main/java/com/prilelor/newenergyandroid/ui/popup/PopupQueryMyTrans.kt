package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.view.View

import com.prilelor.newenergyandroid.R

import razerdp.basepopup.BasePopupWindow

@Deprecated("")
class PopupQueryMyTrans(context: Context, width: Int, height: Int) :
    BasePopupWindow(context, width, height) {
    /**
     * Width and height from the constructor size the window. The content is the transaction record
     * filter layout.
     */
    // BasePopup 3.x takes the content view through setContentView; onCreateContentView is no longer called.
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_trans_record_screen)
    }
}
