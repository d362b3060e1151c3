/*
 * Keeps one checked RadioButton among all buttons under the group, nested ones included.
 * onFinishInflate walks the view tree once and hooks each button to buttonListener. A button the
 * user turns on, or a call to check, goes through setCheckedId, which unchecks the old button,
 * checks the new one, stores the id and notifies the listener.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A RadioGroup whose RadioButtons may sit anywhere below it, also inside nested layouts: checking
 * one unchecks the others. The buttons are found when the layout has been inflated.
 */
class RadioGroupPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupPlus, checkedId: Int)
    }

    private var checkedId = View.NO_ID
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var changing = false

    /**
     * The changing flag stops setCheckedId's own isChecked writes from re-entering here, and
     * unchecks are ignored.
     */
    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (!changing && isChecked) setCheckedId(button.id)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachButtons(this)
    }

    private fun attachButtons(view: View) {
        if (view is RadioButton) {
            view.setOnCheckedChangeListener(buttonListener)
            // If several buttons are checked in the layout, the last one in tree order becomes
            // checkedId.
            if (view.isChecked) checkedId = view.id
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) attachButtons(view.getChildAt(i))
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /** Checks the button with this id and unchecks the one checked before. */
    fun check(id: Int) {
        // Checking the current id again does nothing. NO_ID always passes, so clearCheck notifies
        // the listener even when nothing was checked.
        if (id != View.NO_ID && id == checkedId) return
        setCheckedId(id)
    }

    fun clearCheck() {
        check(View.NO_ID)
    }

    private fun setCheckedId(id: Int) {
        changing = true
        if (checkedId != View.NO_ID && checkedId != id) {
            findViewById<RadioButton>(checkedId)?.isChecked = false
        }
        if (id != View.NO_ID) findViewById<RadioButton>(id)?.isChecked = true
        changing = false
        checkedId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }
}
