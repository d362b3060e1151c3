/*
 * Draws station tags in a flow layout by inflating one tag view per StationTag and binding it. A
 * tag whose name equals couponUseDes is shown in a separate coupon layout, with the "可用" text
 * removed from its name and a small suffix label added. Every other tag is shown as a rounded
 * label coloured from the tag's own background and font colours. The isChecked flag is not used in
 * the binding.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.StationTag
import com.prilelor.newenergyandroid.widget.RoundTextView

class StationParamTagAdapter(
    private val context: Context,
    private val couponUseDes: String? = null
) : FlowAdapter<StationTag>() {

    /**
     * Inflated without a parent; attachToRoot is false so the view is returned unattached for the
     * flow layout to add.
     */
    override fun onCreateView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.item_station_param_tag,
            null,
            false
        )
    }

    override fun onBindView(view: View, item: StationTag, isChecked: Boolean) {
        val txvParamText = view.findViewById<RoundTextView>(
            R.id.txvParamText
        )
        val txvParamTextAct = view.findViewById<TextView>(
            R.id.txvParamTextAct
        )
        val llParamTextAct = view.findViewById<LinearLayout>(
            R.id.llParamTextAct
        )
        val txvParamTextTime = view.findViewById<TextView>(
            R.id.txvParamTextTime
        )
        txvParamText.text = item.name
        //timeCouponFlag 为 1 时显示时段券，否则显示可用
        if (item.name == couponUseDes) {
            // A name like "X可用" is shown as "X", and the suffix label supplies the wording.
            txvParamTextAct.text = item.name.replace("可用","")
            gone(txvParamText)
            visible(llParamTextAct)
            // A null flag or any value other than 1 gives "可用"; both branches make the label
            // visible.
            if (null == item.timeCouponFlag || item.timeCouponFlag != 1){
                visible(txvParamTextTime)
                txvParamTextTime.text = "可用"
            } else{
                visible(txvParamTextTime)
                txvParamTextTime.text = "时段券"
            }
        } else {
            val delegate = txvParamText.delegate
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so both colour fields must hold valid colour strings.
            delegate.backgroundColor = Color.parseColor(item.backgroundColor)
            txvParamText.setTextColor(Color.parseColor(item.fontColor))
            visible(txvParamText)
            gone(llParamTextAct)
        }
    }
}
