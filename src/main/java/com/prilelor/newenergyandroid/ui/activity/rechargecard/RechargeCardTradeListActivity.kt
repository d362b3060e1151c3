/*
 * Shows one charging card's transactions as a paged list grouped under month headers, with an
 * in-page panel for filtering by type and date range. Every request goes through
 * tradeViewModel.transactionList with the current page and queryMyTransactionsRO, and every reply
 * arrives in the recordListLiveData observer. The observer appends rows to allRecordData and
 * rebuilds the whole adapter list from it. page, reloadPending and the adapter's load-more state
 * are shared by the load-more listener, pull-to-refresh, the panel's confirm button and the
 * observer, so that a page-1 reload never overlaps a pending load-more call. The card number must
 * be read in initBefore before onCreate builds the first query.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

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
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardTradeListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingCardTransactionsRO
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.prilelor.newenergyandroid.model.ContentMultiple
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.model.RechargeCardTradeMultiple
import com.prilelor.newenergyandroid.ui.adapter.RechargeCardTradeListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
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

class RechargeCardTradeListActivity : BaseActivity<ActivityRechargeCardTradeListBinding>() {

    /** 充值卡卡号 **/
    public  lateinit var chargingCardNo:String

    /** 交易记录查询条件 **/
    lateinit var queryMyTransactionsRO: ChargingCardTransactionsRO


    override fun initLoadSirView(): RecyclerView {
        return binding.rvTransRecord
    }

    override fun getToolbarTitleId(): Int =
         R.string.title_my_transactions_record

    override fun getLayoutId(): Int =
         R.layout.activity_recharge_card_trade_list

    //实例化vm
    @BindViewModel
    lateinit var tradeViewModel: RechargeCardListViewModel

    //标识首次默认查询条件
    private var hasInitQuery = false

    /**
     * First page number; comparing page against it tells a first-page reply from a load-more
     * reply.
     */
    private var pageIndex = 1 //起始页
    /**
     * Page number of the most recent request.
     */
    private var page = pageIndex
    //加载更多未返回时收到的刷新或筛选请求
    private var reloadPending = false
    private lateinit var tradeListAdapter: RechargeCardTradeListAdapter
    /**
     * Raw records from every page loaded so far for the current query; the adapter list is
     * regenerated from this on each reply.
     */
    private val allRecordData = ArrayList<CharingCardTrade>()


    override fun initBefore() {
        super.initBefore()
        intent.run {
            // A missing extra falls back to an empty card number, which is still used to build the
            // query.
            chargingCardNo = getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            //交易记录
            rvTransRecord.run {
                addItemDecoration(
                    LinearDividerDecoration.create(
                        color = ContextCompat.getColor(context, R.color.line_2),
                        size = 1.dp2px,
                        leftMargin = 55.dp2px,
                        orientation = RecyclerView.VERTICAL,
                        decorationLookup = object : DecorationLookup {
                            override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                                // Dividers go under content rows only, never under month headers;
                                // the one position just past the data, such as the load-more
                                // footer, also gets one. For rows [month, item, item, month, item]
                                // dividers apply at positions 1, 2, 4 and 5.
                                return if (position < tradeListAdapter.data.size) {
                                    tradeListAdapter.data[position].itemType==ContentMultiple.CONTENT
                                } else position == tradeListAdapter.data.size
                            }
                        }
                    )
                )
                layoutManager = LinearLayoutManager(this@RechargeCardTradeListActivity)
                // Assigned before the adapter is attached, since the decoration lookup above reads
                // tradeListAdapter each time it draws.
                this@RechargeCardTradeListActivity.tradeListAdapter =
                    RechargeCardTradeListAdapter(emptyList())
                tradeListAdapter.run {
                    loadMoreModule.loadMoreView = CommonLoadMoreView()
                    setOnItemClickListener { _, _, position ->
                        if(FastClickUtils.isFastClick()){
                            return@setOnItemClickListener
                        }
                        val item = getItem(position)
                        if (item.itemType == RechargeCardTradeMultiple.CONTENT) {
                            val detail = item.content
                            Intent(this@RechargeCardTradeListActivity,RechargeCardTradeDetailActivity::class.java).run {
                                putExtra("BUNDLE_RECHARGE_CARD_ORDER_CODE",detail?.orderCode)
                                putExtra("BUNDLE_RECHARGE_CARD_ORDER_TYPE",detail?.orderType)
                                startActivity(this)
                            }
                        }
                    }
                    loadMoreModule.setOnLoadMoreListener {
                        // The page is advanced before the reply arrives; the observer steps it
                        // back if that page fails, so a retry asks for the same page again. The
                        // current filter is reused so later pages match page 1.
                        page += 1
                        tradeViewModel.transactionList(page, queryMyTransactionsRO)
                    }
                }

                adapter = tradeListAdapter

            }


            // The full-screen loading view is used only for this first request; later reloads use
            // the refresh spinner.
            showLoadSirLoading()

            //默认查询条件
            queryMyTransactionsRO = ChargingCardTransactionsRO(chargingCardNo)
            // The first query passes only the card number to ChargingCardTransactionsRO; type and
            // dates are set only after the panel is confirmed.
            tradeViewModel.transactionList(page, queryMyTransactionsRO)

        }


    }

    override fun dataObserver() {
        super.dataObserver()

        tradeViewModel.run {
            // Each reply is handled here, whether it came from the first load, load-more, refresh
            // or a confirmed filter.
            recordListLiveData.observe(this@RechargeCardTradeListActivity) {
                // A refresh or new filter made while a later page was loading waits for that page's
                // response, drops it, and requests page 1 now.
                if (reloadPending) {
                    // The refresh spinner is left running here, so the page-1 reply that follows
                    // turns it off.
                    reloadPending = false
                    page = pageIndex
                    tradeViewModel.transactionList(page, queryMyTransactionsRO)
                    return@observe
                }
                if (binding.srfRefresh.isRefreshing) {
                    binding.srfRefresh.isRefreshing = false
                }

                if (it.isFailure) {
                    // A failed first page replaces the list with the error view. A failed later
                    // page keeps what is shown, undoes the page increment and marks the footer as
                    // failed so it can retry.
                    if (page == pageIndex) {
                        showLoadSirError()
                    } else {
                        page -= 1
                        showLoadSirSuccess()
                        tradeListAdapter.loadMoreModule.loadMoreFail()
                    }
                    return@observe
                }

                showLoadSirSuccess()
                if (page == pageIndex) {
                    // A first-page reply replaces the accumulated rows, for the initial load, a
                    // refresh and a new filter alike.
                    allRecordData.clear()
                }
                val transData = it.data
                transData?.list?.toMutableList()?.let { it1 ->
                    allRecordData.addAll(
                        it1
                    )
                }
                //按月生成交易记录对象集合
                val multipleItems: MutableList<RechargeCardTradeMultiple> = mutableListOf()
                var month = ""
                // A header is added whenever a record's yyyy-MM prefix differs from the previous
                // record's, so records from months A, A, B give header A, item, item, header B,
                // item. Rebuilding from allRecordData on every page means a month split across two
                // pages still gets a single header when the records arrive in time order.
                allRecordData.forEach { tran ->
                    val yearMonth = tran.orderTime?.substring(0, 7) //yyyy-MM
                    if (month != yearMonth) {
                        month = yearMonth.toString()
                        multipleItems.add(
                            RechargeCardTradeMultiple(
                                ContentMultiple.MONTH,
                                tran.orderTime?.let { MonthTrans(it) },
                                null
                            )
                        )
                    }
                    multipleItems.add(
                        RechargeCardTradeMultiple(
                            ContentMultiple.CONTENT,
                            null,
                            tran
                        )
                    )
                }
                // Replaces the adapter's list rather than appending, since multipleItems already
                // holds every page.
                tradeListAdapter.setNewInstance(multipleItems)
                if (tradeListAdapter.data.size == 0) {
                    // The empty view carries its own button for opening the filter, and the bottom
                    // bar is hidden while there are no rows.
                    showEmptyData()
                    binding.llBottomLayout.gone()
                }else {
                    binding.llBottomLayout.visible()
                }
                // Paging ends once the accumulated rows reach the reported total: 20 of 25 keeps
                // load-more enabled, while 25 of 25 ends it. A missing total counts as 0, so such
                // a reply ends paging.
                if (allRecordData.size >= (transData?.total ?: 0)) { //是否全部加载完
                    tradeListAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    tradeListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Both this button and the menu entry toggle the same panel; each disables itself for
            // 1.5 s so a double tap cannot open it and then close it at once.
            txvQueryMore.setOnClickListener {
                it.isClickable = false;
                showScreenDialog()
                //设置防重复点击
                it.postDelayed({ it.isClickable = true }, 1500)
            }

            txvMenuScreen.setOnClickListener {
                it.isClickable = false;
                showScreenDialog()
                //设置防重复点击
                it.postDelayed({ it.isClickable = true }, 1500)
            }

            srfRefresh.setOnRefreshListener {
                // If a load-more call is pending, the refresh is only flagged. The observer then
                // drops that page's reply and asks for page 1, so two replies are never mixed into
                // one list.
                page=pageIndex
                if (tradeListAdapter.loadMoreModule.isLoading) reloadPending = true
                else tradeViewModel.transactionList(page, queryMyTransactionsRO)
            }

        }
    }

    private  fun showEmptyData() {
        val tf = LayoutInflater.from(this)
        // Inflated again for each empty result and set as the adapter's empty view; its query
        // button opens the filter panel in the same way as the header entries.
        val headerTrade = tf.inflate(R.layout.view_empty_trade, null)
        headerTrade.findViewById<View>(R.id.txvQueryMore).setOnClickListener {
            it.isClickable = false;
            showScreenDialog()
            //设置防重复点击
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        tradeListAdapter.setEmptyView(headerTrade)
    }

    /**
     * 显示筛选框
     */
    fun showScreenDialog() {
        // Works as a toggle: calling it while the panel is open closes the panel without applying
        // anything.
        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }
        // Working copies of the confirmed query. The panel's listeners edit only these, and they
        // reach queryMyTransactionsRO only when OK passes validation, so closing the panel
        // discards any changes.
        var transType: Int? = queryMyTransactionsRO.orderType
        var startDate: String? = queryMyTransactionsRO.startDate
        var endDate: String? = queryMyTransactionsRO.endDate

        binding.frlScreenDialog.run {
            // Tapping the panel's backdrop hides it without applying the choices.
            setOnClickListener {
                it.isClickable = false;
                this@run.visibility = View.GONE
                //设置防重复点击
                it.postDelayed({ it.isClickable = true }, 1500)
            }
            val rgpTransType = findViewById<RadioGroupPlus>(R.id.rgpTransType) //交易类型
            val rgpQueryMonth = findViewById<RadioGroup>(R.id.rgpQueryMonth) //月份范围选择
            val txvQueryStarTime = findViewById<TextView>(R.id.txvQueryStarTime) //开始时间
            val txvQueryEndTime = findViewById<TextView>(R.id.txvQueryEndTime) //结束时间
            // On the first opening the type is set to all. The three-month chip is checked only
            // when the current query dates equal Utils.getNearlyMonthRange(3).
            if (!hasInitQuery) {
                rgpTransType.check(R.id.rbQueryAll)
                val queryMonth = Utils.getNearlyMonthRange(3);
                if (startDate == queryMonth["startDate"] && endDate == queryMonth["endDate"]) {
                    rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                hasInitQuery = true
            } else {
                // Later opens show the confirmed query again, since choices from a closed panel
                // are discarded.
                rgpTransType.check(
                    when (transType) {
                        // These codes mirror the mapping in the type listener below, so the
                        // restored button matches transType.
                        1 -> R.id.rbQueryConsume
                        0 -> R.id.rbQueryRecharge
                        6 -> R.id.rbQueryRefund
                        else -> R.id.rbQueryAll
                    }
                )
                // The text fields are reset only when they differ from the confirmed dates, so an
                // unchanged range keeps its preset chip checked.
                if (txvQueryStarTime.text.toString() != (startDate ?: "") || txvQueryEndTime.text.toString() != (endDate ?: "")) {
                    rgpQueryMonth.clearCheck()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
            }

            //选择开始日起
            txvQueryStarTime.setOnClickListener { tv ->
                tv.isClickable = false;
                // The start date may range from six calendar months ago up to today, with both
                // limits at midnight.
                val currentDate = Calendar.getInstance()
                currentDate.set(
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                currentDate[Calendar.HOUR_OF_DAY] =
                    0
                val minDate = Calendar.getInstance()
                minDate.set(
                    minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH),
                    minDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                minDate.add(Calendar.MONTH, -6)

                MaterialDialog(this@RechargeCardTradeListActivity).show {
                    // Picking an explicit date unchecks the preset chip; the chip listener ignores
                    // the resulting -1, so the chosen dates are kept.
                    datePicker(minDate = minDate, maxDate = currentDate) { _, d ->
                        rgpQueryMonth.clearCheck()
                        val value = Timestamp.formatDateWithLeadingZeros(
                            d.year,
                            d.month,
                            d.dayOfMonth
                        )
                        // A start date later than the shown end date is rejected with a toast, and
                        // the previous start stays.
                        if (Timestamp.isDateOneBigger(value, txvQueryEndTime.text.toString())) {
                            showToast(R.string.toast_start_date_more_end_date)
                            return@datePicker
                        }
                        txvQueryStarTime.text = value
                        startDate = value
                    }
                }
                //设置防重复点击
                tv.postDelayed({ tv.isClickable = true }, 1500)
            }

            //选择结束日期
            txvQueryEndTime.setOnClickListener { tv ->
                tv.isClickable = false;
                val dfDate = Calendar.getInstance()
                dfDate.set(
                    dfDate.get(Calendar.YEAR),
                    dfDate.get(Calendar.MONTH),
                    dfDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                dfDate[Calendar.HOUR_OF_DAY] =
                    0
                val defaultDate = Calendar.getInstance()
                defaultDate.set(
                    defaultDate.get(Calendar.YEAR),
                    defaultDate.get(Calendar.MONTH),
                    defaultDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                // Calendar's lenient handling rolls a negative hour back across days: -24 * 30 * 6
                // = -4320 hours, so the earliest end date is 180 days before today at midnight.
                // This can differ by a few days from the start picker's six calendar months.
                defaultDate[Calendar.HOUR_OF_DAY] = -24 * 30 * 6 //前6月

                MaterialDialog(this@RechargeCardTradeListActivity).show {
                    datePicker(minDate = defaultDate, maxDate = dfDate) { _, d ->
                        rgpQueryMonth.clearCheck()
                        val value = Timestamp.formatDateWithLeadingZeros(
                            d.year,
                            d.month,
                            d.dayOfMonth
                        )
                        // Same ordering check as the start picker, with the chosen value in the
                        // end position.
                        if (Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), value)) {
                            showToast(R.string.toast_start_date_more_end_date)
                            return@datePicker
                        }
                        txvQueryEndTime.text = value
                        endDate = value
                    }
                }
                //设置防重复点击
                tv.postDelayed({ tv.isClickable = true }, 1500)
            }
            // rbQueryAll maps to null, which the confirm button turns into a query with no type
            // filter.
            rgpTransType.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbQueryAll -> transType = null //全部交易
                    R.id.rbQueryConsume -> transType = 1 //充电
                    R.id.rbQueryRecharge -> transType = 0 //充值
                    R.id.rbQueryRefund -> transType = 6 //退款
                }
            }
            rgpQueryMonth.setOnCheckedChangeListener { _, i ->
                if (i == -1) return@setOnCheckedChangeListener
                if (i == R.id.rbQueryOneMonth) {
                    Utils.getNearlyMonthRange(1).run {
                        startDate = this["startDate"].toString()
                        endDate = this["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
                if (i == R.id.rbQuerySixMonth) {
                    Utils.getNearlyMonthRange(6).run {
                        startDate = this["startDate"].toString()
                        endDate = this["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
                if (i == R.id.rbQueryThreeMonth) {
                    Utils.getNearlyMonthRange(3).run {
                        startDate = this["startDate"].toString()
                        endDate = this["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
            }


            val btnQueryReset = findViewById<View>(R.id.btnQueryReset) //重置
            val btnQueryOK = findViewById<View>(R.id.btnQueryOK) //确定

            btnQueryReset.setOnClickListener { btn ->
                btn.isClickable = false;
                // Checking the buttons also fires their listeners, and the explicit assignments
                // after them make the reset values certain. Reset changes only the working copies;
                // nothing is queried until OK.
                rgpTransType.check(R.id.rbQueryAll)
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                transType = null
                Utils.getNearlyMonthRange(3).run {
                    startDate = this["startDate"]
                    endDate = this["endDate"]
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                //设置防重复点击
                btn.postDelayed({ btn.isClickable = true }, 1500)
            }

            btnQueryOK.setOnClickListener { btn ->
                btn.isClickable = false;
                // The shown date texts are validated, not the working copies. On failure the panel
                // stays open with its choices intact.
                if (!Timestamp.isDateRangeWithinMonths(
                        txvQueryStarTime.text.toString(),
                        txvQueryEndTime.text.toString()
                    )
                ) {
                    showToast(R.string.label_query_date_less_six_month)
                } else {
                    queryMyTransactionsRO =
                        if (transType == null) {
                            // Arguments are card number, end date, type and start date in that
                            // order; a null type means no type filter.
                            ChargingCardTransactionsRO(chargingCardNo, endDate, null, startDate)
                        } else ChargingCardTransactionsRO(chargingCardNo, endDate, transType, startDate)

                    page = pageIndex  //从第一页开始
                    // Uses the same deferral as pull-to-refresh when a load-more reply is still
                    // pending.
                    if (tradeListAdapter.loadMoreModule.isLoading) reloadPending = true
                    else tradeViewModel.transactionList(page, queryMyTransactionsRO)
                    binding.frlScreenDialog.visibility = View.GONE
                    // The spinner is started by hand because this reload did not come from a
                    // swipe; the observer stops it when the reply arrives.
                    binding.srfRefresh.isRefreshing = true
                }

                //设置防重复点击
                btn.postDelayed({ btn.isClickable = true }, 1500)
            }

        }
        // Shown only after this call has bound its listeners. Each opening binds them again, so
        // they capture this call's working copies.
        binding.frlScreenDialog.visibility = View.VISIBLE
    }

}
