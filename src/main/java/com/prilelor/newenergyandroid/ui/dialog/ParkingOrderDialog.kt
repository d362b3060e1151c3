/*
 * Shows a summary of one parking order from the ParkLotFeeInfoRes passed to the constructor.
 * onCreateDialog inflates the order layout, fills each text field from the order, and wraps the
 * view in an AlertDialog. onStart then sizes the window to 300dp wide, with its height following
 * the content.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ParkLotFeeInfoRes
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px

class ParkingOrderDialog(private val parkingOrder: ParkLotFeeInfoRes) : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog has been created, so the width is set here. The
        // 300dp width is converted to pixels by dp2px.
        dialog?.window?.setLayout(300.dp2px, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showParkingDialog()
    }

    private fun showParkingDialog(): Dialog {
        // The view is inflated without a parent because AlertDialog's setView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_parking_order, null)
        val txvRealAmount = view.findViewById<TextView>(R.id.txvRealAmount)
        val txvPlateNumber = view.findViewById<TextView>(R.id.txvPlateNumber)
        val txvEntryTime = view.findViewById<TextView>(R.id.txvEntryTime)
        val txvParkTime = view.findViewById<TextView>(R.id.txvParkTime)
        val txvTotalAmount = view.findViewById<TextView>(R.id.txvTotalAmount)
        val txvDiscountTime = view.findViewById<TextView>(R.id.txvDiscountTime)
        val txvDiscountAmount = view.findViewById<TextView>(R.id.txvDiscountAmount)
        val txvActivityAmount = view.findViewById<TextView>(R.id.txvActivityAmount)
        val txvPayTime = view.findViewById<TextView>(R.id.txvPayTime)
        view.findViewById<View>(R.id.imvCloseDialog).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    isClickable = false
                    dismiss()
                    postDelayed({
                        isClickable = true
                    }, 1500)
                }
            })
        }
        // Only the paid amount goes through formatMoney2Yuan, with a fixed text prefix. The other
        // amounts use formatMoney2.
        txvRealAmount.text = "实付" + Utils.formatMoney2Yuan(requireContext(), parkingOrder.realAmount)
        txvPlateNumber.text = parkingOrder.plateNo
        txvEntryTime.text =  parkingOrder.entryTime
        // parkTime and discountTime are shown as the raw numbers followed by a fixed unit suffix.
        txvParkTime.text = "${parkingOrder.parkTime}分钟"
        txvTotalAmount.text = Utils.formatMoney2(requireContext(), parkingOrder.totalAmount)
        txvDiscountTime.text = "${parkingOrder.discountTime}分钟"
        // The discount and activity amounts are shown with a leading minus sign, as deductions
        // from the total.
        txvDiscountAmount.text = "-" + Utils.formatMoney2(requireContext(), parkingOrder.discountAmount)
        txvActivityAmount.text = "-" + Utils.formatMoney2(requireContext(), parkingOrder.activityAmount)
        txvPayTime.text = parkingOrder.payTime

        // setCancelable(true) lets the back key close the dialog as well as the close button. The
        // dialog uses the dialog_translucent style.
        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(true)
            .setView(view)
            .create()
        return dialog
    }
}
