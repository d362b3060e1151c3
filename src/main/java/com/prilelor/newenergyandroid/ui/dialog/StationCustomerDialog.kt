/*
 * A bottom sheet with a close button and two action buttons, whose taps are reported through
 * ActionListener. Each button ignores clicks for 1500 ms after a tap, so repeated taps are
 * dropped. The station and center buttons dismiss the sheet before calling their listener method.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R

class StationCustomerDialog(private val actionListener: ActionListener) : BottomSheetDialogFragment() {

    /**
     * Clearing the parent container's background lets only the inflated layout's own background
     * show.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_station_customer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imvCloseDialog = view.findViewById<View>(R.id.imvCloseDialog)
        // The close button only dismisses the sheet and does not notify the listener.
        imvCloseDialog.setOnClickListener {
            imvCloseDialog.isClickable = false
            dismiss()
            imvCloseDialog.postDelayed({ imvCloseDialog.isClickable = true }, 1500)
        }
        val btnStation = view.findViewById<View>(R.id.btnStation)
        // Dismissing first closes the sheet before onStation runs any navigation.
        btnStation.setOnClickListener {
            btnStation.isClickable = false
            dismiss()
            actionListener.onStation()
            btnStation.postDelayed({ btnStation.isClickable = true }, 1500)
        }
        val btnCenter = view.findViewById<View>(R.id.btnCenter)
        btnCenter.setOnClickListener {
            btnCenter.isClickable = false
            dismiss()
            actionListener.onCenter()
            btnCenter.postDelayed({ btnCenter.isClickable = true }, 1500)
        }
    }

    interface ActionListener {

        fun onStation()

        fun onCenter()

    }

}
