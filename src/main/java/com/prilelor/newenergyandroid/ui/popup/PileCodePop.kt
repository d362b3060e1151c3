/*
 * Shows a drop-down under an anchor view that lists up to two charging guns by name and number,
 * with a copy action for each that puts the gun number on the clipboard. showPop inflates the
 * layout and creates the popup on its first call, so setData must come after it because setData
 * reads convertView. setData stores the numbers in pileCode1 and pileCode2, which the copy
 * handlers read later. A second showPop call only dismisses the popup.
 */
package com.prilelor.newenergyandroid.ui.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Gun

class PileCodePop(private val context: Context) {
    private lateinit var popupWindow: PopupWindow
    private lateinit var convertView: View
    private var onPopItemClick: OnPopItemClick ?= null
    private lateinit var pileCode1:String
    private lateinit var pileCode2:String

    fun setOnPopItemClick(onPopItemClick: OnPopItemClick) {
        this.onPopItemClick=onPopItemClick
    }

    private fun init(v: View) {
        val inflater= LayoutInflater.from(context)
        convertView = inflater.inflate(R.layout.popup_pile_code_menu,null)
        val txvPileCodeCopy1: TextView = convertView.findViewById(R.id.txvPileCodeCopy1)
        val txvPileCodeCopy2: TextView = convertView.findViewById(R.id.txvPileCodeCopy2)
        // The button is disabled first and re-enabled 1500 ms later whether or not the popup was
        // showing, which blocks repeat taps. The listener hears index 0 before the copy runs.
        txvPileCodeCopy1.setOnClickListener {
            //防重复点击
            txvPileCodeCopy1.isClickable = false
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                onPopItemClick?.itemClick(0)
                copy(context, pileCode1)
            }
            txvPileCodeCopy1.postDelayed({txvPileCodeCopy1.isClickable = true},1500)
        }
        // Works the same as the first button, but reports index 1 and copies pileCode2.
        txvPileCodeCopy2.setOnClickListener {
            //防重复点击
            txvPileCodeCopy2.isClickable = false
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                onPopItemClick?.itemClick(1)
                copy(context, pileCode2)
            }
            txvPileCodeCopy2.postDelayed({txvPileCodeCopy2.isClickable = true},1500)
        }
        popupWindow = PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(v)
    }

    fun showPop(v: View):PileCodePop {
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
        } else {
            init(v)
        }
        return this
    }

    fun setData(gunList: List<Gun>): PileCodePop {
        // An empty list leaves the views and the stored codes untouched.
        if (gunList.isNullOrEmpty()){
            return this
        }
        val txvPileName1: TextView = convertView.findViewById(R.id.txvPileName1)
        val txvPileCode1: TextView = convertView.findViewById(R.id.txvPileCode1)
        txvPileName1.text=gunList[0].gunName
        txvPileCode1.text=gunList[0].gunNumber
        pileCode1=gunList[0].gunNumber
        // The second row is filled and shown only when the list holds exactly two guns. With three
        // or more, only the first gun is shown, and with one, llGun2 keeps the visibility set by
        // its layout.
        if (gunList.size==2){
            val llGun2: LinearLayout = convertView.findViewById(R.id.llGun2)
            llGun2.visibility=View.VISIBLE
            val txvPileName2: TextView = convertView.findViewById(R.id.txvPileName2)
            val txvPileCode2: TextView = convertView.findViewById(R.id.txvPileCode2)
            txvPileName2.text=gunList[1].gunName
            txvPileCode2.text=gunList[1].gunNumber
            pileCode2=gunList[1].gunNumber
        }
        return this
    }

    private fun copy(context: Context, pileCode: String){
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the code as plain text under the clip label "Label" and confirms with a long
        // toast.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", pileCode))
        Toast.makeText(context, R.string.toast_copy_success,Toast.LENGTH_LONG).show()
    }

    interface OnPopItemClick{
        fun itemClick(position:Int)
    }
}
