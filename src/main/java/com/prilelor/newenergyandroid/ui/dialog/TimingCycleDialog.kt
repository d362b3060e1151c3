/*
 * Shows a bottom sheet with three repeat options, marks the option matching the value passed in,
 * and reports the tapped option to a listener. The constructor supplies the theme and the current
 * choice. onViewCreated paints the gradient background and text colours, then wires the three
 * rows. Each row sends a fixed index (1, 2 or 3) through OnDialogListener and dismisses the sheet,
 * so setOnDialogListener must be called before the user can tap.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.widget.RoundLinearLayout

class TimingCycleDialog(
    private val myAppTheme: ParentTheme,
    private val timingTimes: Int
) : BottomSheetDialogFragment() {
    /**
     * Set only through setOnDialogListener. Because the property is lateinit, a tap before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var onDialogListener: OnDialogListener

    /**
     * Clears the background of the sheet's parent container so only the gradient drawn on dialogBg
     * shows behind the content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_timing_times, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val txvTimingOnce = view.findViewById<TextView>(R.id.txvTimingOnce)
        val txvTimingEveryday = view.findViewById<TextView>(R.id.txvTimingEveryday)
        val txvTimingCustom = view.findViewById<TextView>(R.id.txvTimingCustom)

        view.findViewById<RoundLinearLayout>(R.id.dialogBg).delegate.setGradientDrawable(
            myAppTheme.dialogStartColor(requireContext()),
            myAppTheme.dialogEndColor(requireContext()),
            myAppTheme.dialogColorOrientation(requireContext())
        )

        txvTimingOnce.setTextColor(myAppTheme.activityTextColor(requireContext()))
        txvTimingEveryday.setTextColor(myAppTheme.activityTextColor(requireContext()))
        txvTimingCustom.setTextColor(myAppTheme.activityTextColor(requireContext()))

        // Index 1 marks the once row, 2 the everyday row and 3 the custom row with the checked
        // drawable; any other value leaves all three rows unmarked.
        when (timingTimes) {
            1 -> txvTimingOnce.toDrawableRight(R.drawable.ic_cb_yellow_checked)
            2 -> txvTimingEveryday.toDrawableRight(R.drawable.ic_cb_yellow_checked)
            3 -> txvTimingCustom.toDrawableRight(R.drawable.ic_cb_yellow_checked)
        }

        // Each row disables itself, reports its index, dismisses the sheet, then re-enables after
        // 1500 ms, so a quick second tap cannot fire the callback twice.
        txvTimingOnce.setOnClickListener {
            txvTimingOnce.isClickable = false
            onDialogListener.onDialogClick(1)
            dismiss()
            txvTimingOnce.postDelayed({ txvTimingOnce.isClickable = true }, 1500)
        }
        txvTimingEveryday.setOnClickListener {
            txvTimingEveryday.isClickable = false
            onDialogListener.onDialogClick(2)
            dismiss()
            txvTimingEveryday.postDelayed({ txvTimingEveryday.isClickable = true }, 1500)
        }
        txvTimingCustom.setOnClickListener {
            txvTimingCustom.isClickable = false
            onDialogListener.onDialogClick(3)
            dismiss()
            txvTimingCustom.postDelayed({ txvTimingCustom.isClickable = true }, 1500)
        }
    }

    interface OnDialogListener {
        fun onDialogClick(index: Int)
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }
}
