/*
 * Shows the wallet's transaction records as a paged list grouped under month headers, with a
 * slide-in filter panel for trade type and date range. Each request goes out through
 * tradeViewModel.transactionList with the current page and query. Each response comes back to the
 * observer in dataObserver, which merges it into allRecordData and rebuilds the whole adapter
 * list. page, queryMyTransactionsRO, reloadPending and allRecordData are shared by the load-more
 * listener, pull-to-refresh, the panel's OK button and that observer. A reload asked for during a
 * load-more waits for that response, so a late page is not appended after the reset.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEwalletTradeListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ContentMultiple
import com.prilelor.newenergyandroid.model.EWalletTrade
import com.prilelor.newenergyandroid.model.EWalletTradeMultiple
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.model.QueryTradeRO
import com.prilelor.newenergyandroid.ui.adapter.EWalletTradeListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.EWalletTradeListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import java.util.Calendar

class EWalletTradeListActivity : BaseActivity<ActivityEwalletTradeListBinding>() {

    override fun getLayoutId() = R.layout.activity_ewallet_trade_list
    override fun getToolbarTitleId() = R.string.title_my_transactions_record

    /**
     * transactionList(page, query) requests one page; its result arrives through
     * recordListLiveData, observed in dataObserver.
     */
    @BindViewModel
    lateinit var tradeViewModel: EWalletTradeListViewModel
    /**
     * Built in onCreate before any response can arrive; the divider lookup and the observer both
     * read its data list.
     */
    private lateinit var tradeListAdapter: EWalletTradeListAdapter
    /**
     * 1-based number of the last requested page; raised before a load-more request and lowered
     * again if that request fails, so a retry asks for the same page.
     */
    var page = 1
    /**
     * The applied filter; created in onCreate before the first request and replaced only by the
     * panel's OK button.
     */
    lateinit var queryMyTransactionsRO: QueryTradeRO
    /**
     * False until the filter panel is first opened; the first open sets the panel's defaults,
     * later opens restore the applied query.
     */
    var hasInitQuery = false
    // A refresh or new filter made while a load-more request is still pending
    private var reloadPending = false
    /**
     * Records from page 1 up to the current page; cleared on each successful page-1 response and
     * regrouped by month after every response.
     */
    private val allRecordData = arrayListOf<EWalletTrade>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rvTransRecord = binding.rvTransRecord
        rvTransRecord.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(rvTransRecord.context, R.color.line_2),
                size = 1.dp2px, leftMargin = 55.dp2px,
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // Divider under content rows and after the last row
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        // The lookup runs during layout, after tradeListAdapter has been assigned
                        // further down; CONTENT rows get a divider, month headers do not.
                        if (position < tradeListAdapter.data.size) {
                            if (tradeListAdapter.data[position].itemType == ContentMultiple.CONTENT) return true
                        } else if (position == tradeListAdapter.data.size) {
                            // The first position past the data list also gets a divider.
                            return true
                        }
                        return false
                    }

                })
        )
        rvTransRecord.layoutManager = LinearLayoutManager(this)
        tradeListAdapter = EWalletTradeListAdapter(emptyList())
        tradeListAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
        tradeListAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            // Only CONTENT rows open the detail screen; month-header taps do nothing, and repeated
            // fast taps are dropped by the guard above.
            val item = tradeListAdapter.getItem(position)
            if (item.itemType == EWalletTradeMultiple.CONTENT) {
                val value = item.content
                Intent(this, EWalletTradeDetailActivity::class.java).apply {
                    // flowId and type come from the row's content and are null when it has none.
                    this.putExtra("BUNDLE_FLOW_ID", value?.flowId)
                    this.putExtra("BUNDLE_TRADE_TYPE", value?.type)
                    this@EWalletTradeListActivity.startActivity(this)
                }
            }
        }
        // The next page uses the applied query; if it fails, the observer lowers page again.
        tradeListAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            tradeViewModel.transactionList(page, queryMyTransactionsRO)
        }
        rvTransRecord.adapter = tradeListAdapter
        // The loading state covers the list until the first response; the query must exist before
        // this request and any load-more, since both read the lateinit field.
        showLoadSirLoading()
        queryMyTransactionsRO = QueryTradeRO()
        tradeViewModel.transactionList(page, queryMyTransactionsRO)
    }

    override fun dataObserver() {
        super.dataObserver()
        tradeViewModel.recordListLiveData.observe(this) {
            // A refresh or new filter made while a later page was loading waits for that page's
            // response, drops it, and requests page 1 now.
            if (reloadPending) {
                reloadPending = false
                page = 1
                // The refresh spinner is left running here and stops only when this page-1
                // response arrives.
                tradeViewModel.transactionList(page, queryMyTransactionsRO)
                return@observe
            }
            if (binding.srfRefresh.isRefreshing) {
                binding.srfRefresh.isRefreshing = false
            }
            // A failed page 1 shows the error view; a failed later page keeps the rows shown and
            // steps page back, e.g. page 3 failing leaves page at 2, so the next load-more asks
            // for 3 again.
            if (it.isFailure) {
                if (page == 1) {
                    showLoadSirError()
                } else {
                    page--
                    showLoadSirSuccess()
                    tradeListAdapter.loadMoreModule.loadMoreFail()
                }
                return@observe
            }
            showLoadSirSuccess()
            // A successful page 1 starts over, so a refresh or new filter does not keep old
            // records.
            if (page == 1) {
                allRecordData.clear()
            }
            // A null data or list adds nothing.
            allRecordData.addAll(it.data?.list.orEmpty())
            val multipleData = arrayListOf<EWalletTradeMultiple>()
            var currentMonth = ""
            // Groups runs of records by the first seven characters of time: times starting A, A, B
            // give MONTH(A), CONTENT, CONTENT, MONTH(B), CONTENT. Only adjacent records share a
            // header, so a month that reappears after another month gets a second header; time
            // must have at least seven characters or substring throws.
            allRecordData.forEach { value ->
                val nowMonth = value.time.substring(0, 7)
                if (currentMonth != nowMonth) {
                    currentMonth = value.time.substring(0, 7)
                    // The header is built from the first record of its month.
                    val monthTrans = MonthTrans(value.time)
                    multipleData.add(EWalletTradeMultiple(ContentMultiple.MONTH, monthTrans, null))
                }
                multipleData.add(EWalletTradeMultiple(ContentMultiple.CONTENT, null, value))
            }
            // The whole list is replaced on each response rather than appended to.
            tradeListAdapter.setNewInstance(multipleData)
            // With no rows, the empty view replaces the list and the bottom layout is hidden.
            if (tradeListAdapter.data.size == 0) {
                showEmptyData()
                binding.llBottomLayout.gone()
            } else {
                binding.llBottomLayout.visible()
            }
            // Compares records held with the server total: total 25 with 20 loaded keeps load-more
            // on, 25 loaded ends it; missing data or total counts as 0, which ends it.
            if (allRecordData.size >= (it.data?.total ?: 0)) {
                tradeListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                tradeListAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Both entries call the same toggle, so a tap while the panel is open closes it.
        binding.txvQueryMore.setOnSingleClickListener {
            showScreenDialog()
        }
        binding.txvMenuScreen.setOnSingleClickListener {
            showScreenDialog()
        }
        // Refresh restarts at page 1; during a load-more it only sets the flag, and the observer
        // sends the request once that page's response arrives.
        binding.srfRefresh.setOnRefreshListener {
            page = 1
            if (tradeListAdapter.loadMoreModule.isLoading) reloadPending = true
            else tradeViewModel.transactionList(page, queryMyTransactionsRO)
        }
    }

    /**
     * The list is the view the base class's load states are shown over.
     */
    override fun initLoadSirView() = binding.rvTransRecord

    private fun showEmptyData() {
        // A new empty view is inflated on each empty response; its own query button opens the
        // filter panel.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_trade, null)
        emptyView.findViewById<View>(R.id.txvQueryMore).setOnSingleClickListener {
            showScreenDialog()
        }
        tradeListAdapter.setEmptyView(emptyView)
    }

    /**
     * Toggles the filter panel. Edits go into local copies of the applied query, and only OK turns
     * them into queryMyTransactionsRO, so closing the panel any other way discards them. Listeners
     * are set again on every open so that each one captures this call's locals.
     */
    fun showScreenDialog() {
        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }
        // Seeded from the applied query; the radio checks below run before this call's listeners
        // are attached, so they reach only the previous open's listeners and leave these locals as
        // seeded.
        var tradeTypeQuery: Int? = queryMyTransactionsRO.type
        var startTimeQuery: String? = queryMyTransactionsRO.startTime
        var endTimeQuery: String? = queryMyTransactionsRO.endTime
        // A tap on the panel's background closes it without applying.
        binding.frlScreenDialog.setOnSingleClickListener {
            binding.frlScreenDialog.visibility = View.GONE
        }
        val rgpTransType =
            binding.frlScreenDialog.findViewById<RadioGroupPlus>(R.id.rgpTransType)
        val rgpQueryMonth =
            binding.frlScreenDialog.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        val txvQueryStarTime =
            binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryStarTime)
        val txvQueryEndTime =
            binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryEndTime)
        // On first open All is checked, and the three-month radio only when the applied dates
        // equal today's three-month range from Utils; otherwise the date texts keep what the
        // layout shows.
        if (!hasInitQuery) {
            rgpTransType.check(R.id.rbQueryAll)
            val nearlyMonthRange = Utils.getNearlyMonthRange(3)
            if (startTimeQuery == nearlyMonthRange["startDate"] && endTimeQuery == nearlyMonthRange["endDate"]) {
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                txvQueryStarTime.text = startTimeQuery
                txvQueryEndTime.text = endTimeQuery
            }
            hasInitQuery = true
        } else {
            // Later opens show the applied query again, so edits that were closed without OK
            // are no longer displayed.
            rgpTransType.check(
                when (tradeTypeQuery) {
                    // Codes 1 to 4 pick the four type radios; null and any other value, including
                    // 0 from Reset, show All.
                    1 -> R.id.rbQueryRecharge
                    2 -> R.id.rbQueryWithdrawal
                    3 -> R.id.rbQueryConsume
                    4 -> R.id.rbRefund
                    else -> R.id.rbQueryAll
                }
            )
            // Dates are restored only when the shown text differs; a null applied date compares as
            // empty and clears its text.
            if (txvQueryStarTime.text.toString() != startTimeQuery.orEmpty() ||
                txvQueryEndTime.text.toString() != endTimeQuery.orEmpty()
            ) {
                rgpQueryMonth.clearCheck()
                txvQueryStarTime.text = startTimeQuery
                txvQueryEndTime.text = endTimeQuery
            }
        }
        txvQueryStarTime.setOnSingleClickListener {
            // The start picker allows dates from six calendar months back up to today, both at
            // midnight.
            val currentCalendar: Calendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY,0)
            }
            val sixMonthBeforeCalendar: Calendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                add(Calendar.MONTH, -6)
            }
            val dialog = MaterialDialog(this).apply {
                datePicker(sixMonthBeforeCalendar, currentCalendar) { _, date ->
                    rgpQueryMonth.clearCheck()
                    val makeStartTimeStamp = Timestamp.formatDateWithLeadingZeros(
                        date.year,
                        date.month,
                        date.dayOfMonth
                    )
                    // A start later than the shown end is refused and the old start kept; the end
                    // is read from its text, which is set together with endTimeQuery.
                    if (Timestamp.isDateOneBigger(makeStartTimeStamp, txvQueryEndTime.text.toString())) {
                        showToast(R.string.toast_start_date_more_end_date)
                    } else {
                        txvQueryStarTime.text = makeStartTimeStamp
                        startTimeQuery = makeStartTimeStamp
                    }
                }
            }
            dialog.show()
        }
        txvQueryEndTime.setOnSingleClickListener {
            val currentCalendar: Calendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY,0)
            }
            // HOUR_OF_DAY set to -4320 (6 * 24 * 30) on a lenient Calendar rolls back 4320 hours,
            // so the earliest end date is 180 days before today, not six calendar months as for
            // the start picker.
            val sixMonthBeforeCalendar: Calendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY, "-${6 * 24 * 30}".toInt())
            }
            val dialog = MaterialDialog(this).apply {
                datePicker(sixMonthBeforeCalendar, currentCalendar) { _, date ->
                    rgpQueryMonth.clearCheck()
                    val makeEndTimeStamp = Timestamp.formatDateWithLeadingZeros(
                        date.year,
                        date.month,
                        date.dayOfMonth
                    )
                    // An end earlier than the shown start is refused the same way and the old end
                    // kept.
                    if (Timestamp.isDateOneBigger(
                            txvQueryStarTime.text.toString(),
                            makeEndTimeStamp
                        )
                    ) {
                        showToast(R.string.toast_start_date_more_end_date)
                    } else {
                        txvQueryEndTime.text = makeEndTimeStamp
                        endTimeQuery = makeEndTimeStamp
                    }
                }
            }
            dialog.show()
        }

        // Changes only this call's tradeTypeQuery; nothing is requested until OK.
        rgpTransType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbQueryAll -> tradeTypeQuery = null
                R.id.rbQueryRecharge -> tradeTypeQuery = 1
                R.id.rbQueryWithdrawal -> tradeTypeQuery = 2
                R.id.rbQueryConsume -> tradeTypeQuery = 3
                R.id.rbRefund -> tradeTypeQuery = 4
            }
        }
        // Each preset fills both dates from Utils.getNearlyMonthRange and shows them; clearCheck
        // reports -1, which matches no branch and leaves the dates unchanged.
        rgpQueryMonth.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbQueryOneMonth -> {
                    val oneMonthRange = Utils.getNearlyMonthRange(1)
                    startTimeQuery = oneMonthRange["startDate"].toString()
                    endTimeQuery = oneMonthRange["endDate"].toString()
                    txvQueryStarTime.text = startTimeQuery
                    txvQueryEndTime.text = endTimeQuery
                }
                R.id.rbQueryThreeMonth -> {
                    val threeMonthRange = Utils.getNearlyMonthRange(3)
                    startTimeQuery = threeMonthRange["startDate"].toString()
                    endTimeQuery = threeMonthRange["endDate"].toString()
                    txvQueryStarTime.text = startTimeQuery
                    txvQueryEndTime.text = endTimeQuery
                }
                R.id.rbQuerySixMonth -> {
                    val sixMonthRange = Utils.getNearlyMonthRange(6)
                    startTimeQuery = sixMonthRange["startDate"].toString()
                    endTimeQuery = sixMonthRange["endDate"].toString()
                    txvQueryStarTime.text = startTimeQuery
                    txvQueryEndTime.text = endTimeQuery
                }
            }
        }
        // Reset changes only the panel and the locals. Whatever the radio listeners set when these
        // checks fire, tradeTypeQuery ends as 0 and the dates as the three-month range.
        binding.frlScreenDialog.findViewById<View>(R.id.btnQueryReset).setOnSingleClickListener {
            rgpTransType.check(R.id.rbQueryAll)
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
            tradeTypeQuery = 0
            val threeMonthRange = Utils.getNearlyMonthRange(3)
            startTimeQuery = threeMonthRange["startDate"]
            endTimeQuery = threeMonthRange["endDate"]
            txvQueryStarTime.text = startTimeQuery
            txvQueryEndTime.text = endTimeQuery
        }
        // The range is validated from the shown texts; an invalid range leaves the panel open with
        // its edits.
        binding.frlScreenDialog.findViewById<View>(R.id.btnQueryOK).setOnSingleClickListener {
            val isWithinSixMonths = Timestamp.isDateRangeWithinMonths(
                txvQueryStarTime.text.toString(),
                txvQueryEndTime.text.toString()
            )
            if (!isWithinSixMonths) {
                showToast(R.string.label_query_date_less_six_month)
            } else {
                // Only here do the locals become the applied query; the list restarts at page 1,
                // deferred like a refresh while a load-more is running.
                queryMyTransactionsRO = QueryTradeRO(endTimeQuery, startTimeQuery, tradeTypeQuery, null)
                page = 1
                if (tradeListAdapter.loadMoreModule.isLoading) reloadPending = true
                else tradeViewModel.transactionList(page, queryMyTransactionsRO)
                binding.frlScreenDialog.visibility = View.GONE
            }
        }
        // Shown only after all of this call's listeners are in place.
        binding.frlScreenDialog.visibility = View.VISIBLE
    }

}
