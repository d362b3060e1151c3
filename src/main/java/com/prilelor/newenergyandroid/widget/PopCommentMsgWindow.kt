/*
 * Builds and shows a centred PopupWindow from the constructor's title and content, with one button
 * row that dismisses it. The layout is made first and the popup wraps it. The three rows are added
 * afterwards, so the button's click closure can refer to the popup. Any dismissal, whether by the
 * button, an outside touch or otherwise, reaches onDismiss when one is given.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.prilelor.newenergyandroid.model.StationDetail

/**
 * A message window in the middle of the screen: a title, the message, and a button that closes
 * it. onDismiss, when given, hears the window close.
 */
class PopCommentMsgWindow(
    private val context: Context,
    private val title: String?,
    private val content: String?,
    private val onDismiss: PopupWindow.OnDismissListener?
) {

    fun createPopupWindow(station: StationDetail, anchor: View, x: Int, y: Int): PopupWindow {
        val density = context.resources.displayMetrics.density
        // 20 dp in pixels; the bottom edge and the rows' vertical gaps use half of it.
        val padding = (20 * density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        // 80 % of the screen width, e.g. 864 px on a 1080 px wide screen.
        val width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
        val popup = PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        layout.addView(TextView(context).apply {
            text = title
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#FF303133"))
            gravity = Gravity.CENTER
        })
        layout.addView(TextView(context).apply {
            text = content
            textSize = 15f
            setTextColor(Color.parseColor("#FF616266"))
            setPadding(0, padding / 2, 0, padding / 2)
            // The user can select and copy the message text.
            setTextIsSelectable(true)
        })
        layout.addView(TextView(context).apply {
            text = "知道了"
            textSize = 16f
            setTextColor(Color.parseColor("#FFFF8D1A"))
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, padding / 2)
            setOnClickListener { popup.dismiss() }
        })
        // Transparent, so only the layout's white rounded background shows, corners included.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.setOnDismissListener(onDismiss)
        popup.showAtLocation(anchor, Gravity.CENTER, x, y)
        return popup
    }
}
