/*
 * Shows the user's cars in a wrap-content bottom sheet. A tapped car is reported to
 * resultListener, and then the sheet is dismissed. All view lookups and listeners are set inside
 * onShow, after show(), so the custom view is attached when they run. The close and add-car
 * buttons disable themselves for 1500 ms after a tap. List rows use FastClickUtils to drop rapid
 * repeats instead.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.dp2px

import io.cabriole.decorator.LinearDividerDecoration

class ChoiceMyCarDialog(private val carList: List<MyCar>, private val resultListener: IDialogResultListener<MyCar>) : CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?):Dialog {
        val dialog = MaterialDialog(context ?: CustomApplication.inst, BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(res = R.dimen.bottom_dialog_corner)
        dialog.customView(R.layout.dialog_choice_car, noVerticalPadding = true)
        dialog.show()
       dialog.onShow {
           val customView = dialog.getCustomView()
           val rvCarList = customView.findViewById<RecyclerView>(R.id.rvCarList)
           val adapter = CarChoiceAdapter()
           // Draws 1 dp dividers in colorDivider between the vertical rows.
           rvCarList.addItemDecoration(
               LinearDividerDecoration.create(
                   ContextCompat.getColor(context ?: CustomApplication.inst, R.color.colorDivider),
                   1.dp2px,
                   15.dp2px,
                   orientation = RecyclerView.VERTICAL))
           rvCarList.layoutManager = LinearLayoutManager(context)
           // A tap that FastClickUtils flags as too fast returns before any result is sent, and
           // the sheet stays open.
           adapter.setOnItemClickListener{ _, _, position ->
               if (FastClickUtils.isFastClick()) {
                   return@setOnItemClickListener
               }
               resultListener.onDataResult(adapter.data[position])
               dialog.dismiss()
           }
           rvCarList.adapter = adapter
           // toMutableList gives the adapter its own copy, so changes to the adapter's list do not
           // touch carList.
           adapter.setNewInstance(carList.toMutableList())
           val imvCloseDialog = customView.findViewById<View>(R.id.imvCloseDialog)
           imvCloseDialog.setOnClickListener {
               imvCloseDialog.isClickable = false
               dialog.dismiss()
               // Clickability comes back after 1500 ms, even though the sheet is already
               // dismissed.
               imvCloseDialog.postDelayed({
                   imvCloseDialog.isClickable = true
               }, 1500)
           }
           val btnAddCar = customView.findViewById<View>(R.id.btnAddCar)
           btnAddCar.setOnClickListener {
               btnAddCar.isClickable = false
               // With a null context no activity starts, but the sheet is still dismissed.
               if (context != null) {
                   val backIntent = Intent(context, AddCarActivity::class.java)
                   context.startActivity(backIntent)
               }
               dialog.dismiss()
               btnAddCar.postDelayed({
                   btnAddCar.isClickable = true
               }, 1500)
           }
       }
        return dialog
    }
}
