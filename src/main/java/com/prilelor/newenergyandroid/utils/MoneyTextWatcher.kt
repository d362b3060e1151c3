package com.prilelor.newenergyandroid.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a money field to digits with at most two decimals: a leading "." becomes "0.", a leading
 * zero before another digit is dropped, and a third decimal is cut.
 */
class MoneyTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        var fixed = text
        if (fixed.startsWith(".")) fixed = "0$fixed"
        if (fixed.length > 1 && fixed.startsWith("0") && fixed[1] != '.') fixed = fixed.substring(1)
        val dot = fixed.indexOf('.')
        if (dot >= 0 && fixed.length - dot - 1 > 2) fixed = fixed.substring(0, dot + 3)
        if (fixed != text) {
            editText.setText(fixed)
            editText.setSelection(editText.text.length)
        }
    }
}
