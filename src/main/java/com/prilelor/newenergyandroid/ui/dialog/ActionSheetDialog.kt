/*
 * Wraps a bottom sheet in a chained builder. builder() must be called first, because every other
 * method uses the lateinit dialog and binding and would throw before builder() has run. Items are
 * appended one by one, each numbered by its position, and show() opens the sheet.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.databinding.ViewActionsheetBinding
import com.zhan.ktwing.ext.dp2px

/**
 * A bottom sheet (view_actionsheet) listing text items above a cancel item. An item tap runs its
 * listener with the item's index (from 1) and closes the sheet; cancel closes it as cancelled.
 */
class ActionSheetDialog(private val context: Context) {
    private lateinit var dialog: BottomSheetDialog
    private lateinit var binding: ViewActionsheetBinding

    fun builder(): ActionSheetDialog {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context))
        // The title is always hidden, and no method here shows it.
        binding.txtTitle.visibility = View.GONE
        dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // cancel() runs the cancel listener set through setOnCancelListener.
        binding.txtCancel.setOnClickListener { dialog.cancel() }
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog = apply { dialog.setCancelable(cancel) }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): ActionSheetDialog =
        apply { dialog.setOnCancelListener(listener) }

    fun addSheetItem(text: String, color: SheetItemColor, listener: (which: Int) -> Unit): ActionSheetDialog = apply {
        // Counts the rows already added. The first item gets 1 and the second gets 2, fixed when
        // the item is added.
        val which = binding.lLayoutContent.childCount + 1
        binding.lLayoutContent.addView(TextView(context).apply {
            this.text = text
            setTextColor(color.color)
            textSize = 16f
            gravity = Gravity.CENTER
            // Every item row is 50dp tall and full width.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dp2px)
            setOnClickListener {
                listener(which)
                // Runs after the listener. dismiss() does not run the cancel listener, so picking
                // an item is not reported as a cancel.
                dialog.dismiss()
            }
        })
    }

    fun show() = dialog.show()

    enum class SheetItemColor(val color: Int) {
        // The only colour on offer.
        Blue(Color.parseColor("#037BFF"))
    }
}
