package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Makes badges for views. A dot is a small red circle drawn in the top-right corner of the view
 * it is bound to, on the view's overlay.
 */
object BadgeFactory {

    /** The badge bound to each view, so binding a new one replaces the old. */
    private val bound = WeakHashMap<View, Badge>()

    fun createDot(context: Context): Badge = Badge((8 * context.resources.displayMetrics.density).toInt())

    class Badge internal constructor(private val size: Int) {

        private val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        private var target: WeakReference<View>? = null
        private val layoutListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> place(v) }

        /** Shows the dot on target, in place of any badge bound to it before. */
        fun bind(target: View): Badge {
            unbind()
            bound[target]?.unbind()
            this.target = WeakReference(target)
            bound[target] = this
            place(target)
            target.overlay.add(drawable)
            target.addOnLayoutChangeListener(layoutListener)
            return this
        }

        /** Removes the dot from the view it was bound to. */
        fun unbind(): Badge {
            target?.get()?.let {
                it.overlay.remove(drawable)
                it.removeOnLayoutChangeListener(layoutListener)
                if (bound[it] === this) bound.remove(it)
            }
            target = null
            return this
        }

        private fun place(view: View) {
            drawable.setBounds(view.width - size, 0, view.width, size)
        }
    }
}
