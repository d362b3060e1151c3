/*
 * Creates and binds station benefit tags for a FlowAdapter. Each tag shows the benefit name and,
 * when its jsonContent holds style JSON, an icon whose url is read from that JSON.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationBenefits
import com.prilelor.newenergyandroid.model.StationBorderStyle

class StationBenefitsAdapter : FlowAdapter<StationBenefits>() {

    override fun onCreateView(): View {
        // Inflated with no parent view, so no parent layout params are applied to the inflated
        // root.
        return LayoutInflater.from(CustomApplication.inst).inflate(R.layout.item_station_benefits, null)
    }

    override fun onBindView(view: View, item: StationBenefits, isChecked: Boolean) {
        val tagText = view.findViewById<TextView?>(R.id.txvTagText)
        val tagIcon = view.findViewById<ImageView>(R.id.imvTagIcon)
        val jsonContent = item.jsonContent

        tagText?.text = item.name
        // A null or empty jsonContent skips parsing and leaves the icon unloaded; otherwise the
        // JSON is trimmed before Gson maps it to StationBorderStyle, and only labelIconUrl is
        // used.
        if (!jsonContent.isNullOrEmpty()) {
            val style = Gson().fromJson(jsonContent.trim(), StationBorderStyle::class.java)
            Glide.with(CustomApplication.inst).load(style.labelIconUrl?.trim()).into(tagIcon)
        }
    }

}
