/*
 * Shows a bottom sheet with two phone numbers given to the constructor. Tapping either number
 * opens the system dialer with that number filled in, then closes the sheet. The cancel view only
 * closes the sheet. onActivityCreated makes the parent container of the inflated layout
 * transparent. Each clickable view turns itself off when tapped and turns back on 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R

/**
 * contextM, not the fragment's own context, starts the dialer activity. Either phone may be null,
 * and the string templates then render it as the text null in both the label and the tel URI.
 */
class StationCustomerPhoneDialog(
    private val contextM: Context,
    private val phone1: String?, private val phone2: String?
) : BottomSheetDialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_station_customer_phone, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.txvShareCancle).apply {
            setOnClickListener {
                isClickable = false
                dismiss()
                // The view ignores taps until 1500 ms after this one, so a quick double tap cannot
                // run dismiss twice.
                postDelayed({ isClickable = true }, 1500)
            }
        }
        view.findViewById<TextView>(R.id.txvPhone1).text = "呼叫：$phone1"
        view.findViewById<View>(R.id.txvPhone1).apply {
            setOnClickListener {
                isClickable = false
                // The DIAL action only opens the dialer with the number filled in. The user still
                // has to place the call.
                val intent = Intent(/* action = */ "android.intent.action.DIAL")
                // The tel scheme is what tells the dialer to treat the rest of the URI as the
                // number to fill in.
                intent.data = Uri.parse("tel:$phone1")
                contextM.startActivity(intent)
                dismiss()
                postDelayed({ isClickable = true }, 1500)
            }
        }
        view.findViewById<TextView>(R.id.txvPhone2).text = "呼叫：$phone2"
        view.findViewById<View>(R.id.txvPhone2).apply {
            setOnClickListener {
                isClickable = false
                val intent = Intent(/* action = */ "android.intent.action.DIAL")
                intent.data = Uri.parse("tel:$phone2")
                contextM.startActivity(intent)
                dismiss()
                postDelayed({ isClickable = true }, 1500)
            }
        }
    }
}
