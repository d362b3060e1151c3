/*
 * Shows a bottom-sheet MaterialDialog that wraps its content, with rounded corners and a custom
 * layout. Once the dialog is shown, it fills in a title made of the pile name followed by a fixed
 * label, plus the open-time text. It also wires a close icon that dismisses the dialog. After a
 * tap, the icon ignores further taps for 1500 ms. Both strings come from the constructor and are
 * shown as given.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class PileOpenTimeOnCallDialog(val pileName: String, val openTime: String) :
    CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val dialog = MaterialDialog(
            context ?: CustomApplication.inst,
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).cornerRadius(res = R.dimen.bottom_dialog_corner)

        // The custom view is not scrollable and gets no vertical or horizontal padding, so the
        // layout controls its own spacing.
        dialog.customView(
            R.layout.dialog_pile_open_time,
            scrollable = false,
            dialogWrapContent = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        dialog.show()

        // Views are looked up and filled only inside the onShow callback, which is registered
        // after show().
        dialog.onShow {
            val view = dialog.getCustomView()
            val txvOpenTimeTitle = view.findViewById<TextView>(R.id.txvOpenTimeTitle)
            val txvPileOpenTime = view.findViewById<TextView>(R.id.txvPileOpenTime)
            txvOpenTimeTitle.text = "${pileName}开放时间"
            txvPileOpenTime.text = openTime
            val imvCloseDialog = view.findViewById<View>(R.id.imvCloseDialog)
            imvCloseDialog.setOnClickListener {
                // The icon stays unclickable until the posted runnable re-enables it 1500 ms
                // later.
                imvCloseDialog.isClickable = false
                dialog.dismiss()
                imvCloseDialog.postDelayed({
                    imvCloseDialog.isClickable = true
                }, 1500)
            }
        }
        return dialog
    }
}
