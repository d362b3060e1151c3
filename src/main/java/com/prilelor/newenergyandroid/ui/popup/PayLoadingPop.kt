/*
 * Shows a full-screen dimmed loading popup over a given view and reports taps on its close button
 * through an optional callback. The first showPop call builds and shows the popup; once it exists,
 * showPop and dismiss only dismiss it, and the close button calls popCancel before dismissing.
 */
package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.prilelor.newenergyandroid.R

class PayLoadingPop(val context: Context) {
    /**
     * Created lazily by init, so the isInitialized checks keep dismiss and showPop from touching
     * it before the first showPop.
     */
    private lateinit var popup: PopupWindow
    private var onPopClick: OnPopClick? = null
    fun showPop(v: View): PayLoadingPop {
        if (::popup.isInitialized) {
            popup.dismiss()
        } else {
            init(v)
        }
        return this
    }

    private fun init(v: View) {
        popup = PopupWindow(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.popup_pay_loading, null)
        popup.contentView = view//设置view
        popup.animationStyle = R.style.picker_view_scale_anim
        popup.isFocusable = false //是否获取焦点
        popup.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80151821")))
        val dm = DisplayMetrics()
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height =ViewGroup.LayoutParams.MATCH_PARENT
        val loadingClose = view.findViewById<ImageView>(R.id.loadingClose)
        loadingClose.setOnClickListener {

            // The listener runs before dismiss; with no listener set, only dismiss runs.
            onPopClick?.popCancel()

            dismiss()
        }

        // Centered with zero offsets; v supplies the window token, and the MATCH_PARENT sizes make
        // the popup cover the screen.
        popup.showAtLocation(v, Gravity.CENTER, 0, 0)
    }

    fun dismiss() {
        if (::popup.isInitialized) {
            popup.dismiss()
        }
    }

    fun setOnPopItemClick(onPopClick: OnPopClick) {
        this.onPopClick = onPopClick
    }

    interface OnPopClick {
        fun popCancel()
    }
}
