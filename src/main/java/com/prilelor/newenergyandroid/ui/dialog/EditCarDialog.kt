/*
 * Bottom sheet with modify and delete actions that forward taps to the ActionListener given to the
 * constructor. The two flags hide either action. The divider shows only when both actions are
 * visible. The sheet does not dismiss itself, so the listener decides what happens next.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setVisible

class EditCarDialog(
    private var delBtn: Boolean = true,
    private var modificationBtn: Boolean = true,
    val actionListener: ActionListener
) : BottomSheetDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent of the inflated layout is the sheet's container. Making it transparent means
        // only the layout's own background is drawn.
        val view: View = this.view?.parent as View
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_edit_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.txvModification).setVisible(modificationBtn)
        view.findViewById<View>(R.id.txvModification).setOnClickListener { btn ->
            // Block repeated taps for a short while
            btn.isClickable = false
            // The sheet stays open after this call, and the button is locked for 1500 ms.
            actionListener.onModification()
            btn.postDelayed({
                btn.isClickable = true
            }, 1500)
        }

        view.findViewById<View>(R.id.txvDel).setVisible(delBtn)
        view.findViewById<View>(R.id.txvDel).setOnClickListener { btn ->
            btn.isClickable = false
            actionListener.onDel()
            btn.postDelayed({
                btn.isClickable = true
            }, 1500)
        }
        // For example, if delBtn is false, only modification shows and the divider is hidden,
        // because there is nothing to separate.
        view.findViewById<View>(R.id.line).setVisible(modificationBtn && delBtn)
    }

    /**
     * Receives the two actions. Each call comes at most once per 1500 ms per button.
     */
    interface ActionListener {
        fun onModification()
        fun onDel()
    }
}
