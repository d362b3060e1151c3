/*
 * Shows refund records for one refund status as a paged, pull-to-refresh list, and opens a detail
 * screen when a record is tapped. Each instance reads its status from its arguments and borrows
 * the query object from its host, which must be a MeowRefundRecordActivity. It writes its status
 * into that object before every request. refreshList and the load-more listener send requests
 * through meowRefundViewModel, and dataObserver turns each result into a replaced list, an
 * appended page, an empty view or an error state, depending on pageNum. onResume calls
 * refreshList, so the list reloads from page one each time the fragment resumes.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentAllOrderListBinding
import com.prilelor.newenergyandroid.model.OrderRefundPageRO
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRefundDetailActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRefundRecordActivity
import com.prilelor.newenergyandroid.ui.adapter.MeowRefundRecordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRefundViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.loadmore.OrderListLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class MeowRefundRecordFragment : BaseFragment<FragmentAllOrderListBinding>() {

    companion object {
        private const val KEY_TAB_NAME = "KEY_TAB_NAME"

        fun newInstance(status: String): MeowRefundRecordFragment {
            val fragment = MeowRefundRecordFragment()
            val bundle = Bundle(1).apply {
                putString(KEY_TAB_NAME, status)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindViewModel
    lateinit var meowRefundViewModel: MeowRefundViewModel

    private var pageNum = 1
    private lateinit var status: String
    private var orderPageRO = OrderRefundPageRO()
    private lateinit var orderAdapter: MeowRefundRecordAdapter

    override fun initLoadSirView(): RecyclerView {
        return binding.rvOrderList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getString(KEY_TAB_NAME).toString()
        // The query object belongs to the activity, so refundStatus is set again before each
        // request in case it was changed elsewhere.
        orderPageRO = (activity as MeowRefundRecordActivity).orderPageRO
        orderPageRO.refundStatus = status
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvOrderList) {
            addItemDecoration(
                LinearMarginDecoration.create(
                    margin = 10.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(context)
            orderAdapter = MeowRefundRecordAdapter()
            orderAdapter.loadMoreModule.loadMoreView = OrderListLoadMoreView()
            orderAdapter.loadMoreModule.isEnableLoadMore = true
            orderAdapter.loadMoreModule.isAutoLoadMore = true
            // Advances pageNum before the request; the failure branch of dataObserver steps it
            // back so a retry asks for the same page.
            orderAdapter.loadMoreModule.setOnLoadMoreListener {
                pageNum++
                orderPageRO.refundStatus = status
                meowRefundViewModel.orderRefundPage(orderPageRO, pageNum)
            }
            orderAdapter.setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                val orderItem = orderAdapter.data[position]
               startActivity(Intent(requireActivity(),MeowRefundDetailActivity::class.java).apply {
                    // The detail screen receives the whole record as JSON under the BUNDLE_FROM
                    // extra.
                    putExtra("BUNDLE_FROM", Gson().toJson(orderItem))
                })
            }
            adapter = orderAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        // The loading state stays until the first result reaches dataObserver, which switches to
        // success or error.
        showLoadSirLoading()
    }

    override fun onResume() {
        super.onResume()
        orderPageRO.refundStatus = status
        refreshList()
    }

    override fun dataObserver() {
        super.dataObserver()
        meowRefundViewModel.orderRefundListLiveData.observe(this) {
            if (it.isSuccess) {
                showLoadSirSuccess()
                val res = it.data
                // Page 1 replaces the adapter data, and an empty list also sets the empty-content
                // layout; later pages append.
                if (pageNum == 1) {
                    if (res?.list?.isEmpty() == true) {
                        orderAdapter.setNewInstance(res.list?.toMutableList())
                        orderAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        orderAdapter.setNewInstance(res?.list?.toMutableList())
                    }
                } else if (res != null) {
                    orderAdapter.addData(res.list.toMutableList())
                }
                // A full page of 10 means more records may follow
                if ((res?.list?.size ?: 0) >= 10) {
                    orderAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    orderAdapter.loadMoreModule.loadMoreEnd()
                }
            } else if (it.isFailure) {
                // A failed first page shows the error state. A failed later page undoes the
                // increment, e.g. failing page 3 leaves pageNum at 2, so the next load-more asks
                // for page 3 again.
                if (pageNum == 1) {
                    showLoadSirError()
                } else if (pageNum > 1) {
                    pageNum--
                }
                orderAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs after every emission, so the refresh spinner stops whether the request
            // succeeded or failed.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun refreshList() {
        pageNum = 1
        orderPageRO.refundStatus = status
        meowRefundViewModel.orderRefundPage(orderPageRO, pageNum)
        // Scrolls to the top so the reloaded first page is seen from its start.
        binding.rvOrderList.scrollToPosition(0)
    }
}
