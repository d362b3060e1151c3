/*
 * Recolours a menu item's title by wrapping its text in a SpannableString with one foreground
 * colour span that covers the whole text.
 */
package com.prilelor.newenergyandroid.extensions

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

fun MenuItem.updateMeneColor( context: Context, id: Int,) {
    // title.toString() drops any existing spans, so only the new colour remains; a null title
    // becomes the text "null".
    updateMeneTitleAndColor(context,title.toString(),id)
}

fun MenuItem.updateMeneTitleAndColor( context: Context, title: String, id: Int){
    val specitle = SpannableString(title)
    @ColorInt val color = ContextCompat.getColor(context, id)
    val forceSpan = ForegroundColorSpan(color)
    specitle.setSpan(forceSpan, 0, specitle.length, 0)
    this.title = specitle
}
