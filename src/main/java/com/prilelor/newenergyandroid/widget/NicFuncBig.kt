/*
 * Builds a function item by inflating item_nic_func_big into this LinearLayout, then filling its
 * title and image from the func_title and func_image XML attributes. The child views are looked up
 * once in init, and each setter acts on them, so a view missing from the layout makes its setter
 * do nothing.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.visible

/**
 * 大的功能Item
 */
class NicFuncBig(c: Context, attrs: AttributeSet) : LinearLayout(c, attrs) {

    private var txvFuncTitle: TextView? = null
    private var txvFuncDesc: TextView? = null
    private var imvFuncImage: ImageView? = null


    /**
     * A resId of 0 clears all compound drawables. Any other id gets bounds set to the drawable's
     * minimum size, because setCompoundDrawables draws using the bounds already on the drawable.
     */
    fun setFuncTitleDrawableRight(resId: Int) {
        if (resId == 0) {
            txvFuncTitle?.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            txvFuncTitle?.setCompoundDrawables(null, null, drawable, null)
        }
    }

    fun getFuncDescView() = txvFuncDesc

    init {
        View.inflate(c, R.layout.item_nic_func_big, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NicFuncBig)

        val funcTitle = ta.getString(R.styleable.NicFuncBig_func_title)
        // The image falls back to skin1_funcaccount_img when func_image is not set, while a
        // missing func_title gives a null title.
        val funcImage = ta.getResourceId(R.styleable.NicFuncBig_func_image, R.mipmap.skin1_funcaccount_img)
        ta.recycle()
        txvFuncTitle = findViewById(R.id.txvFuncTitle)
        txvFuncDesc = findViewById(R.id.txvFuncDesc)
        imvFuncImage = findViewById(R.id.imvFuncImage)

        txvFuncTitle?.text = funcTitle
        imvFuncImage?.setImageResource(funcImage)
    }

    fun setImageResource(resId: Int) {
        imvFuncImage?.setImageResource(resId)
    }

    fun setFuncTitle(text: String) {
        txvFuncTitle?.text = text
    }

    /**
     * id is a colour resource id, resolved through ContextCompat.getColor, and visible() is called
     * on every call.
     */
    fun setFuncDesc(text: String, id: Int) {
        txvFuncDesc?.text = text
        txvFuncDesc?.setTextColor(ContextCompat.getColor(context, id))
        txvFuncDesc?.visible()
    }
}
