/*
 * Binds each string tag to a layout that holds two text views, and picks which view shows by
 * matching the tag text. Three fixed tag strings and a fallback get their own colours on the
 * rounded view's draw delegate. A tag equal to couponUseDes goes to the second view instead.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * When couponUseDes is null, no tag can match the coupon branch, because item is a non-null
 * String.
 */
class NicStationParamTagAdapter(
    private val context: Context,
    private val couponUseDes: String? = null
) : FlowAdapter<String>() {
    override fun onCreateView(): View {
        return LayoutInflater.from(context).inflate(R.layout.item_station_param_tag, null, false)
    }

    /**
     * The fixed literals are checked before couponUseDes, so if couponUseDes equals one of them,
     * the fixed colour style wins. Every branch sets the visibility of both views, so exactly one
     * view shows after each bind.
     */
    override fun onBindView(view: View, item: String, isChecked: Boolean) {
        val txvParamText = view.findViewById<RoundTextView>(R.id.txvParamText)
        val txvParamTextAct = view.findViewById<TextView>(R.id.txvParamTextAct)
        txvParamText.text = item
        val drawDelegate = txvParamText.delegate
        if (item == "电池检测") {
            drawDelegate.backgroundColor = Color.parseColor("#e3f7f0")
            txvParamText.setTextColor(Color.parseColor("#1BC188"))
            txvParamText.visible()
            txvParamTextAct.gone()
        } else if (item == "喵豆") {
            drawDelegate.backgroundColor = Color.parseColor("#fee9e4")
            txvParamText.setTextColor(Color.parseColor("#FE4823"))
            txvParamText.visible()
            txvParamTextAct.gone()
        } else if (item == "充电送积分") {
            // The eight-digit string is parsed as ARGB, so this is the same blue as the text with
            // alpha 0x1F, giving a light tint.
            drawDelegate.backgroundColor = Color.parseColor("#1F007DFF")
            txvParamText.setTextColor(Color.parseColor("#007DFF"));
            txvParamText.visible()
            txvParamTextAct.gone()
        } else if (item == couponUseDes) {
            txvParamTextAct.text = item
            txvParamText.gone()
            txvParamTextAct.visible()
        } else {
            // Any other tag gets the grey background and grey text.
            drawDelegate.backgroundColor = Color.parseColor("#f1f2f2")
            txvParamText.setTextColor(Color.parseColor("#616266"))
            txvParamText.visible()
            txvParamTextAct.gone()
        }
    }
}
