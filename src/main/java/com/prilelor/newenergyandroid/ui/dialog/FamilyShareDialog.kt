/*
 * Bottom sheet with share, add and close controls that forward each tap to the listener stored by
 * setOnDialogListener. Only close also dismisses the sheet, after telling the listener. The
 * container background is cleared once the activity is created.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class FamilyShareDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_family_share, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view: View = this.view?.parent as View
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Share and add leave the sheet open, so the listener must dismiss it if needed.
        view.findViewById<RoundRelativeLayout>(R.id.btnShare).setOnClickListener {
            onDialogListener.onShare()
        }

        view.findViewById<RoundRelativeLayout>(R.id.btnAdd).setOnClickListener {
            onDialogListener.onAdd()
        }

        view.findViewById<RelativeLayout>(R.id.imvCloseDialog).setOnClickListener {
            onDialogListener.onClose()
            dismiss()
        }
    }

    /**
     * This is lateinit, so a tap before setOnDialogListener has run throws
     * UninitializedPropertyAccessException. Set it before the user can interact.
     */
    private lateinit var onDialogListener: OnDialogListener

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onShare()
        fun onAdd()
        fun onClose()
    }
}
