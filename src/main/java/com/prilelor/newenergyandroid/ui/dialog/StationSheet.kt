package com.prilelor.newenergyandroid.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zhan.ktwing.ext.dp2px

/**
 * The plain sheet the station detail's small dialogs show: a title, one text row per line (a row
 * with a click action is tappable) and a close row. Built in code: these dialogs have no layout.
 */
internal fun stationSheet(
    context: Context,
    title: String,
    lines: List<Pair<String, (() -> Unit)?>>,
    onClose: () -> Unit
): View {
    val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(16.dp2px, 16.dp2px, 16.dp2px, 16.dp2px)
    }
    fun row(text: String, size: Float, action: (() -> Unit)?) = TextView(context).apply {
        this.text = text
        textSize = size
        setPadding(0, 8.dp2px, 0, 8.dp2px)
        action?.let { a -> setOnClickListener { a() } }
        column.addView(this)
    }
    row(title, 17f, null)
    lines.forEach { (text, action) -> row(text, 14f, action) }
    row("关闭", 15f, onClose)
    return ScrollView(context).apply { addView(column) }
}
