/*
 * Shows a themed bottom sheet where the user picks one car and reports the picked car to a
 * listener when the sheet closes. initView fills a CarChoiceAdapter with the given cars and marks
 * the preselected one; tapping a row marks that car and closes the sheet. The add button opens
 * AddCarActivity and keeps the returned id until updateCarList refreshes the rows, marks the car
 * with that id and closes the sheet. onDismiss reads the adapter and the listener, so the view
 * must have been created and setOnDialogListener called before the sheet is dismissed.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

import io.cabriole.decorator.LinearDividerDecoration

class ChoiceCarDialog(
    private val carList: List<MyCar> = emptyList(),
    private val myAppTheme: ParentTheme = DefaultTheme(),
    private var choiceCar: MyCar? = null
) : BottomSheetDialogFragment() {

    private lateinit var carChoiceAdapter: CarChoiceAdapter
    /**
     * Id returned by AddCarActivity, kept until updateCarList uses it and clears it; null while no
     * added car is pending.
     */
    private var addCarOfPlateId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (screen turned or process restored), it has lost its cars and
        // listener, so it closes itself before its dialog exists (onDismiss is then not called).
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_choice_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated layout sits inside the bottom sheet's container view; making that container
        // transparent lets the rounded gradient of dialogBg show at the corners.
        val parent = view?.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initView(view: View) {
        val rvCarList = view.findViewById<RecyclerView>(R.id.rvCarList)
        val txvCarTitle = view.findViewById<TextView>(R.id.txvCarTitle)

        if (myAppTheme != null) {
            view.findViewById<RoundRelativeLayout>(R.id.dialogBg).delegate.apply {
                setGradientDrawable(
                    myAppTheme.dialogStartColor(requireContext()),
                    myAppTheme.dialogEndColor(requireContext()),
                    myAppTheme.dialogColorOrientation(requireContext())
                )
            }
            txvCarTitle.setTextColor(myAppTheme.activityTitleTextColor(requireContext()))
        }

        rvCarList.addItemDecoration(LinearDividerDecoration.create(
            color = ContextCompat.getColor(rvCarList.context, R.color.colorDivider),
            size = 1.dp2px,
            leftMargin = 15.dp2px,
            orientation = RecyclerView.VERTICAL
        ))
        rvCarList.layoutManager = LinearLayoutManager(rvCarList.context)
        carChoiceAdapter = CarChoiceAdapter(myAppTheme)
        // Taps inside the FastClickUtils window are dropped; otherwise the tapped car becomes the
        // adapter's choice before dismiss(), so onDismiss reports it.
        carChoiceAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val clickCar = carChoiceAdapter.data[position]
            carChoiceAdapter.updateChoiceCar(clickCar)
            dismiss()
        }
        rvCarList.adapter = carChoiceAdapter
        // With an empty list only the empty view is shown, and choiceCar is not marked, so the
        // reported car stays whatever the adapter holds.
        if (!carList.isNullOrEmpty()) {
            carChoiceAdapter.setNewInstance(carList.toMutableList())
            choiceCar?.run {
                carChoiceAdapter.updateChoiceCar(this)
            }
        } else {
            carChoiceAdapter.setEmptyView(R.layout.view_empty_content)
        }

        // Buttons are disabled for 1.5s after a click to ignore repeated taps
        view.findViewById<ImageView>(R.id.imvCloseDialog).run {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // Disabling the icon until the posted task runs 1500 ms later keeps a second
                    // tap from calling dismiss() again.
                    this@run.isClickable = false
                    dismiss()
                    this@run.postDelayed({ this@run.isClickable = true }, 1500)
                }
            })
        }
        view.findViewById<RoundTextView>(R.id.btnAddCar).run {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    this@run.isClickable = false
                    toAddCarWithCallback()
                    this@run.postDelayed({ this@run.isClickable = true }, 1500)
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the adapter's current choice, set by a row tap, the preselected car or
        // updateCarList; it may be null if none was ever marked.
        onDialogListener.onDialogDismiss(carChoiceAdapter.choiceCar)
    }

    fun updateCarList(list: MutableList<MyCar>) {
        // Before initView has run, the new list is ignored and not stored for later.
        if (!::carChoiceAdapter.isInitialized) return
        carChoiceAdapter.setNewInstance(list)
        updateChoiceCarByPlateNumber(addCarOfPlateId)
    }

    /**
     * Every car is checked, so if several share the id the last one ends up chosen. Example:
     * AddCarActivity returned "42" and the new list holds a car with id "42": that car is marked
     * and stored, the pending id is cleared and the sheet closes, so the listener receives it.
     */
    private fun updateChoiceCarByPlateNumber(carPlateId: String?) {
        for (car in carChoiceAdapter.data) {
            if (car.id == carPlateId) {
                carChoiceAdapter.updateChoiceCar(car)
                choiceCar = car
            }
        }
        // The sheet closes whenever an added-car id was pending, even if no car in the list
        // matched it.
        if (!addCarOfPlateId.isNullOrEmpty()) {
            addCarOfPlateId = null
            dismiss()
        }
    }

    private lateinit var onDialogListener: OnDialogListener
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }
    fun interface OnDialogListener {
        fun onDialogDismiss(choiceCar: MyCar?)
    }

    /**
     * Starts AddCarActivity with request code 200; the callback only stores the returned id and
     * does not reload the list, so the caller must later pass the fresh list to updateCarList.
     */
    fun toAddCarWithCallback() = with(requireActivity()) {
        startActivityForResult(
            Intent(this, AddCarActivity::class.java).putExtras(Bundle()),
            200) { ok, data ->
            if (ok) {
                // Nothing is stored when the activity returns without an OK result, so a later
                // updateCarList then neither changes the choice nor closes the sheet.
                addCarOfPlateId = data.getStringExtra("BUNDLE_MY_CAR_ID")
            }
        }
    }
}
