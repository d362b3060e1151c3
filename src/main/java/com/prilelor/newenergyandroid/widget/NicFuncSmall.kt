/*
 * Builds a smaller function item the same way: it inflates item_nic_func_small into this
 * LinearLayout and fills the title and image from the small_func_title and small_func_image
 * attributes. The image defaults to skin1_funcaccount_img, and only the description can change
 * afterwards.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible

/**
 * 小的功能Item
 */
class NicFuncSmall(c: Context, attrs: AttributeSet) : LinearLayout(c, attrs) {

    private var txvFuncTitle: TextView? = null
    private var txvFuncDesc: TextView? = null
    private var imvFuncImage: ImageView? = null


    init {
        View.inflate(c, R.layout.item_nic_func_small, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NicFuncSmall)

        val funcTitle = ta.getString(R.styleable.NicFuncSmall_small_func_title)
        val funcImage = ta.getResourceId(R.styleable.NicFuncSmall_small_func_image, R.mipmap.skin1_funcaccount_img)
        ta.recycle()
        txvFuncTitle = findViewById(R.id.txvFuncTitle)
        txvFuncDesc = findViewById(R.id.txvFuncDesc)
        imvFuncImage = findViewById(R.id.imvFuncImage)

        txvFuncTitle?.text = funcTitle
        imvFuncImage?.setImageResource(funcImage)
    }

    /**
     * The text is set even when isVisible is false and gone() is called, so it is already in place
     * when shown later. isVisible defaults to true.
     */
    fun setFuncDesc(text: String, isVisible: Boolean = true) {
        txvFuncDesc?.text = text
        if (isVisible) {
            txvFuncDesc?.visible()
        } else {
            txvFuncDesc?.gone()
        }
    }

}
