/*
 * Shows a bottom sheet listing the services passed to the constructor and reports which one the
 * user picks. After the view is created, the list is copied into a CustomerListAdapter. Tapping an
 * entry closes the sheet and hands that ServiceDetail to the listener, while the cancel button
 * only closes the sheet.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.ui.adapter.CustomerListAdapter

class StationCustomerListDialog(private val customerList: List<ServiceDetail>, private val actionListener: ActionListener) : BottomSheetDialogFragment() {

    private lateinit var customerListAdapter: CustomerListAdapter

    /**
     * Clears the background of the view's parent container so the layout's own background is what
     * appears behind the list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_station_customer_list, container, false)
    }

    override fun onViewCreated(mView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mView, savedInstanceState)

        val rcList = mView.findViewById<RecyclerView>(R.id.rcList)
        rcList.layoutManager = LinearLayoutManager(requireContext())
        customerListAdapter = CustomerListAdapter()
        rcList.adapter = customerListAdapter
        // The ServiceDetail is taken from the adapter's data at the tapped position. The sheet is
        // dismissed before onItem receives it.
        customerListAdapter.setOnItemClickListener { adapter, _, position ->
            val customer = customerListAdapter.data[position]
            dismiss()
            actionListener.onItem(customer)
        }
        mView.findViewById<TextView>(R.id.txvShareCancle).setOnClickListener {
            it.isClickable = false
            dismiss()
            // re-enable after a short delay to ignore repeated taps
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // The adapter receives a new mutable copy, so its changes do not touch the caller's list.
        customerListAdapter.setNewInstance(customerList.toMutableList())
    }

    /**
     * Only item picks are reported. A cancel tap closes the sheet without any callback.
     */
    interface ActionListener {
        fun onItem(item: ServiceDetail)
    }
}
