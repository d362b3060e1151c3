/*
 * Renders preference options as tags in a flow layout, coloring each tag by its checked state.
 * FlowAdapter calls onCreateView for a fresh tag view and onBindView to fill it. setChecked
 * records a selection in the inherited checkedMap and then triggers a full rebind.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.widget.RoundTextView

class PreferenceNormalAdapter : FlowAdapter<AupOptions>() {

    /**
     * Inflated with the application context and no parent, so the root's layout parameters are not
     * applied here.
     */
    override fun onCreateView(): View {
        return LayoutInflater.from(CustomApplication.inst)
            .inflate(R.layout.item_preference_normal_tag, null, false)
    }

    /**
     * Both branches set background and text color, so a view bound again never keeps the other
     * state's colors.
     */
    override fun onBindView(view: View?, item: AupOptions?, isChecked: Boolean) {
        val tag = view?.findViewById<RoundTextView>(R.id.txvPreferenceTag)
        tag?.apply {
            setText(item?.bddKeyName)
            if (isChecked) {
                delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_4)
                setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_6))
            } else {
                delegate.backgroundColor =
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_gray_4)
                setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1))
            }
        }
    }

    fun setChecked(position: Int, option: AupOptions) {
        checkedMap[position] = option
        notifyDataSetChanged()
    }
}
