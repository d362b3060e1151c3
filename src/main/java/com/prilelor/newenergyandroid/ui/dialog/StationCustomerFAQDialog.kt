/*
 * Shows a bottom sheet with one service's question categories and an optional phone row, and
 * reports the user's choice to the ActionListener given at construction. onViewCreated wires every
 * view; category and phone taps go straight to the listener.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.QuestionCategory
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.ui.adapter.CustomerFAQAdapter

class StationCustomerFAQDialog(private val customer: ServiceDetail, private val actionListener: ActionListener) : BottomSheetDialogFragment() {

    private lateinit var customerFAQAdapter: CustomerFAQAdapter

    /**
     * Runs once the view exists, so its parent container can be made transparent and only the
     * inflated layout's own background shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_station_customer_faq, container, false)
    }

    override fun onViewCreated(mView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mView, savedInstanceState)

        mView.findViewById<TextView>(R.id.txvShareCancle).setOnClickListener {
            it.isClickable = false
            dismiss()
            // re-enable after a short delay to ignore repeated taps
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        val rcList = mView.findViewById<RecyclerView>(R.id.rcList)
        rcList.layoutManager = LinearLayoutManager(requireContext())
        customerFAQAdapter = CustomerFAQAdapter()
        rcList.adapter = customerFAQAdapter
        // Looks up the tapped category by position in the adapter's current data. The sheet stays
        // open after a category tap, unlike after a phone tap.
        customerFAQAdapter.setOnItemClickListener { adapter, _, position ->
            val question = customerFAQAdapter.data[position]
            actionListener.onFAQ(question)
        }
        // The phone text and its divider hide together, so no stray separator is left when the
        // number is null or empty.
        if (customer.serivcePhone.isNullOrEmpty()) {
            mView.findViewById<TextView>(R.id.txvPhone).gone()
            mView.findViewById<View>(R.id.linePhone).gone()
        }
        mView.findViewById<TextView>(R.id.txvPhone).setOnClickListener {
            it.isClickable = false
            // The sheet is dismissed before onPhone runs.
            dismiss()
            actionListener.onPhone(customer.serivcePhone)
            // re-enable after a short delay to ignore repeated taps
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // The adapter gets a new mutable copy of the categories, or null when the service has
        // none.
        customerFAQAdapter.setNewInstance(customer.questionCategoryList?.toMutableList())
        // The whole list block is hidden when there are no categories, so an empty list area never
        // shows.
        if (customer.questionCategoryList.isNullOrEmpty() || customer.questionCategoryList?.toMutableList()?.size == 0) {
            mView.findViewById<LinearLayout>(R.id.llList).gone()
        }
    }

    /**
     * onPhone is typed to accept null, but its row is only visible when the number is non-empty.
     */
    interface ActionListener {
        fun onPhone(servicePhone: String?)
        fun onFAQ(item: QuestionCategory)
    }
}
