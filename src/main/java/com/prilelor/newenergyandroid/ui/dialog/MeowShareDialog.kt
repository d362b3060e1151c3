/*
 * A status prompt dialog has three variants chosen by the action number. Each variant sets the
 * title, message, image and action-button label. The action button calls
 * OnDialogListener.onDialogOK and then closes the dialog. The other button only closes it. Both
 * buttons ignore taps for 1500 ms after a press.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R

/**
 *喵客状态提示弹窗
 */
class MeowShareDialog(private val action : Int = 0) : DialogFragment() {
    /**
     * This must be set through setOnDialogListener before the action button is tapped, because
     * reading an unset lateinit property throws.
     */
    private lateinit var onDialogListener: OnDialogListener
    // Made again by the system (screen turned or process restored), it has lost its listener, so it
    // closes itself.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog  =
        showActDialog().also { if (savedInstanceState != null) dismissAllowingStateLoss() }
    override fun onStart() {
        super.onStart()
    }
    /**
     * The view is inflated with no parent and wrapped in an AlertDialog that uses the translucent
     * dialog style.
     */
    private fun showActDialog():Dialog{
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_meow_status , null)
        val txvTitle = dialogView.findViewById<TextView>(R.id.txvTitle)
        val txvContent = dialogView.findViewById<TextView>(R.id.txvContent)
        val imvImg = dialogView.findViewById<ImageView>(R.id.imvImg)
        val btnRecharge = dialogView.findViewById<TextView>(R.id.btnRecharge)
        // An action outside 0, 1 and 2 matches no branch, so the layout's own texts and image stay
        // as they are.
        when(action){
            // 喵客已注销
            0 ->{
                txvTitle.text = "您的喵客状态为注销"
                txvContent.text = "如有疑问请联系客服"
                btnRecharge.text = "联系客服"
                imvImg.setImageResource(R.mipmap.icon_share_meow_status_2)
            }
            // 不是个人桩主
            1 ->{
                txvTitle.text = "您还不是个人桩主"
                txvContent.text = "请先购买个人桩后再开通喵客"
                btnRecharge.text = "去商城"
                imvImg.setImageResource(R.mipmap.icon_share_meow_status)
            }
            // 未开通共享
            2 ->{
                txvTitle.text = "您还未开通共享功能"
                txvContent.text = "请先开通共享后再开通喵客"
                btnRecharge.text = "去开通共享"
                imvImg.setImageResource(R.mipmap.icon_share_meow_status_3)
            }
        }
        btnRecharge.setOnClickListener {
            // Turning off clickability blocks a second tap. The delayed post on the button turns
            // it back on after 1500 ms.
            btnRecharge.isClickable = false
            // The listener runs before dismiss, while the dialog is still attached.
            onDialogListener.onDialogOK()
            dismiss()
            btnRecharge.postDelayed({
                btnRecharge.isClickable = true
            } , 1500L)
        }
        val btnEdit = dialogView.findViewById<View>(R.id.btnQueryOK)
        // Unlike the action button, this one closes the dialog without any callback.
        btnEdit.setOnClickListener {
            btnEdit.isClickable = false
            dismiss()
            btnEdit.postDelayed({
                btnEdit.isClickable = true
            } , 1500L)
        }
        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(dialogView)
            .create()
    }

    fun setOnDialogListener(dialogListener : OnDialogListener){
        onDialogListener = dialogListener
    }
    interface OnDialogListener{
        fun onDialogOK()
    }

}
