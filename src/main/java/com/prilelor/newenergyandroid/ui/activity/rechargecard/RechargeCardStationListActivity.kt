/*
 * Lists the stations where one recharge card can be used, and opens a station's detail page when
 * it is tapped. The card id comes from the intent in initBefore. Every onResume and every
 * pull-to-refresh asks the view model to load the list for that id. The stationListLiveData
 * observer then does the rest: it switches the load state to success or error, replaces the
 * adapter data, adds an empty view for an empty result and stops the refresh spinner. The
 * adapter's item data therefore comes only from that observer.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardStationBinding
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import com.prilelor.newenergyandroid.ui.adapter.RechargeCardStationListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 *@description: 我的充电卡可用电站
*/
class RechargeCardStationListActivity :
    BaseActivity<ActivityRechargeCardStationBinding>() {

    @BindViewModel
    lateinit var rechargeCardListViewModel: RechargeCardListViewModel

    private lateinit var rechargeCardListAdapter: RechargeCardStationListAdapter
    private lateinit var chargingCardNo: String

    override fun getLayoutId(): Int = R.layout.activity_recharge_card_station

    override fun getToolbarTitleId(): Int = R.string.title_my_recharge_card_station

    override fun initLoadSirView(): RecyclerView = binding.rvList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRvList()
    }

    private fun setupRvList() {
        binding.rvList.addItemDecoration(
            LinearMarginDecoration(
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)

        rechargeCardListAdapter = RechargeCardStationListAdapter()

        // Taps that FastClickUtils reports as too fast are dropped. position indexes the list last
        // passed to setNewInstance.
        rechargeCardListAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener

            val station = rechargeCardListAdapter.getItem(position)
            val intent = Intent(binding.rvList.context, StationDetailActivity::class.java)
            intent.putExtra("BUNDLE_STATION_ID", station.stationId)
            startActivity(intent)
        }

        // Load-more is turned off because each request returns the whole list, and setNewInstance
        // replaces it rather than appending.
        rechargeCardListAdapter.loadMoreModule.isEnableLoadMore = false

        binding.rvList.adapter = rechargeCardListAdapter
    }

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, which is still sent to the view model on every
        // load.
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it makes the first load and also reloads the list when the
        // user returns from a station's detail page.
        rechargeCardListViewModel.chargingCardApplyStationList(chargingCardNo)
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = true
            rechargeCardListViewModel.chargingCardApplyStationList(chargingCardNo)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        rechargeCardListViewModel.stationListLiveData.observe(this) {
            if (it.isSuccess) {
                showLoadSirSuccess()
                val stationList = it.data
                // A successful result with null data passes null here.
                rechargeCardListAdapter.setNewInstance(stationList?.toMutableList())
                // The empty view is set only for a list of zero items. For null data, `null == 0`
                // is false, so no empty view is added.
                if (stationList?.size == 0) {
                    val emptyView =
                        layoutInflater.inflate(R.layout.view_empty_card_station, null)
                    rechargeCardListAdapter.setEmptyView(emptyView)
                }
            } else {
                showLoadSirError()
            }

            // The spinner is cleared after success or error, whether onResume or a pull-to-refresh
            // started the load.
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
        }

    }
}
