package com.prilelor.newenergyandroid.utils

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Styles a TabLayout's existing tabs: text size, colour and weight per selection state, item
 * width, padding and spacing (px), the indicator's colour, height, width and margin (px), and the
 * tab mode. build() applies it to the tabs present at that moment.
 */
class TabLayoutHelper private constructor(private val b: Builder) {

    private fun install() {
        val tabLayout = b.tabLayout
        b.tabType?.let { tabLayout.tabMode = it }
        if (b.indicatorColor != null || b.indicatorHeight > 0 || b.indicatorWidth > 0 || b.indicatorMargin > 0) applyIndicator()
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            if (tab.customView == null) {
                // id text1 lets the TabLayout keep writing the tab's text into this view.
                tab.customView = TextView(tabLayout.context).apply {
                    id = android.R.id.text1
                    gravity = Gravity.CENTER
                    maxLines = 1
                }
            }
            if (b.tabItemWidth > 0) tab.view.minimumWidth = b.tabItemWidth
            if (b.tabItemPadding > 0) tab.view.setPadding(b.tabItemPadding, tab.view.paddingTop, b.tabItemPadding, tab.view.paddingBottom)
            (tab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                if (i > 0) it.leftMargin = b.tabItemMarginLeft
                tab.view.layoutParams = it
            }
            style(tab, tab.isSelected)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                style(tab, true)
                b.onTabListener?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val text = tab.customView as? TextView ?: return
        val size = if (selected) b.selectedTextSize else b.normalTextSize
        if (size > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        (if (selected) b.selectedTextColor else b.normalTextColor)?.let { text.setTextColor(it) }
        text.typeface = if (selected && b.selectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** A bar of the given width, centred in the tab, or inset by the margin on both sides. */
    private fun applyIndicator() {
        val tabLayout = b.tabLayout
        val bar = GradientDrawable().apply { setColor(b.indicatorColor ?: 0) }
        val layer = LayerDrawable(arrayOf(bar))
        if (b.indicatorWidth > 0) {
            layer.setLayerWidth(0, b.indicatorWidth)
            layer.setLayerGravity(0, Gravity.CENTER)
        } else if (b.indicatorMargin > 0) {
            layer.setLayerInset(0, b.indicatorMargin, 0, b.indicatorMargin, 0)
        }
        tabLayout.setSelectedTabIndicator(layer)
        b.indicatorColor?.let { tabLayout.setSelectedTabIndicatorColor(it) }
        if (b.indicatorHeight > 0) tabLayout.setSelectedTabIndicatorHeight(b.indicatorHeight)
    }

    class Builder(val tabLayout: TabLayout) {
        internal var indicatorColor: Int? = null
        internal var indicatorHeight = 0
        internal var indicatorWidth = 0
        internal var indicatorMargin = 0
        internal var normalTextSize = 0f
        internal var selectedTextSize = 0f
        internal var selectedBold = false
        internal var normalTextColor: Int? = null
        internal var selectedTextColor: Int? = null
        internal var tabItemWidth = 0
        internal var tabItemPadding = 0
        internal var tabItemMarginLeft = 0
        internal var tabType: Int? = null
        internal var onTabListener: ((Int) -> Unit)? = null

        fun setIndicatorColor(color: Int) = apply { indicatorColor = color }
        fun setIndicatorHeight(height: Int) = apply { indicatorHeight = height }
        fun setIndicatorWith(width: Int) = apply { indicatorWidth = width }
        fun setIndicatorMargin(margin: Int) = apply { indicatorMargin = margin }
        fun setNormalTextSize(size: Float) = apply { normalTextSize = size }
        fun setSelectedTextSize(size: Float) = apply { selectedTextSize = size }
        fun setSelectedBold(bold: Boolean) = apply { selectedBold = bold }
        fun setNormalTextColor(color: Int) = apply { normalTextColor = color }
        fun setSelectedTextColor(color: Int) = apply { selectedTextColor = color }
        fun setTabItemWith(width: Int) = apply { tabItemWidth = width }
        fun setTabItemPadding(padding: Int) = apply { tabItemPadding = padding }
        fun setTabItemMarginLeft(margin: Int) = apply { tabItemMarginLeft = margin }
        /** TabLayout mode: 0 scrollable, 1 fixed, 2 auto. */
        fun setTabType(type: Int) = apply { tabType = type }
        fun setOnTabListener(listener: (Int) -> Unit) = apply { onTabListener = listener }
        fun build() = TabLayoutHelper(this).also { it.install() }
    }
}
