/*
 * Shows the user's transaction history as a paged list grouped under month headers, with a filter
 * panel that rebuilds the query. onCreate sets up the RecyclerView, its divider rule and the
 * adapter, then asks the ViewModel for page 0. dataObserver receives each page from
 * recordListLiveData, merges it into allRecordData and regroups everything into header rows and
 * transaction rows. Scrolling to the end increments page and requests the next page with the
 * current queryMyTransactionsRO. The toolbar menu item toggles an inline panel whose radio groups
 * and date pickers write type, oldStartTimeStr and oldEndTimeStr. Its OK button replaces the
 * query, resets page to 0 and reloads.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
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
import com.prilelor.newenergyandroid.databinding.ActivityMyTransactionsRecordBinding
import com.prilelor.newenergyandroid.extensions.updateMeneColor
import com.prilelor.newenergyandroid.model.Content
import com.prilelor.newenergyandroid.model.ContentMultiple
import com.prilelor.newenergyandroid.model.MonthTrans
import com.prilelor.newenergyandroid.model.QueryMyTransactionsRO
import com.prilelor.newenergyandroid.ui.adapter.TransactionsRecordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyTransactionsRecordViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import java.util.Calendar

/**
 * 消费记录
 */
class MyTransactionsRecordActivity : BaseActivity<ActivityMyTransactionsRecordBinding>() {
    // ViewModel 注入
    @BindViewModel
    lateinit var myTransactionsRecordViewModel: MyTransactionsRecordViewModel
    /**
     * Zero-based page index sent with every request. The load-more listener increments it, the OK
     * button sets it back to 0, and the observer treats 0 as the signal to discard earlier rows.
     */
    private var page = 0
    /**
     * Current filter. onCreate creates it with empty dates and a null type, and the panel's OK
     * button replaces it as a whole, so load-more keeps requesting with the last confirmed filter.
     */
    lateinit var queryMyTransactionsRO: QueryMyTransactionsRO

    private lateinit var transactionsRecordAdapter: TransactionsRecordAdapter
    /**
     * Holds every record received since the last page-0 response, in arrival order. The adapter's
     * rows are rebuilt from this list on each response rather than appended to.
     */
    private val allRecordData = ArrayList<Content>()
    /**
     * Transaction type filter set by the panel's radio group: null for all, 99 for consume, 1 for
     * recharge, 2 for refund. The reset button stores 0.
     */
    private var type: Int? = null
    /**
     * Dates chosen in the panel, in the string form produced by Timestamp or
     * Utils.getNearlyMonthRange. They survive closing the panel, and they are what the OK button
     * sends.
     */
    private var oldStartTimeStr: String? = ""
    private var oldEndTimeStr: String? = ""

    /**
     * Order matters here. The adapter must be assigned before the first layout because the divider
     * lookup reads its data, and the query object must exist before the first request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化RecyclerView
        binding.rvTransRecord.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(binding.rvTransRecord.context, R.color.line_2),
                1.dp2px,
                55.dp2px,
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // Called for each position while drawing. The adapter field is read lazily
                    // here, so it is already set by the time the list lays out.
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        // A data row gets a divider only when it is a transaction row, so month
                        // headers get none. The position just past the data, such as a trailing
                        // row the adapter adds, also gets one, and any position beyond that gets
                        // none.
                        return if (position < transactionsRecordAdapter.data.size) {
                            transactionsRecordAdapter.data[position].itemType == ContentMultiple.CONTENT
                        } else if (position == transactionsRecordAdapter.data.size) {
                            true
                        } else {
                            false
                        }
                    }
                }
            )
        )
        // Vertical layout, matching the orientation given to the divider decoration.
        binding.rvTransRecord.layoutManager = LinearLayoutManager(this)
        transactionsRecordAdapter =
            TransactionsRecordAdapter(listOf()).apply {
                // Fires when the user scrolls to the end. page is bumped before the call so the
                // request asks for the next page, and the response goes through the same observer
                // as the first page.
                loadMoreModule.setOnLoadMoreListener {
                    page++
                    myTransactionsRecordViewModel.transactionList(
                        page,
                        queryMyTransactionsRO
                    )
                }
            }
        binding.rvTransRecord.adapter = transactionsRecordAdapter
        // Empty dates and a null type form the unfiltered query used for the first load.
        queryMyTransactionsRO = QueryMyTransactionsRO("", "", null)
        // 获取列表
        showKProgressHUDDialog("")
        // The HUD shown just above is dismissed at the top of the observer, so it closes only once
        // a response is posted.
        myTransactionsRecordViewModel.transactionList(page, queryMyTransactionsRO)
    }

    /**
     * Runs for page 0 and for every later page. Because page is read when the response arrives,
     * each response is interpreted using the page value current at that moment.
     */
    override fun dataObserver() {
        super.dataObserver()
        myTransactionsRecordViewModel.recordListLiveData.observe(
            this
        ) {
            dismissKProgressHUDDialog()
            // A page-0 response starts a fresh list, both on the first load and after a new
            // filter. Later pages are added to what is already held.
            if (page == 0) {
                allRecordData.clear()
            }
            // A null response is treated as an empty page.
            allRecordData.addAll(it.orEmpty().toMutableList())
            // 重新整理列表
            val dealRecordData = ArrayList<ContentMultiple>()
            // Starts empty, so the first record always opens a header.
            var myMonth = ""
            // A header is added whenever the first seven characters of transactionTime differ from
            // the previous record's. Records must therefore arrive sorted by that prefix for each
            // month to get a single header: prefixes A, A, B, A yield header A with two rows,
            // header B with one row, then header A again with one row. transactionTime needs at
            // least seven characters, or substring throws.
            allRecordData.forEach { trans ->
                val sMonth = trans.transactionTime.substring(0, 7)
                if (myMonth != sMonth) {
                    myMonth = trans.transactionTime.substring(0, 7)
                    dealRecordData.add(
                        ContentMultiple(
                            ContentMultiple.MONTH,
                            MonthTrans(trans.transactionTime),
                            null
                        )
                    )
                }
                dealRecordData.add(ContentMultiple(ContentMultiple.CONTENT, null, trans))
            }
            // The whole regrouped list replaces the adapter's data, so headers stay correct when a
            // new page continues the last month.
            transactionsRecordAdapter.setNewInstance(dealRecordData as MutableList<ContentMultiple>?)
            // An empty data list, such as a filter with no matches, shows the empty-content layout
            // instead.
            if (transactionsRecordAdapter.data.size == 0) {
                val inflate: View =
                    LayoutInflater.from(
                        this
                    )
                        .inflate(R.layout.view_empty_content, null)
                transactionsRecordAdapter.setEmptyView(inflate)
            }
            // A page with fewer than 10 records is taken as the last one, and load-more stops. A
            // page of exactly 10 leaves load-more on, so the next request may come back empty and
            // end it then.
            if (it.isNullOrEmpty() || it.size < 10) {
                //加载结束
                transactionsRecordAdapter.loadMoreModule.loadMoreEnd()
            } else {
                transactionsRecordAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * The screen item's icon is tinted before the menu is handed to the base class.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_screen, menu)
        menu.findItem(R.id.screen).updateMeneColor(this, R.color.text_black_1)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The screen item toggles the filter panel, and the event is still passed on to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.screen)
            showScreenDialog()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listeners for the panel's views are reattached on every opening, replacing those of the
     * previous opening. Each new listener closes over the views looked up in this call.
     */
    private fun showScreenDialog() {
        // type, oldStartTimeStr and oldEndTimeStr live on the activity, so earlier selections are
        // carried into the next query just as the views keep their text.
        // The menu item toggles the panel. A second tap only hides it and leaves the filter views
        // untouched.
        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
        } else {
            // 初始化控件
            val customView = binding.frlScreenDialog
            binding.frlScreenDialog.apply {
                // Tapping the panel background closes it. Clickability is switched off for 1.5
                // seconds so that a quick second tap is ignored.
                setOnClickListener {
                    this.isClickable = false
                    binding.frlScreenDialog.visibility = View.GONE
                    this.postDelayed(
                        {
                            this.isClickable = true
                        },
                        1500.toLong()
                    )
                }
            }
            customView.findViewById<RadioGroupPlus>(R.id.rgpTransType).apply {
                // Checked before this opening's listener below is attached. A listener left from an
                // earlier opening may still set type to null, matching the checked button.
                this.check(R.id.rbQueryAll)
            }.also { typeGroup ->
                customView.findViewById<RadioGroup>(R.id.rgpQueryMonth).let { monthGroup ->
                    customView.findViewById<TextView>(R.id.txvQueryStarTime)
                        .also { startTimeView ->
                            customView.findViewById<TextView>(R.id.txvQueryEndTime)
                                .also { endTimeView ->
                                    val nearlyThreeMonthRange = Utils.getNearlyMonthRange(3)
                                    // Reselects the three-month button only when the stored dates
                                    // still equal today's three-month range, which is the state
                                    // right after reset. If this changes the group's checked
                                    // button, a listener from an earlier opening may run and write
                                    // the same range.
                                    if (oldStartTimeStr == nearlyThreeMonthRange["startDate"] && oldEndTimeStr == nearlyThreeMonthRange["endDate"]) {
                                        monthGroup.check(R.id.rbQueryThreeMonth)
                                        startTimeView.text = oldStartTimeStr
                                        endTimeView.text = oldEndTimeStr
                                    }
                                    // Each date view is blocked for 1.5 seconds after a tap, so a
                                    // double tap cannot open two pickers.
                                    startTimeView.setOnClickListener {
                                        startTimeView.isClickable = false
                                        // 规定选择器显示的日期区间
                                        val todayCal = Calendar.getInstance().apply {
                                            this.set(
                                                get(Calendar.YEAR),
                                                get(Calendar.MONTH),
                                                get(Calendar.DAY_OF_MONTH),
                                                0,
                                                0,
                                                0
                                            )
                                            this.set(Calendar.HOUR_OF_DAY, 0)
                                        }
                                        // Six months back is reached with add on the month field,
                                        // so a day of month the target month lacks is clamped to
                                        // that month's last day.
                                        val sixMonthAgoCal = Calendar.getInstance().apply {
                                            this.set(
                                                get(Calendar.YEAR),
                                                get(Calendar.MONTH),
                                                get(Calendar.DAY_OF_MONTH),
                                                0,
                                                0,
                                                0
                                            )
                                            this.add(Calendar.MONTH, -6)
                                        }
                                        MaterialDialog(this).show {
                                            datePicker(
                                                minDate = sixMonthAgoCal,
                                                maxDate = todayCal
                                            ) { _, date ->
                                                monthGroup.clearCheck()
                                                // A manually picked date unchecks the month buttons.
                                                // The month listener returns early on the resulting
                                                // -1 id, so the picked date is not overwritten by a
                                                // preset.
                                                val startTime = Timestamp.formatDateWithLeadingZeros(
                                                    date.year,
                                                    date.month,
                                                    date.dayOfMonth
                                                )
                                                // A start date later than the shown end date is
                                                // refused with a toast, leaving both the view and
                                                // oldStartTimeStr unchanged.
                                                if (Timestamp.isDateOneBigger(
                                                        startTime,
                                                        endTimeView.text.toString()
                                                    )
                                                ) {
                                                    showToast(R.string.toast_start_date_more_end_date)
                                                } else {
                                                    startTimeView.text =
                                                        startTime
                                                    // Only accepted dates reach the field that the OK
                                                    // button sends.
                                                    oldStartTimeStr = startTime
                                                }
                                            }
                                        }
                                        startTimeView.postDelayed(
                                            {
                                                startTimeView.isClickable = true
                                            },
                                            1500.toLong()
                                        )
                                    }
                                    // Mirrors the start picker with the same bounds, but checks
                                    // the chosen end date against the shown start date.
                                    endTimeView.setOnClickListener {
                                        endTimeView.isClickable = false
                                        // 规定选择器显示的日期区间
                                        val todayCal = Calendar.getInstance().apply {
                                            this.set(
                                                get(Calendar.YEAR),
                                                get(Calendar.MONTH),
                                                get(Calendar.DAY_OF_MONTH),
                                                0,
                                                0,
                                                0
                                            )
                                            this.set(Calendar.HOUR_OF_DAY, 0)
                                        }
                                        val sixMonthAgoCal = Calendar.getInstance().apply {
                                            this.set(
                                                get(Calendar.YEAR),
                                                get(Calendar.MONTH),
                                                get(Calendar.DAY_OF_MONTH),
                                                0,
                                                0,
                                                0
                                            )
                                            this.set(Calendar.HOUR_OF_DAY, -72 * 60)  // 180 days back, in hours
                                        }
                                        MaterialDialog(this).show {
                                            datePicker(
                                                minDate = sixMonthAgoCal,
                                                maxDate = todayCal
                                            ) { _, date ->
                                                monthGroup.clearCheck()
                                                val endTime = Timestamp.formatDateWithLeadingZeros(
                                                    date.year,
                                                    date.month,
                                                    date.dayOfMonth
                                                )
                                                // A shown start date later than the chosen end date
                                                // is refused, and the old end date is kept.
                                                if (Timestamp.isDateOneBigger(
                                                        startTimeView.text.toString(),
                                                        endTime
                                                    )
                                                ) {
                                                    showToast(R.string.toast_start_date_more_end_date)
                                                } else {
                                                    endTimeView.text =
                                                        endTime
                                                    oldEndTimeStr = endTime
                                                }
                                            }
                                        }
                                        endTimeView.postDelayed(
                                            {
                                                endTimeView.isClickable = true
                                            },
                                            1500.toLong()
                                        )
                                    }
                                    // 交易类型选择
                                    typeGroup.setOnCheckedChangeListener { _, checkedId ->
                                        when (checkedId) {
                                            // Each checked button maps to the type code later
                                            // passed to QueryMyTransactionsRO. Any id not listed
                                            // leaves type unchanged.
                                            R.id.rbQueryAll -> {
                                                type = null
                                            }

                                            R.id.rbQueryConsume -> {
                                                type = 99
                                            }

                                            R.id.rbQueryRecharge -> {
                                                type = 1
                                            }

                                            R.id.rbQueryRefund -> {
                                                type = 2
                                            }
                                        }
                                    }
                                    // 月份选择
                                    monthGroup.setOnCheckedChangeListener { _, checkedId ->
                                        if (checkedId == -1) return@setOnCheckedChangeListener
                                        // Each preset fills both the stored dates and the text
                                        // views from Utils.getNearlyMonthRange, using 1, 3 or 6
                                        // months.
                                        when (checkedId) {
                                            R.id.rbQueryOneMonth -> {
                                                // 最近一个月
                                                val oneMonthRange = Utils.getNearlyMonthRange(1)
                                                oldStartTimeStr =
                                                    oneMonthRange["startDate"].toString()
                                                oldEndTimeStr = oneMonthRange["endDate"].toString()
                                                startTimeView.text = oldStartTimeStr
                                                endTimeView.text = oldEndTimeStr
                                            }

                                            R.id.rbQueryThreeMonth -> {
                                                // 最近三个月
                                                val threeMonthRange = Utils.getNearlyMonthRange(3)
                                                oldStartTimeStr =
                                                    threeMonthRange["startDate"].toString()
                                                oldEndTimeStr = threeMonthRange["endDate"].toString()
                                                startTimeView.text = oldStartTimeStr
                                                endTimeView.text = oldEndTimeStr
                                            }

                                            R.id.rbQuerySixMonth -> {
                                                // 最近六个月
                                                val sixMonthRange = Utils.getNearlyMonthRange(6)
                                                oldStartTimeStr =
                                                    sixMonthRange["startDate"].toString()
                                                oldEndTimeStr = sixMonthRange["endDate"].toString()
                                                startTimeView.text = oldStartTimeStr
                                                endTimeView.text = oldEndTimeStr
                                            }
                                        }
                                    }
                                    // Reset checks the all-types and three-month buttons, which
                                    // runs this opening's listeners when the check actually
                                    // changes. It then sets the dates explicitly, so they are
                                    // filled even if the three-month button was already checked.
                                    customView.findViewById<View>(R.id.btnQueryReset).apply {
                                        this.setOnClickListener {
                                            isClickable = false
                                            // 重置
                                            typeGroup.check(R.id.rbQueryAll)
                                            monthGroup.check(R.id.rbQueryThreeMonth)
                                            // Set after the type group check, so type ends as 0
                                            // rather than the null that the all button's listener
                                            // stores.
                                            type = 0
                                            val threeMonthRange = Utils.getNearlyMonthRange(3)
                                            oldStartTimeStr = threeMonthRange["startDate"]
                                            oldEndTimeStr = threeMonthRange["endDate"]
                                            startTimeView.text = oldStartTimeStr
                                            endTimeView.text = oldEndTimeStr
                                            this.postDelayed(
                                                {
                                                    isClickable = true
                                                },
                                                1500.toLong()
                                            )
                                        }
                                    }.also {
                                        // The OK listener is attached inside reset's also block,
                                        // after reset's own listener. It is blocked for 1.5
                                        // seconds after each tap, whether or not the query is
                                        // sent.
                                        customView.findViewById<View>(R.id.btnQueryOK).apply {
                                            this.setOnClickListener {
                                                isClickable = false
                                                // 查询
                                                if (Timestamp.isDateRangeWithinMonths(
                                                        startTimeView.text.toString(),
                                                        endTimeView.text.toString()
                                                    )
                                                ) {
                                                    // The end date is passed first and the start date
                                                    // second. Both are read from the stored fields
                                                    // rather than the views; every path above sets the
                                                    // shown and stored dates together.
                                                    queryMyTransactionsRO = QueryMyTransactionsRO(
                                                        oldEndTimeStr.toString(),
                                                        oldStartTimeStr.toString(),
                                                        type
                                                    )
                                                    // Page 0 makes the observer clear the accumulated
                                                    // records before the new results are shown.
                                                    page = 0
                                                    showKProgressHUDDialog("")
                                                    myTransactionsRecordViewModel.transactionList(
                                                        page,
                                                        queryMyTransactionsRO
                                                    )
                                                    // The panel stays open when the range is refused, so
                                                    // the user can correct it.
                                                    binding.frlScreenDialog.visibility = View.GONE
                                                } else {
                                                    showToast(R.string.label_query_date_less_six_month)
                                                }
                                                this.postDelayed(
                                                    {
                                                        isClickable = true
                                                    },
                                                    1500.toLong()
                                                )
                                            }
                                        }
                                    }
                                }
                        }
                }
            }
            // The panel becomes visible only after all of its listeners are in place.
            binding.frlScreenDialog.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Layout resource for this activity, returned to BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_my_transactions_record
    }

    /**
     * Toolbar title string id, returned to BaseActivity.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_my_transactions_record
    }
}
