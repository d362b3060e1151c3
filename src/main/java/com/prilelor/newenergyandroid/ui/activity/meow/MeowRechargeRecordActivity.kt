/*
 * Shows a pull-to-refresh list of recharge records loaded page by page through
 * MeowRechargeResultViewModel, whose meowBeanLiveData feeds a single observer. initData shows the
 * loading state and requests page 1. The observer replaces or appends adapter data depending on
 * pageNum, sets the adapter's load-more end state, and swaps in an empty or network-error view.
 * Tapping a row serializes that record to JSON and opens the detail screen with it.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeRecardMeowBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.adapter.MeowRechargeRecordListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRechargeResultViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class MeowRechargeRecordActivity : BaseActivity<ActivityRechargeRecardMeowBinding>() {

    private lateinit var recordListAdapter: MeowRechargeRecordListAdapter

    @BindViewModel
    lateinit var meowRechargeResultViewModel: MeowRechargeResultViewModel

    /**
     * Page most recently requested; the observer reads it to choose between replacing and
     * appending data.
     */
    var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_recharge_recard_meow

    override fun getToolbarTitleId(): Int = R.string.title_recharge_record

    /**
     * The LoadSir loading and success states are drawn over the record list.
     */
    override fun initLoadSirView(): RecyclerView = binding.rvList

    override fun initData() {
        super.initData()
        showLoadSirLoading()
        meowRechargeResultViewModel.meowRecordPage(pageNum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.let { binding ->
            //列表
            binding.rvList.run {
                addItemDecoration(LinearMarginDecoration(orientation = RecyclerView.VERTICAL))
                layoutManager = LinearLayoutManager(this@MeowRechargeRecordActivity)
            }
            // Load-more is switched off, so new data comes only from initData and pull-to-refresh.
            recordListAdapter = MeowRechargeRecordListAdapter().apply {
                // set item click event
                setOnItemClickListener { adapter, view, position ->
                    if (FastClickUtils.isFastClick())return@setOnItemClickListener
                    recordListAdapter.getItem(position).let {item->
                        val intent = Intent(binding.rvList.context, MeowRechargeRecordDetailActivity::class.java)
                        // The whole record goes as a Gson JSON string under "BUNDLE_FROM", so the
                        // detail screen must parse that key back into the same type.
                        intent.putExtra("BUNDLE_FROM", Gson().toJson(item))
                        this@MeowRechargeRecordActivity.startActivity(intent)
                    }
                }
                loadMoreModule.isEnableLoadMore = false

            }

            binding.rvList.adapter = recordListAdapter

        }
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = true
            // Refresh always restarts at page 1, so the observer replaces the list instead of
            // appending.
            pageNum = 1
            meowRechargeResultViewModel.meowRecordPage(pageNum)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        meowRechargeResultViewModel.meowBeanLiveData.observe(this) {
            // Clears the LoadSir loading state on every result, failures included; failures are
            // then shown through the adapter's empty view.
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val orderList = it.data?.list?.toMutableList()
                if (pageNum == 1) {
                    recordListAdapter.setNewInstance(orderList)
                    if (orderList?.isEmpty() == true) {
                        showEmptyFooter()
                    } else {
                        // Returns to the top 100 ms later, once the activity is resumed, after the
                        // new first page is laid out.
                        lifecycleScope.delayedLaunchWhenResumed(100) {
                            binding.rvList.scrollToPosition(0)
                        }
                    }
                } else if (orderList.isNullOrEmpty().not()) {
                    recordListAdapter.addData(orderList!!)
                }
                // E.g. total 25 with 25 loaded rows ends load-more; 20 of 25 marks the page
                // complete.
                if (it.data?.run { recordListAdapter.data.size == this.total } == true) {
                    recordListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    recordListAdapter.loadMoreModule.loadMoreComplete()
                }

            } else {
                if (pageNum == 1) {
                    showNetworkErrorFooter()
                } else {
                    // A failed later page steps pageNum back, never below 1, so a retry asks for
                    // the same page again (page 3 fails, so pageNum becomes 2).
                    pageNum--
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                    recordListAdapter.loadMoreModule.loadMoreFail()
                }

            }

            // Stops the refresh spinner whatever the result, so it never keeps spinning after a
            // response.
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
        }

    }

    /**
     * Both helpers inflate the same empty-data layout and only change the top icon and the title
     * text before setting it as the adapter's empty view.
     */
    private fun showEmptyFooter() {
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        val imgLogo = view.findViewById<TextView>(R.id.txvEmptyTitle)
        imgLogo.toDrawableTop(R.mipmap.no_card)
        imgLogo.text = "暂无数据"
        recordListAdapter.setEmptyView(view)
    }

    private fun showNetworkErrorFooter() {
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        val imgLogo = view.findViewById<TextView>(R.id.txvEmptyTitle)
        imgLogo.toDrawableTop(R.drawable.no_station)
        imgLogo.text = getString(R.string.label_network_error)
        recordListAdapter.setEmptyView(view)
    }
}
