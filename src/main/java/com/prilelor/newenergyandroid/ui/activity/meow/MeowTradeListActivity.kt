/*
 * Shows the user's meow bean transactions as a paged list grouped under month headers, with
 * pull-to-refresh, load-more and filtering by transaction type. onCreate sets up the adapter and
 * requests both the type list and the first page. dataObserver merges each page into allRecordData
 * and rebuilds the whole grouped list. Load-more raises page before it requests, and a failed
 * later page lowers it again. Picking a type replaces modelClass and restarts from the first page
 * through refreshDate.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowTradeListBinding
import com.prilelor.newenergyandroid.model.ContentMultiple
import com.prilelor.newenergyandroid.model.MeowTrade
import com.prilelor.newenergyandroid.model.MeowTradeType
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.model.RechargeMeowTradeMultiple
import com.prilelor.newenergyandroid.ui.adapter.MeowTradeListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRechargeResultViewModel
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.mvvm.annotation.BindViewModel

class MeowTradeListActivity : BaseActivity<ActivityMeowTradeListBinding>() {
    @BindViewModel
    lateinit var meowRechargeResultViewModel: MeowRechargeResultViewModel
    private lateinit var tradeListAdapter: MeowTradeListAdapter

    /**
     * pageIndex is the first page; comparing page with it tells a first-page response apart from a
     * load-more response.
     */
    private var pageIndex = 1
    private var page = pageIndex

    private var typeStrList: ArrayList<String> = arrayListOf()
    /**
     * The filter starts as the all-transactions entry, whose busiType 0 is sent until the user
     * picks another type.
     */
    private var modelClass = MeowTradeType(CustomApplication.inst.getString(R.string.label_all_transactions), 0)
    /**
     * Every received page is kept here so the grouped rows can be rebuilt from scratch on each
     * response.
     */
    private val allRecordData = arrayListOf<MeowTrade>()

    override fun getLayoutId(): Int = R.layout.activity_meow_trade_list

    override fun getToolbarTitleId(): Int = R.string.title_my_transactions_record

    override fun initLoadSirView(): RecyclerView = binding.rvTransRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvTransRecord.layoutManager = LinearLayoutManager(this)
        tradeListAdapter = MeowTradeListAdapter(listOf())
        tradeListAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        tradeListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number goes up before the request; if that page fails, the observer takes
            // it back down so the next load-more asks for the same page again.
            page++
            meowRechargeResultViewModel.transactionList(page,modelClass.busiType?:0)
        }
        binding.rvTransRecord.adapter = tradeListAdapter
        showLoadSirLoading()
        // The type list is fetched up front because toChoiceType only reads what busTypesLiveData
        // already holds.
        meowRechargeResultViewModel.meowBeanBusTypes()
        meowRechargeResultViewModel.transactionList(page,modelClass.busiType?:0)
    }

    override fun dataObserver() {
        super.dataObserver()
        meowRechargeResultViewModel.recordListLiveData.observe(this) { resource ->
            if (binding.srfRefresh.isRefreshing)
                binding.srfRefresh.isRefreshing = false
            when {
                resource.isFailure() -> {
                    // A first-page failure shows the error state; a later-page failure keeps the
                    // loaded rows and marks only the load-more as failed.
                    if (page == pageIndex) {
                        showLoadSirError()
                    } else {
                        page--
                        showLoadSirSuccess()
                        tradeListAdapter.loadMoreModule.loadMoreFail()
                    }
                }
                else -> {
                    showLoadSirSuccess()
                    // A first-page response replaces the collected records, and later pages are
                    // added to them.
                    if (page == pageIndex) allRecordData.clear()
                    resource.data?.list?.toMutableList()?.let { allRecordData.addAll(it) }
                    val multiData = arrayListOf<RechargeMeowTradeMultiple>()
                    var monthStr = ""
                    for (meowRecord in allRecordData) {
                        // The first seven characters of createTime are the month key, and a header
                        // row goes in whenever that key differs from the previous record's. Keys
                        // running A, A, B give header A, two rows, header B, one row, so records
                        // must arrive ordered for each month to get one header.
                        if (monthStr != meowRecord.createTime?.substring(0, 7)) {
                            monthStr = meowRecord.createTime?.substring(0, 7).toString()
                            multiData.add(
                                RechargeMeowTradeMultiple(
                                    ContentMultiple.MONTH,
                                    meowRecord.createTime?.let { MonthTrans(it) },
                                    meowRecord
                                )
                            )
                        }
                        // Every record adds one content row, after its month header if one was
                        // inserted.
                        multiData.add(RechargeMeowTradeMultiple(ContentMultiple.CONTENT, null, meowRecord))
                    }
                    tradeListAdapter.setNewInstance(multiData)

                    // The empty-data view is set only when no records were collected at all.
                    if (allRecordData.size == 0) {
                        val view = layoutInflater.inflate(R.layout.view_empty_data_icon, null)
                        tradeListAdapter.setEmptyView(view)
                    }

                    /**
                     * 加载更多
                     */
                    if (allRecordData.size>=(resource.data?.total?:0)) {
                        // Loading ends once the collected count reaches the reported total; a
                        // missing total counts as 0, which also ends it.
                        tradeListAdapter.loadMoreModule.loadMoreEnd(false)
                    } else
                        tradeListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnAllTransactions.setOnClickListener {
            // The button is disabled for 1500 ms so rapid taps cannot open several pickers.
            it.isClickable = false
            toChoiceType()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        binding.srfRefresh.setOnRefreshListener {
            // A pull-to-refresh reloads the type list as well as the first page.
            meowRechargeResultViewModel.meowBeanBusTypes()
            refreshDate()
        }
    }

    private fun refreshDate() {
        binding.srfRefresh.isRefreshing = true
        // Resetting page makes the observer treat the response as a first page and clear the old
        // records.
        page = pageIndex
        meowRechargeResultViewModel.transactionList(page,modelClass.busiType?:0)
    }

    /**
     * 选择貓豆交易类型
     */
    private fun toChoiceType() {
        // The code works on a mutable copy of the loaded types, so the all-transactions entry
        // added below does not pile up in the LiveData. A missing or empty list falls through to
        // the toast.
        meowRechargeResultViewModel.busTypesLiveData.value?.data?.toMutableList()?.takeIf { it.isNotEmpty() }?.run {
            if (isNotEmpty()) {
                if (this.size > 0) {
                    this.add(MeowTradeType(CustomApplication.inst.getString(R.string.label_all_transactions), 0))
                    typeStrList = arrayListOf()
                    for (busTypes in this) {
                        busTypes.busiName?.let { typeStrList.add(it) }
                    }
                }
                val pvOptions = OptionsPickerBuilder(this@MeowTradeListActivity) { option1, _, _, _ ->
                    binding.btnAllTransactions.text = this[option1].busiName
                    // option1 indexes this list, which ends with the appended all-transactions
                    // entry, and the chosen entry becomes the filter for refreshDate.
                    this@MeowTradeListActivity.modelClass = this[option1]
                    refreshDate()
                }
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(ContextCompat.getColor(this@MeowTradeListActivity, R.color.text_gray_1))
                    .setSubmitColor(ContextCompat.getColor(this@MeowTradeListActivity, R.color.text_green_4))
                    .setTitleBgColor(ContextCompat.getColor(this@MeowTradeListActivity, android.R.color.white))
                    .build<String>()
                // The picker's title bar gets a rounded-corner background.
                pvOptions.findViewById<RelativeLayout>(R.id.rv_topbar).setBackgroundResource(R.drawable.picker_title_corner)
                pvOptions.setPicker(typeStrList.toMutableList())
                pvOptions.show()
            }
        } ?: run {
            // This toast appears when the type list has not loaded yet.
            showToast("暂无数据，请刷新重试")
        }
    }
}
