/*
 * Supplies square thumbnail views to a FlowLayout, one per image URL. onCreateView inflates the
 * item layout with no parent, and onBindView resizes its image to the width passed in before
 * loading the URL with Glide.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.NiceImageView

/**
 *  @class   TalkImageAdapter
 */
class TalkImageAdapter(private val imageWidth: Int) : FlowAdapter<String>() {
    override fun onCreateView(): View {
        return LayoutInflater.from(CustomApplication.inst)
            .inflate(R.layout.item_talk_image, null, false)
    }

    override fun onBindView(view: View?, item: String?, isChecked: Boolean) {
        val imageView = view!!.findViewById<NiceImageView>(R.id.imvTalkImage)
        // The params come from the inflated XML and are assigned back after editing so the new
        // square size takes effect.
        val layoutParams = imageView.layoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageWidth
        imageView.layoutParams = layoutParams

        Glide.with(CustomApplication.inst)
            .load(item)
            .error(R.drawable.station)
            .placeholder(R.drawable.station)
            .into(imageView)
    }
}
