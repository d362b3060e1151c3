/*
 * Builds a personal-page function item by inflating item_personal_func into this RelativeLayout.
 * Its title and icon come from the item_title and item_icon attributes, with the icon defaulting
 * to skin1_funcaccount_img. After init, only showNewTag changes anything, by toggling the
 * txvPersonalNew marker.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible

/**
 * 个人界面的功能Item
 */
class PersonalFunc(c: Context, attrs: AttributeSet) : RelativeLayout(c, attrs) {

    private var txvFuncTitle: TextView? = null
    private var imvFuncImage: ImageView? = null

    private var txvPersonalNew: RoundTextView? = null


    init {
        View.inflate(c, R.layout.item_personal_func, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PersonalFunc)

        val funcTitle = ta.getString(R.styleable.PersonalFunc_item_title)
        val funcImage = ta.getResourceId(R.styleable.PersonalFunc_item_icon, R.mipmap.skin1_funcaccount_img)



        // Recycling comes only after both attributes are read, because a TypedArray must not be
        // used after recycle.
        ta.recycle()
        txvFuncTitle = findViewById(R.id.txvPersonalTitle)
        imvFuncImage = findViewById(R.id.imvPersonalIcon)
        txvPersonalNew = findViewById(R.id.txvPersonalNew)

        txvFuncTitle?.text = funcTitle
        imvFuncImage?.setImageResource(funcImage)

    }

    /**
     * 显示/隐藏 新 标识
     */
    fun showNewTag(isShow: Boolean) {
        // true calls visible() on the marker and false calls gone(). If txvPersonalNew is missing
        // from the layout, both cases do nothing.
        if (isShow) {
            txvPersonalNew?.visible()
        } else {
            txvPersonalNew?.gone()
        }
    }

}
