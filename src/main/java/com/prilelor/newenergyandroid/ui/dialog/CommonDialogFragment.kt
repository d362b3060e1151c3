package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment whose dialog is built by [onCall]; the fragment keeps it across rotation and
 * dismisses it with the host. Restored without an [onCall] (after process death) it closes itself.
 */
class CommonDialogFragment(private val onCall: OnCallDialog? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        onCall?.getDialog(context) ?: super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }

    interface OnCallDialog {
        fun getDialog(context: Context?): Dialog?
    }
}
