/*
 * Bottom sheet that offers 49 time labels in a five-column grid: every half hour from "00:00" to
 * "23:30", plus "23:59". With `type` 0 the user picks one time; with `type` 1 the user picks a
 * start and an end time. TimeSlotAdapter records the picks and receives the non-editable intervals
 * and the preset times. OK reads the adapter's `currentStartTime` and `currentEndTime` and passes
 * them to OnDialogListener, and Cancel reports a cancel. `setOnDialogListener` must be called
 * before the user taps anything.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.adapter.TimeSlotAdapter

/**
 * `type` 0 means a single time and 1 means a start/end range; for any other value OK only
 * dismisses and no grid tap is handled.
 */
class TimeSlotDialog(
    private val type: Int,
    private val nonEditableList: List<TimeInterval>?,
    var currentStartTime : String ?=null,
    var currentEndTime : String ?= null,
    @LayoutRes private val layoutRes: Int = R.layout.dialog_time_slot
) :
    BottomSheetDialogFragment() {
    /**
     * Because this is lateinit, tapping Cancel or OK before `setOnDialogListener` throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDialogListener: OnDialogListener
    private lateinit var timeSlotAdapter: TimeSlotAdapter
    /**
     * If `id()` returns 1, the buttons get the skin1_text_color3 and text_yellow_4 colors; any
     * other id gets text_gray_2 and text_yellow_6.
     */
    var myAppTheme: ParentTheme = BlackTheme()

    interface OnDialogListener {
        fun onDialogClick(time: String?)
        fun onDialogClick(startTime: String?, endTime: String?) //type==1的时候此方法被调用
        fun onDialogCancel()
    }

    private val timeSlotList = ArrayList<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initData` must fill `timeSlotList` before `initView` hands the list to the adapter.
        initData()
        initView(view)
    }

    //父容器背景设为透明
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the sheet's container transparent so that only the inflated layout's own
        // background shows.
        val parent = view?.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initView(view: View) {
        view.findViewById<TextView>(R.id.txvCancel).apply {
            setOnClickListener {
                // The button is disabled for 1.5s to ignore repeated taps, and it is re-enabled by
                // the posted runnable even after dismiss.
                isClickable = false
                onDialogListener.onDialogCancel()
                dismiss()
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }
        view.findViewById<TextView>(R.id.txvCancel).setTextColor(if (myAppTheme.id() == 1) ContextCompat.getColor(requireContext(), R.color.skin1_text_color3) else ContextCompat.getColor(requireContext(), R.color.text_gray_2))
        view.findViewById<TextView>(R.id.txvOk).setTextColor(if (myAppTheme.id() == 1) ContextCompat.getColor(requireContext(), R.color.text_yellow_4) else ContextCompat.getColor(requireContext(), R.color.text_yellow_6))
        view.findViewById<TextView>(R.id.txvOk).apply {
            setOnClickListener {
                isClickable = false
                when (type) {
                    0 -> {
                        //选中时间后返回给调用处
                        if (timeSlotAdapter.currentStartTime.isNullOrEmpty()) {
                            showToast("请选择时间")
                        } else {
                            if (!timeSlotAdapter.currentStartTime.isNullOrEmpty())
                                onDialogListener.onDialogClick(timeSlotAdapter.currentStartTime)
                            dismiss()
                        }
                    }

                    1 -> {
                        //选中开始时间和结束时间后返回给调用处.
                        if (timeSlotAdapter.currentStartTime.isNullOrEmpty()) {
                            showToast("请选择开始时间")
                        } else {
                            if (timeSlotAdapter.currentEndTime.isNullOrEmpty()) {
                                showToast("请选择结束时间")
                            } else {
                                if (!timeSlotAdapter.currentStartTime.isNullOrEmpty() && !timeSlotAdapter.currentEndTime.isNullOrEmpty()) {
                                    onDialogListener.onDialogClick(timeSlotAdapter.currentStartTime,timeSlotAdapter.currentEndTime)
                                }
                                dismiss()
                            }

                        }
                    }

                    else -> {
                        dismiss()
                    }
                }

                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }
        view.findViewById<RecyclerView>(R.id.rvTimeSlot).apply {
            // With 5 columns, the 49 entries fill 10 rows, and the last row holds 4.
            layoutManager = GridLayoutManager(context, 5)
            timeSlotAdapter = TimeSlotAdapter(type = type, nonEditableList, currentStartTime,currentEndTime)
            timeSlotAdapter.addChildClickViewIds(R.id.txvTime)
            timeSlotAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (!::onDialogListener.isInitialized) return@setOnItemChildClickListener
                val item = timeSlotAdapter.getItem(position)
                when (type) {
                    0 -> {
                        // The adapter's update methods hold the selection rules for each mode.
                        timeSlotAdapter.updateChoiceType0Time(item)
                    }

                    1 -> {
                        timeSlotAdapter.updateChoiceType1Time(item)
                    }
                }

            }
            adapter = timeSlotAdapter
            timeSlotAdapter.setNewInstance(timeSlotList)
        }
    }

    private fun initData() {
        timeSlotList.clear()
        for (i in 0..23) {
            // Example with i=9: this adds "09:00" and then "09:30".
            timeSlotList.add(String.format("%02d", i) + ":00")
            timeSlotList.add(String.format("%02d", i) + ":30")
        }
        // "23:59" is added last so the end of the day can be picked, which brings the list to 49
        // entries.
        timeSlotList.add(String.format("%02d", 23) + ":59")
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

}
