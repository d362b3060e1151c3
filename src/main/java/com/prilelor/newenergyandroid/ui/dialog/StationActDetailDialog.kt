/*
 * A dialog fragment that shows one activity's amount and date range, with a button that reports
 * the activity id to a listener. onCreateDialog builds an AlertDialog around the inflated layout,
 * and onStart then sizes its window. setOnDialogListener must be called before the button is
 * tapped, because an unset lateinit listener throws UninitializedPropertyAccessException.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ActivityDetail
import com.zhan.ktwing.ext.dp2px

class StationActDetailDialog(private val activityDetail: ActivityDetail) : DialogFragment() {

    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    /**
     * The dialog's window exists by onStart, so the fixed 330 by 370 dp size, converted to pixels,
     * is applied here.
     */
    override fun onStart() {
        super.onStart()
        val width = 330.dp2px
        val height = 370.dp2px
        dialog?.window?.setLayout(width, height)
    }

    private fun showActDialog(): Dialog {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_station_act_detail, null)
        val txvActivityAmount = inflate.findViewById<TextView>(R.id.txvActivityAmount)
        val txvActivityTime = inflate.findViewById<TextView>(R.id.txvActivityTime)
        val imvActivityBtn = inflate.findViewById<View>(R.id.imvActivityBtn)
        imvActivityBtn.setOnClickListener {
            // Clicks are disabled for 1500 ms so a quick double tap does not call onDialogOK
            // twice; re-enabling is posted on the view.
            imvActivityBtn.isClickable = false
            onDialogListener.onDialogOK(activityDetail.id)
            dismiss()
            imvActivityBtn.postDelayed({ imvActivityBtn.isClickable = true }, 1500)
        }
        txvActivityAmount.text = "${activityDetail.activityAmount}"
        // The string resource takes the start and end times as its two format arguments.
        var startTime = getString(R.string.label_coupon_time_range, activityDetail.startTime, activityDetail.endTime)
        txvActivityTime.text = startTime

        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(inflate)
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }

    interface OnDialogListener {

        fun onDialogOK(activityId: String)

    }
}
