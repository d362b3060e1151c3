package com.prilelor.newenergyandroid.extensions

import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import java.util.WeakHashMap

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/** true shows the view, false removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private val lastClickTimes = WeakHashMap<View, Long>()

/** true when this view was not accepted as clicked within the last [interval] ms; records the click. */
fun View.clickEnable(interval: Long = 1000): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last != null && now - last < interval) return false
    lastClickTimes[this] = now
    return true
}

/** Clicks closer than one second to the last accepted one are dropped. */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener { if (it.clickEnable()) listener(it) }
}

/** Like setOnSingleClickListener with its own interval; the block runs on the view. */
fun <T : View> T.clickWithTrigger(time: Long = 1000, block: T.() -> Unit) {
    setOnClickListener { if (clickEnable(time)) block() }
}

/** Runs [action] once [n] clicks have come in, each within [ms] of the first. */
fun View.clickN(n: Int, ms: Long, action: () -> Unit) {
    var count = 0
    var first = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (count == 0 || now - first > ms) {
            count = 0
            first = now
        }
        if (++count >= n) {
            count = 0
            action()
        }
    }
}

fun String?.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this ?: "")

/**
 * Appends [text] in [color] (null keeps the view's colour) as a clickable span running [action];
 * [isBold] draws it bold. The TextView needs LinkMovementMethod for the click to arrive.
 */
fun SpannableStringBuilder.appendClickable(
    text: String?,
    color: Int?,
    isBold: Boolean = false,
    action: () -> Unit
): SpannableStringBuilder {
    val start = length
    append(text ?: "")
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()

        override fun updateDrawState(ds: TextPaint) {
            color?.let { ds.color = it }
            ds.isUnderlineText = false
            ds.isFakeBoldText = isBold
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** The same with the callers' other names; clickEnable false appends coloured text only. */
fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    color: Int?,
    clickEnable: Boolean,
    listener: () -> Unit
): SpannableStringBuilder {
    if (clickEnable) return appendClickable(text?.toString(), color, false, listener)
    val start = length
    append(text ?: "")
    color?.let { setSpan(ForegroundColorSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

@JvmName("toEditableText")
fun toEditable(text: String?): Editable = text.toEditable()
