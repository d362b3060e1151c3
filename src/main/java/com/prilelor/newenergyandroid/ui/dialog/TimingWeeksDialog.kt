/*
 * Shows a bottom sheet listing the week days for multi-selection and returns the chosen days to a
 * listener. onViewCreated themes the background and the confirm button, then fills a WeekAdapter
 * from the array_weeks string resource and hands it the incoming weeks string. The adapter then
 * holds the selection in choiceWeeks and choiceWeeksText as rows are tapped. The close icon
 * reports onDialogCancel, while the confirm text reports onDialogOk only when at least one day is
 * selected. Both paths need setOnDialogListener to have been called first.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.adapter.WeekAdapter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.zhan.ktwing.ext.getDp2px
import io.cabriole.decorator.LinearDividerDecoration

class TimingWeeksDialog(
    private val myAppTheme: ParentTheme,
    private val weeks: String
) : BottomSheetDialogFragment() {
    private lateinit var onDialogListener: OnDialogListener

    /**
     * Created in onViewCreated and read by the confirm handler, which takes both the selected
     * indices and their text from it.
     */
    private lateinit var weekAdapter: WeekAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_choice_weeks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvWeekList = view.findViewById<RecyclerView>(R.id.rvWeekList)
        val txvWeekChoice = view.findViewById<TextView>(R.id.txvWeekChoice)

        view.findViewById<RoundRelativeLayout>(R.id.dialogBg).delegate.setGradientDrawable(
            myAppTheme.dialogStartColor(requireContext()),
            myAppTheme.dialogEndColor(requireContext()),
            myAppTheme.dialogColorOrientation(requireContext())
        )

        txvWeekChoice.setTextColor(myAppTheme.activityOkTextColor(requireContext()))

        // Draws a 1 dp divider in colorDivider between rows, inset 15 dp from the left edge.
        rvWeekList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(rvWeekList.context, R.color.colorDivider),
                size = getDp2px(1),
                leftMargin = getDp2px(15),
                orientation = RecyclerView.VERTICAL
            )
        )
        rvWeekList.layoutManager = LinearLayoutManager(requireContext())
        weekAdapter = WeekAdapter(myAppTheme)
        // Taps that FastClickUtils flags as too fast are dropped, so a double tap does not update
        // the selection twice.
        weekAdapter.setOnItemClickListener { _, _, pos ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            weekAdapter.updateChoiceWeek(pos)
        }
        rvWeekList.adapter = weekAdapter
        // Adds one list row for each entry of the array_weeks resource. Once the rows are set,
        // fillWeekData is given the caller's weeks string.
        val weekArray: Array<String> = rvWeekList.resources.getStringArray(R.array.array_weeks)
        weekAdapter.setNewInstance(weekArray.toMutableList())
        weekAdapter.fillWeekData(weeks)

        val imvCloseDialog = view.findViewById<ImageView>(R.id.imvCloseDialog)
        imvCloseDialog.setOnClickListener {
            imvCloseDialog.isClickable = false
            onDialogListener.onDialogCancel()
            dismiss()
            imvCloseDialog.postDelayed({ imvCloseDialog.isClickable = true }, 1500)
        }
        // With nothing selected, a long toast is shown and the sheet stays open. Otherwise the
        // selected indices and their text go to onDialogOk and the sheet is dismissed. Either way
        // the button is re-enabled after 1500 ms, which blocks repeated taps in between.
        txvWeekChoice.setOnClickListener {
            txvWeekChoice.isClickable = false
            if (weekAdapter.choiceWeeks.isEmpty()) {
                Toast.makeText(requireContext(), "请选择星期", Toast.LENGTH_LONG).show()
            } else {
                onDialogListener.onDialogOk(weekAdapter.choiceWeeks, weekAdapter.choiceWeeksText)
                dismiss()
            }
            txvWeekChoice.postDelayed({ txvWeekChoice.isClickable = true }, 1500)
        }
    }

    interface OnDialogListener {
        fun onDialogCancel()
        fun onDialogOk(weeksInt: ArrayList<Int>, weeksStr: String)
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }
}
