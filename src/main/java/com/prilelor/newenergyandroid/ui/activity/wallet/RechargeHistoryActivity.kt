/*
 * Shows the user's transaction records in a paged RecyclerView with month header rows, plus a
 * date-range filter panel that the toolbar menu toggles. onCreate sets up the list, its divider
 * rule and load-more paging, then sends the first request. dataObserver receives each page, merges
 * it into allRecordData and rebuilds the whole grouped list. The filter panel edits the start and
 * end dates through presets or date pickers. Its OK button replaces queryMyTransactionsRO and
 * resets page to 0 before requesting again, so page, the query and allRecordData are shared by the
 * load-more listener, the observer and the panel.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.LayoutInflater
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
import com.prilelor.newenergyandroid.databinding.ActivityRechargeHistoryBinding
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
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import java.util.Calendar

class RechargeHistoryActivity : BaseActivity<ActivityRechargeHistoryBinding>() {

    @BindViewModel
    lateinit var myTransactionsRecordViewModel: MyTransactionsRecordViewModel

    //交易记录列表分页
    var page = 0

    //交易记录查询条件
    lateinit var queryMyTransactionsRO: QueryMyTransactionsRO

    //交易记录列表数据适配器
    private lateinit var transactionsRecordAdapter: TransactionsRecordAdapter

    /**
     * Raw records from every page received since the last page-0 response. The observer clears it
     * when page is 0 and regroups all of it into header and content rows on each emission.
     */
    private val allRecordData = mutableListOf<Content>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rvRechargeHistory = binding.rvRechargeHistory
        // The divider lookup reads transactionsRecordAdapter only at draw time, so it does not
        // matter that the adapter is assigned further down in this method.
        rvRechargeHistory.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(rvRechargeHistory.context, R.color.bg_blue_light_2),
                size = getDp2px(1),
                leftMargin = getDp2px(55),
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // Draws a divider under content rows and under the position right after the
                    // last data row; month header rows get none. Example: rows MONTH, CONTENT,
                    // CONTENT with data size 3 give false, true, true, and position 3 gives true.
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        if (position < transactionsRecordAdapter.data.size) {
                            val contentMultiple = transactionsRecordAdapter.data[position]
                            if (contentMultiple.itemType == ContentMultiple.CONTENT) {
                                return true
                            }
                        } else if (position == transactionsRecordAdapter.data.size) {
                            return true
                        }
                        return false
                    }
                }
            )
        )
        rvRechargeHistory.layoutManager = LinearLayoutManager(this)
        transactionsRecordAdapter = TransactionsRecordAdapter(emptyList())
        //加载更多
        transactionsRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            myTransactionsRecordViewModel.transactionList(page, queryMyTransactionsRO)
        }
        rvRechargeHistory.adapter = transactionsRecordAdapter
        queryMyTransactionsRO = QueryMyTransactionsRO("", "", 1)
        // The HUD is shown only for the initial and filter requests, but the observer dismisses it
        // on every emission, load-more ones included.
        showKProgressHUDDialog("")
        myTransactionsRecordViewModel.transactionList(page, queryMyTransactionsRO)
    }

    override fun dataObserver() {
        super.dataObserver()
        //交易记录列表
        myTransactionsRecordViewModel.recordListLiveData.observe(this) { value ->
            dismissKProgressHUDDialog()
            // page is 0 for the first request and after each filter OK, so those responses replace
            // the list while load-more responses append to it.
            if (page == 0) {
                allRecordData.clear()
            }
            value?.let { allRecordData.addAll(it.toMutableList()) }

            // flag holds the first seven characters of the previous record's transactionTime, and
            // a MONTH header row goes in whenever that prefix changes. Example: three records with
            // prefixes A, A, B become MONTH, CONTENT, CONTENT, MONTH, CONTENT. Records are grouped
            // in the order received, so a prefix that comes back after a different one gets a
            // second header. A transactionTime shorter than seven characters makes substring
            // throw.
            var flag = ""
            val recordData = ArrayList<ContentMultiple>()
            allRecordData.forEach { content ->
                val substring = content.transactionTime.substring(0, 7)
                if (flag != substring) {
                    flag = content.transactionTime.substring(0, 7)
                    val months = MonthTrans(content.transactionTime)
                    val multipleMonth = ContentMultiple(ContentMultiple.MONTH, months, null)
                    recordData.add(multipleMonth)
                }
                val multiple = ContentMultiple(ContentMultiple.CONTENT, null, content)
                recordData.add(multiple)
            }
            // The full grouped list is rebuilt and set on each emission rather than appended, so
            // headers stay correct across page boundaries.
            transactionsRecordAdapter.setNewInstance(recordData)
            // The empty-content view is attached only when there are no rows at all.
            if (transactionsRecordAdapter.data.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_content, null)
                transactionsRecordAdapter.setEmptyView(emptyView)
            }
            // A page of at least ten records is taken to mean more may follow, while fewer records
            // or a null value end load-more. Example: 10 records keep load-more on, 7 records end
            // it.
            if ((value?.size ?: 0) >= 10) {
                transactionsRecordAdapter.loadMoreModule.loadMoreComplete()
            } else {
                //没有更多数据了，loadMore 已结束
                transactionsRecordAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun getToolbarTitleId(): Int = R.string.title_recharge_history

    override fun getLayoutId(): Int = R.layout.activity_recharge_history

    /**
     * Inflates the filter menu and tints its screen item before the base class handles the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_screen, menu)
        val menuItem = menu.findItem(R.id.screen)
        menuItem.updateMeneColor(this, R.color.text_black_1)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The screen item toggles the filter panel, and every item, that one included, still passes to
     * the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.screen -> {
                showScreenDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The filter panel is an overlay in the layout, not a dialog. A call while it is visible hides
     * it; otherwise all its listeners are set again and it is shown. startDate and endDate are
     * locals of this call that the listeners below capture, so each opening starts them afresh.
     */
    private fun showScreenDialog() {
        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
        } else {
            var startDate: String? = ""
            var endDate: String? = ""
            val frlScreenDialog = binding.frlScreenDialog
            // Tapping the overlay background hides the panel. Like every control here, it then
            // stays unclickable for 1500 ms to absorb repeated taps.
            frlScreenDialog.setOnClickListener {
                frlScreenDialog.isClickable = false
                binding.frlScreenDialog.visibility = View.GONE
                frlScreenDialog.postDelayed({
                    frlScreenDialog.isClickable = true
                }, 1500)
            }
            val rgpQueryMonth = frlScreenDialog.findViewById<RadioGroup>(R.id.rgpQueryMonth)
            val txvQueryStarTime = frlScreenDialog.findViewById<TextView>(R.id.txvQueryStarTime)
            val txvQueryEndTime = frlScreenDialog.findViewById<TextView>(R.id.txvQueryEndTime)

            //默认查询月份
            val nearlyMonthRange = Utils.getNearlyMonthRange(3)
            if (startDate == nearlyMonthRange["startDate"] && endDate == nearlyMonthRange["endDate"]) {
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                txvQueryStarTime.text = startDate
                txvQueryEndTime.text = endDate
            }

            //开始日期选择
            txvQueryStarTime.setOnClickListener {
                // Both picker bounds start as today's date at midnight, and the lower bound is
                // then moved back six calendar months with Calendar.add.
                txvQueryStarTime.isClickable = false
                //设置最大可选时间为当前时间
                val maxSCalendar = Calendar.getInstance()
                maxSCalendar.set(maxSCalendar[Calendar.YEAR], maxSCalendar[Calendar.MONTH],
                    maxSCalendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
                maxSCalendar[Calendar.HOUR_OF_DAY] = 0

                //设置最小可选时间为六个月之前
                val minSCalendar = Calendar.getInstance()
                minSCalendar.set(minSCalendar[Calendar.YEAR], minSCalendar[Calendar.MONTH],
                    minSCalendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
                minSCalendar.add(Calendar.MONTH, -6)
                val materialDialog = MaterialDialog(this)
                // Picking a date clears the preset radio, and the listener's -1 branch leaves the
                // labels alone. The new start date is written only when isDateOneBigger(start,
                // current end label) is false; otherwise a toast is shown and the labels are
                // unchanged.
                materialDialog.datePicker(minDate = minSCalendar, maxDate = maxSCalendar,
                    dateCallback = { _, date ->
                        rgpQueryMonth.clearCheck()
                        val start = Timestamp.formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)
                        if (!Timestamp.isDateOneBigger(start, txvQueryEndTime.text.toString())) {
                            // The label is what the range check and the query read.
                            txvQueryStarTime.text = start
                            startDate = start
                        } else {
                            showToast(R.string.toast_start_date_more_end_date)
                        }
                    })
                materialDialog.show()
                txvQueryStarTime.postDelayed({
                    txvQueryStarTime.isClickable = true
                }, 1500)
            }

            //结束日期选择
            txvQueryEndTime.setOnClickListener {
                txvQueryEndTime.isClickable = false
                //设置最大可选时间为当前时间
                val maxECalendar = Calendar.getInstance()
                maxECalendar.set(maxECalendar[Calendar.YEAR], maxECalendar[Calendar.MONTH],
                    maxECalendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
                maxECalendar[Calendar.HOUR_OF_DAY] = 0

                //设置最小可选时间为六个月之前
                val minECalendar = Calendar.getInstance()
                minECalendar.set(minECalendar[Calendar.YEAR], minECalendar[Calendar.MONTH],
                    minECalendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
                // Setting HOUR_OF_DAY to -(24 * 30 * 6) = -4320 relies on Calendar's default
                // lenient normalization, which moves the date back 4320 hours, about 180 days from
                // midnight today. This differs slightly from the start picker's six calendar
                // months.
                minECalendar[Calendar.HOUR_OF_DAY] = -(24 * 30 * 6)

                val materialDialog2 = MaterialDialog(this)
                // Same check as the start picker, mirrored: the end date is written only when
                // isDateOneBigger(current start label, end) is false.
                materialDialog2.datePicker(minDate = minECalendar, maxDate = maxECalendar,
                    dateCallback = { _, date ->
                        rgpQueryMonth.clearCheck()
                        val end = Timestamp.formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)
                        if (!Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), end)) {
                            txvQueryEndTime.text = end
                            endDate = end
                        } else {
                            showToast(R.string.toast_start_date_more_end_date)
                        }
                    })
                materialDialog2.show()
                txvQueryEndTime.postDelayed({
                    txvQueryEndTime.isClickable = true
                }, 1500)
            }

            // Each preset writes both the locals and the labels from Utils.getNearlyMonthRange(n)
            // with n = 1, 3 or 6. The -1 case is what clearCheck from the pickers delivers, and it
            // does nothing so the picked date survives.
            rgpQueryMonth.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.rbQueryOneMonth -> {
                        val get = Utils.getNearlyMonthRange(1)
                        startDate = get["startDate"].toString()
                        endDate = get["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                    R.id.rbQueryThreeMonth -> {
                        val get2 = Utils.getNearlyMonthRange(3)
                        startDate = get2["startDate"].toString()
                        endDate = get2["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                    R.id.rbQuerySixMonth -> {
                        val get3 = Utils.getNearlyMonthRange(6)
                        startDate = get3["startDate"].toString()
                        endDate = get3["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                    -1 -> {
                    }
                }
            }

            val btnQueryReset = frlScreenDialog.findViewById<View>(R.id.btnQueryReset)
            // check() with the id that is already checked does not fire the change listener, so
            // the three-month dates are also written here directly.
            btnQueryReset.setOnClickListener {
                btnQueryReset.isClickable = false
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                val get = Utils.getNearlyMonthRange(3)
                startDate = get["startDate"]
                endDate = get["endDate"]
                txvQueryStarTime.text = startDate
                txvQueryEndTime.text = endDate
                btnQueryReset.postDelayed({
                    btnQueryReset.isClickable = true
                }, 1500)
            }

            val btnQueryOK = frlScreenDialog.findViewById<View>(R.id.btnQueryOK)
            btnQueryOK.setOnClickListener {
                btnQueryOK.isClickable = false
                // On success, page goes back to 0 so the observer clears the accumulated records
                // before showing the filtered ones, and the panel closes. On failure the panel
                // stays open and a toast is shown.
                if (Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(), txvQueryEndTime.text.toString())) {
                    // The end date goes in the first argument and the start date in the second.
                    // Both the range check above and the query read the TextViews.
                    queryMyTransactionsRO = QueryMyTransactionsRO(txvQueryEndTime.text.toString(), txvQueryStarTime.text.toString(), 1)
                    page = 0
                    showKProgressHUDDialog("")
                    myTransactionsRecordViewModel.transactionList(page, queryMyTransactionsRO)
                    binding.frlScreenDialog.visibility = View.GONE
                } else {
                    showToast(R.string.label_query_date_less_six_month)
                }
                btnQueryOK.postDelayed({
                    btnQueryOK.isClickable = true
                }, 1500)
            }
            // The panel becomes visible only after all of its listeners are in place.
            binding.frlScreenDialog.visibility = View.VISIBLE
        }
    }
}
