/*
 * Shows a bottom sheet that lists the charging-card stations passed to the constructor in a
 * vertical RecyclerView. When the list is null or empty, the adapter shows an empty-state layout
 * instead of rows. onCreateView inflates the layout, and onViewCreated then calls initView to set
 * up the list and the close icon. onActivityCreated makes the sheet's parent container
 * transparent. Load-more paging is turned off because the whole list arrives up front.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.ui.adapter.RechargeCardStationListAdapter
import io.cabriole.decorator.LinearMarginDecoration

/**
 * carList defaults to null, so a dialog built with no argument shows the empty-state layout.
 */
class StationListDialog(private val carList: List<ChargingCardStationRsp>? = null) :
    BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_station_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * initView sets this field, and initView runs from onViewCreated. Reading it before then
     * throws.
     */
    private lateinit var rechargeCardListAdapter: RechargeCardStationListAdapter
    private fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rvCarList).apply {
            addItemDecoration(LinearMarginDecoration(orientation = RecyclerView.VERTICAL))
            layoutManager = LinearLayoutManager(context)
            rechargeCardListAdapter = RechargeCardStationListAdapter(false).apply {
                // Turning load-more off stops the adapter from asking for further pages. The
                // constructor list is all the data there is.
                loadMoreModule.isEnableLoadMore = false
            }
            adapter = rechargeCardListAdapter
            // isNullOrEmpty smart-casts carList to non-null, which is what lets the else branch
            // call toMutableList on it.
            if (carList.isNullOrEmpty()) {
                rechargeCardListAdapter.setEmptyView(R.layout.view_empty_card_station)
            } else {
                // toMutableList copies the list, so the adapter's changes never touch the list the
                // caller passed in.
                rechargeCardListAdapter.setNewInstance(carList.toMutableList())
            }
        }
        view.findViewById<View>(R.id.imvCloseDialog).apply {
            setOnClickListener {
                isClickable = false
                dismiss()
                // The close icon stays unclickable for 1500 ms after a tap, which ignores repeated
                // taps while the sheet closes.
                postDelayed({ isClickable = true }, 1500)
            }
        }
    }

}
