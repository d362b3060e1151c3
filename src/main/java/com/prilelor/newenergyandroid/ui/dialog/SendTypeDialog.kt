/*
 * Shows a bottom sheet offering two send methods and forwards each button tap to the registered
 * listener. The listener must be set through setOnDialogListener before either button is tapped,
 * because the property is lateinit and reading it unset throws. The close button only dismisses
 * the sheet and calls neither listener method.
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

class SendTypeDialog : BottomSheetDialogFragment() {

    /**
     * The JVM setter is renamed so that it does not clash with the explicit setOnDialogListener
     * function below, which has the same signature.
     */
    @set:JvmName("onDialogListenerValue") lateinit var onDialogListener: OnDialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View?
        = inflater.inflate(R.layout.dialog_send_method, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated layout sits inside the sheet's container view, so making that parent
        // transparent leaves only the layout's own background visible.
        val parent = view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RoundRelativeLayout>(R.id.btnWx).setOnClickListener {
            onDialogListener.onWXMethod()
        }

        view.findViewById<RoundRelativeLayout>(R.id.btnPhone).setOnClickListener {
            onDialogListener.onPhoneMethod()
        }

        // 关闭
        view.findViewById<RelativeLayout>(R.id.imvCloseDialog).setOnClickListener {
            dismiss()
        }
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onWXMethod()
        fun onPhoneMethod()
    }
}
