/*
 * Builds and styles the chips in a flow layout of repair reasons, each chip showing a dictionary
 * item's bddKeyName. onCreateView inflates a fresh chip from the application context. onBindView
 * colors the chip by whether it is checked, so a change of selection alters only its background
 * and text colors.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.widget.RoundTextView

class RepairReasonsAdapter : FlowAdapter<DictItem>() {

    override fun onCreateView(): View {
        return LayoutInflater.from(CustomApplication.inst).inflate(R.layout.item_repair_reasons, null, false)
    }

    override fun onBindView(view: View?, item: DictItem?, isChecked: Boolean) {
        val tab = view?.findViewById<RoundTextView>(R.id.txvReason)
        tab?.apply {
            text = item?.bddKeyName
            // Both branches set the background color and the text color, so a chip that switches
            // state never keeps the other state's colors.
            if (isChecked) {
                delegate.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_4))
                setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_6))
            } else {
                delegate.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, R.color.bg_blue_light_1))
                setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1))
            }
        }
    }
}
