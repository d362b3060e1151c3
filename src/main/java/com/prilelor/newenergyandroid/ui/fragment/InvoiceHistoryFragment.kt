/*
 * Shows a paged list of invoices for one status, requesting pages through the view model and
 * adding each result to the list as it arrives. onCreate turns the tab title from the arguments
 * into a status code. onViewCreated sets up the list and asks for page 0, and each load-more
 * raises pageNum before asking for the next page. The observer in dataObserver reads pageNum to
 * choose between replacing and appending, and lowers it again on failure. Tapping a row opens the
 * detail screen with that invoice sent as JSON.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentInvoiceHistoryBinding
import com.prilelor.newenergyandroid.ui.activity.invoice.InvoiceDetailActivity
import com.prilelor.newenergyandroid.ui.adapter.InvoiceHistoryAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class InvoiceHistoryFragment() :
    BaseFragment<FragmentInvoiceHistoryBinding>() {
    // The tab title goes in the arguments, as the system makes the page again through the empty
    // constructor.
    constructor(type: String) : this() { arguments = Bundle().apply { putString("BUNDLE_TYPE", type) } }
    @BindViewModel
    lateinit var invoiceViewModel: InvoiceViewModel
    private lateinit var invoiceHistoryAdapter: InvoiceHistoryAdapter
    /**
     * The page last requested; the load-more listener raises it, and the observer reads it and
     * lowers it.
     */
    private var pageNum = 0
    /**
     * requireArguments throws if the fragment was made without arguments.
     */
    private val invoiceTypeName get() = requireArguments().getString("BUNDLE_TYPE")
    /**
     * Keeps this value for any tab title other than the three matched in onCreate.
     */
    private var invoiceType = ""

    /**
     * Runs before onViewCreated, so invoiceType is set before the first request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Map the tab title to the invoice status filter
        when (invoiceTypeName) {
            "开票失败" -> invoiceType = "3"
            "开票成功" -> invoiceType = "1"
            "全部" -> invoiceType = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvInvoiceHistory.addItemDecoration(
            LinearMarginDecoration(
                15.dp2px,
                10.dp2px,
                15.dp2px,
                10.dp2px,
                RecyclerView.VERTICAL
            )
        )
        binding.rvInvoiceHistory.layoutManager = LinearLayoutManager(activity)
        invoiceHistoryAdapter = InvoiceHistoryAdapter()
        invoiceHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request so that pageNum names the page in flight when its result
            // reaches the observer.
            pageNum++
            invoiceViewModel.invoiceHistoryList(pageNum, invoiceType)
        }
        invoiceHistoryAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val invoice = invoiceHistoryAdapter.data[position]
            val intent = Intent(binding.rvInvoiceHistory.context, InvoiceDetailActivity::class.java)
            // The detail screen must read the invoice from this same key.
            intent.putExtra("BUNDLE_INVOICE", Gson().toJson(invoice))
            startActivity(intent)
        }
        binding.rvInvoiceHistory.adapter = invoiceHistoryAdapter
        invoiceViewModel.invoiceHistoryList(pageNum, invoiceType)
    }

    override fun dataObserver() {
        super.dataObserver()
        invoiceViewModel.invoiceHistoryLiveData.observe(this) { resource ->
            if (resource.isSuccess()) {
                // A success with null data throws here.
                val invoiceList = resource.data!!
                // For example, pageNum 0 with an empty result shows the empty view, and pageNum 2
                // with 10 items appends them to the list.
                if (pageNum == 0) {
                    if (invoiceList.isEmpty()) {
                        invoiceHistoryAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        invoiceHistoryAdapter.setNewInstance(invoiceList.toMutableList())
                    }
                } else {
                    invoiceHistoryAdapter.addData(invoiceList)
                }
                // A page shorter than 10 items means there is nothing more to load
                if (invoiceList.size < 10) {
                    invoiceHistoryAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    invoiceHistoryAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                resource.message?.let { showToast(it) }
                // Undoes the raise in the load-more listener, so the next load-more asks for the
                // same page again.
                pageNum--
                invoiceHistoryAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}
