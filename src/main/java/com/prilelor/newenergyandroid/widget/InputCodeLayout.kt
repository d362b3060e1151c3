/*
 * Holds one EditText built in code that spans the full width; both the code getter and the
 * completion callback read that field.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Entry of an SMS code: a numeric field of [CODE_LENGTH] digits. When the last digit is typed the
 * listener gets the whole code.
 */
class InputCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnInputCompleteListener {
        fun onInputComplete(code: String)
    }

    private val editText = EditText(context)
    private var onInputCompleteListener: OnInputCompleteListener? = null

    /** The digits typed so far. */
    val code: String
        get() = editText.text.toString()

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter caps input at CODE_LENGTH, so reaching that length means the last
        // digit was just entered; longer pasted text is cut to fit.
        editText.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        editText.gravity = Gravity.CENTER
        // letterSpacing is measured in ems, so 1f adds one em between digits.
        editText.letterSpacing = 1f
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves exactly CODE_LENGTH characters, so replacing a
                // digit in a full code, or setting a full code programmatically, reports again;
                // with no listener set, nothing happens.
                if (s != null && s.length == CODE_LENGTH) onInputCompleteListener?.onInputComplete(s.toString())
            }
        })
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnInputCompleteListener(listener: OnInputCompleteListener?) {
        onInputCompleteListener = listener
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
