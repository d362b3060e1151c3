/*
 * Shows a paged list of bill orders with pull-to-refresh, load-more and a filter panel that slides
 * over the list. onCreate builds the list and asks parkViewModel.orderList for page 0;
 * dataObserver receives each result on orderListLiveData and replaces or appends rows depending on
 * pageNum. The filter panel edits local copies of the bill type and date range, and its confirm
 * button posts a new OrderPageCarRO on the "EVENT_ORDER_SCREEN" bus. The observer on that bus
 * stores it in orderPageRO and reloads from page 0. pageNum and orderPageRO are shared by every
 * request, and the result handler assumes pageNum still names the page that was just requested.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMonthRecordBinding
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.OrderPageCarRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.MonthRecordAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ParkViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.util.Calendar

/**
 * pageNum is the zero-based page index passed with every orderList call, and orderPageRO is the
 * last applied filter, starting as a default-constructed OrderPageCarRO.
 */
class MonthRecordActivity : BaseActivity<ActivityMonthRecordBinding>() {

    // 定义变量：页码
    private var pageNum = 0

    // 定义：月记录适配器
    private lateinit var monthRecordAdapter: MonthRecordAdapter

    //真接口的请求对象
    private var orderPageRO = OrderPageCarRO()

    // 定义viewModel对象
    @BindViewModel lateinit var parkViewModel: ParkViewModel

    override fun getLayoutId() = R.layout.activity_month_record

    override fun getToolbarTitleId() = R.string.title_month_record

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.srlRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置RecyclerView样式：分隔线，布局管理器，适配器
        binding.rvOrderList.let {
            it.addItemDecoration(LinearMarginDecoration(12.dp2px, 0, 12.dp2px, 0, RecyclerView.VERTICAL))
            it.layoutManager = LinearLayoutManager(this)
            monthRecordAdapter = MonthRecordAdapter()
            monthRecordAdapter.setOnItemClickListener { _, view, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            }
            // 加载更多
            monthRecordAdapter.loadMoreModule.setOnLoadMoreListener {
                // The page is advanced before the request; if it fails, the observer steps pageNum
                // back so the next load-more asks for the same page again.
                pageNum++
                parkViewModel.orderList(orderPageRO, pageNum)
            }
            it.adapter = monthRecordAdapter
        }

        // The first load shows the loading state here; the observer turns it into success or error
        // once the first result arrives.
        showLoadSirLoading()
        parkViewModel.orderList(orderPageRO, pageNum)
    }

    override fun initListener() {
        super.initListener()

        // 监听：筛选
        binding.txvMenuScreen.setOnSingleClickListener {
            showScreenDialog()
        }

        // 监听：申请发票
        binding.txvMenuInvoice.setOnSingleClickListener {
            navigateCommonWebActivity(this@MonthRecordActivity, "", Environments.getWebUrl(WebType.INVOICE))
        }

        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener {
            // Going back to page 0 makes the observer replace the whole list instead of appending,
            // while the filter in orderPageRO stays as it was.
            pageNum = 0
            parkViewModel.orderList(orderPageRO, pageNum)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // One observer handles first pages, later pages and refreshes alike, telling them apart
        // only by the current pageNum.
        parkViewModel.orderListLiveData.observe(this) { res ->
            if (res.isSuccess) {
                showLoadSirSuccess()
                val data = res.data
                // Page 0 replaces all rows, and a null result list is passed through as-is; the
                // empty layout is set again after every first-page load.
                if (pageNum == 0) {
                    monthRecordAdapter.setNewInstance(data?.list?.toMutableList())
                    // 数据为空，设置 空布局
                    monthRecordAdapter.setEmptyView(R.layout.view_empty_content)
                } else {
                    // Later pages append rows only when the result has at least one item, so an
                    // empty page changes nothing on screen.
                    if (data != null && data.list.isNotEmpty()) {
                        monthRecordAdapter.addData(data.list.toMutableList())
                    }
                }

                // Ten or more rows keep load-more open for the next page, while fewer end it; for
                // example 10 rows allow another page, but 7 rows show the end footer.
                if ((data?.list?.size ?: 0) >= 10) {
                    monthRecordAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    monthRecordAdapter.loadMoreModule.loadMoreEnd()
                }
            } else if (res.isFailure) {
                // A failed first page shows the error state, while a failed later page undoes the
                // increment made in the load-more listener.
                if (pageNum == 0){
                    showLoadSirError()
                } else{
                    pageNum--
                }
                // Load-more is marked failed in both failure cases, so its footer can be retried.
                monthRecordAdapter.loadMoreModule.loadMoreFail()
            }

            // 停止下拉动画
            if (binding.srlRefresh.isRefreshing) {
                // The spinner is stopped after every result, success or failure, so a
                // pull-to-refresh never stays spinning.
                binding.srlRefresh.isRefreshing = false
            }
        }

        // 监听：筛选项变化，发起 月账单 查询请求
        LiveEventBus.get("EVENT_ORDER_SCREEN", OrderPageCarRO::class.java).observe(this) {
            // The filter panel's confirm button posts to this key; the object received here
            // becomes the filter for all later requests, including load-more and pull-to-refresh.
            orderPageRO = it
            // 查询数据
            refreshList()
        }
    }

    /**
     * Resets to page 0 and scrolls to the top, so the new filter's rows are shown from the start.
     */
    private fun refreshList() {
        pageNum = 0
        parkViewModel.orderList(orderPageRO, pageNum)
        binding.rvOrderList.scrollToPosition(0)
    }

    // 显示筛选内容弹框
    private fun showScreenDialog() {
        // ==============================
        // 如果弹框已显示，则隐藏，并退出
        // ==============================
        if (binding.frlScreenDialog.visibility == View.VISIBLE){
            // A second tap on the filter menu closes the panel and returns before any listener is
            // set again.
            binding.frlScreenDialog.visibility = View.GONE
            return
        }

        // 账单类型
        var transType = when (orderPageRO.type) {
            // Only the PARK and MONTH constants are kept; any other stored type becomes the
            // all-types value.
            TransType.PARK -> TransType.PARK
            TransType.MONTH -> TransType.MONTH
            else -> ""
        }
        // 开始日期
        var startDate = orderPageRO.startTime
        // 结束日期
        var endDate = orderPageRO.endTime

        // ==============================
        // 添加点击其他区域隐藏筛选框监听
        // ==============================
        binding.frlScreenDialog.setOnSingleClickListener {
            // Hiding here leaves orderPageRO unchanged; transType, startDate and endDate are
            // locals captured by the listeners below, and the next opening reads them again from
            // orderPageRO.
            binding.frlScreenDialog.visibility = View.GONE
        }

        // ==============================
        // 账单类型：查询数据填充、变化监听、取值
        // ==============================
        // 1、查询数据填充
        val rgpTransType = binding.frlScreenDialog.findViewById<RadioGroupPlus>(R.id.rgpTransType)
        // 1、1、账单账单类型
        when (orderPageRO.type){
            // Restores the type from the last applied filter, which transType above starts from.
            TransType.PARK -> rgpTransType.check(R.id.rbQueryPark)
            TransType.MONTH -> rgpTransType.check(R.id.rbQueryMonth)
            else -> rgpTransType.check(R.id.rbQueryAll)
        }
        // 2、账单类型变化监听
        // 3、账单类型取值（账单类型值在2、账单类型变化监听中处理）
        rgpTransType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only the local transType changes here; nothing is sent until the confirm button
                // is pressed.
                R.id.rbQueryAll -> transType = ""
                R.id.rbQueryMonth -> transType = TransType.MONTH
                R.id.rbQueryPark -> transType = TransType.PARK
            }
        }

        // ==============================
        // 查询时段：日期填充、日期变化监听、日期取值
        // ==============================
        // 1、日期填充
        val rgpQueryMonth = binding.frlScreenDialog.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        // The text in these two views is what the date checks and the final range check read, so
        // it must always show a complete date string.
        val txvQueryStarTime = binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryStarTime)
        val txvQueryEndTime = binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryEndTime)
        // 1、1、默认选中最近3个月
        Utils.getNearlyMonthRange(3).let {
            // 当前查询时段与最近3个月一致时，选中 近三个月
            if (startDate == it["startDate"] && endDate == it["endDate"]){
                // The three-month preset is ticked only when the stored range matches today's
                // three-month range exactly; otherwise the texts keep what they already showed.
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                txvQueryStarTime.text = startDate
                txvQueryEndTime.text = endDate
            }
        }

        // 2、查询开始时间变化监听
        txvQueryStarTime.setOnSingleClickListener {
            // 当前日期
            val currentcalendar = Calendar.getInstance()
            // Builds today at midnight as the latest date the picker allows.
            currentcalendar.set(
                currentcalendar[Calendar.YEAR],
                currentcalendar[Calendar.MONTH],
                currentcalendar[Calendar.DATE],
                0,
                0,
                0
            )
            currentcalendar[Calendar.HOUR_OF_DAY] = 0
            // 最小可选时间：当前时间6个月前
            val startDateTemp = Calendar.getInstance()
            startDateTemp.set(
                startDateTemp[Calendar.YEAR],
                startDateTemp[Calendar.MONTH],
                startDateTemp[Calendar.DATE],
                0,
                0,
                0
            )
            // Calendar is lenient, so a negative month rolls back into the year before; for
            // example a March date (month 2) minus 6 becomes September of the year before.
            startDateTemp[Calendar.MONTH] = startDateTemp[Calendar.MONTH] - 6
            // 选择开始日期
            val startDateDialog = MaterialDialog(this@MonthRecordActivity)
            // The picker limits the choice to the six months up to today, which the final range
            // check also relies on.
            startDateDialog.datePicker(startDateTemp, currentcalendar) { _, time ->
                // 勾选开始日期，取消快捷选中时间段
                rgpQueryMonth.clearCheck()
                val dateTemp = Timestamp.formatDateWithLeadingZeros(time.year, time.month, time.dayOfMonth)
                // A start date later than the shown end date is rejected with a toast, and then
                // the text and startDate keep their old values; the preset has already been
                // cleared by then.
                if (Timestamp.isDateOneBigger(dateTemp, txvQueryEndTime.text.toString())){
                    showToast(R.string.toast_start_date_more_end_date)
                } else{
                    txvQueryStarTime.text = dateTemp
                    // 日期变修改量
                    startDate = dateTemp
                }
            }
            startDateDialog.show()
        }

        // 3、查询结束时间变化监听
        txvQueryEndTime.setOnSingleClickListener {
            // 当前日期
            val currentcalendar = Calendar.getInstance()
            currentcalendar.set(
                currentcalendar[Calendar.YEAR],
                currentcalendar[Calendar.MONTH],
                currentcalendar[Calendar.DATE],
                0,
                0,
                0
            )
            currentcalendar[Calendar.HOUR_OF_DAY] = 0
            // 最小可选时间：当前时间6个月前
            val startDateTemp = Calendar.getInstance()
            startDateTemp.set(
                startDateTemp[Calendar.YEAR],
                startDateTemp[Calendar.MONTH],
                startDateTemp[Calendar.DATE],
                0,
                0,
                0
            )
            // Uses the same six-month-back lower bound as the start-date picker, so both ends come
            // from the same window.
            startDateTemp[Calendar.MONTH] = startDateTemp[Calendar.MONTH] - 6
            // 选择结束日期
            val endDateDialog = MaterialDialog(this@MonthRecordActivity)
            endDateDialog.datePicker(startDateTemp,currentcalendar) { _, time ->
                // 勾选结束日期，取消快捷选中时间段
                rgpQueryMonth.clearCheck()

                val dateTemp = Timestamp.formatDateWithLeadingZeros(time.year, time.month, time.dayOfMonth)
                // The end date is rejected when the shown start date is later than it, which
                // mirrors the start-date check.
                if (Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), dateTemp)){
                    showToast(R.string.toast_start_date_more_end_date)
                } else {
                    txvQueryEndTime.text = dateTemp
                    // 时间变修改量
                    endDate = dateTemp
                }
            }
            endDateDialog.show()
        }

        // 4、查询时间段变化：监听
        rgpQueryMonth.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                // Each preset writes both the locals and the texts; it also fires when check() is
                // called from code and the choice changes.
                R.id.rbQueryOneMonth -> {
                    Utils.getNearlyMonthRange(1).let {
                        startDate = it["startDate"].toString()
                        endDate = it["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
                R.id.rbQueryThreeMonth -> {
                    Utils.getNearlyMonthRange(3).let {
                        startDate = it["startDate"].toString()
                        endDate = it["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
                R.id.rbQuerySixMonth -> {
                    Utils.getNearlyMonthRange(6).let {
                        startDate = it["startDate"].toString()
                        endDate = it["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }
                }
            }
        }

        // ==============================
        // 重置按钮 监听
        // ==============================
        val btnQueryReset = binding.frlScreenDialog.findViewById<View>(R.id.btnQueryReset)
        // 重置按钮 监听
        btnQueryReset.setOnSingleClickListener {
            // 3.1、账单类型恢复默认值
            rgpTransType.check(R.id.rbQueryAll)
            // 3.1、恢复默认查询时间
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
            // RadioGroup.check does nothing when the id is already checked, so the listeners may
            // not run; this is why the type and dates are also set here directly.
            transType = ""
            Utils.getNearlyMonthRange(3).let {
                startDate = it["startDate"].orEmpty()
                endDate = it["endDate"].orEmpty()
                txvQueryStarTime.text = startDate
                txvQueryEndTime.text = endDate
            }
        }

        // ==============================
        // 查询按钮 监听
        // 查询的类型、开始时间、结束时间，通过事件发出
        // ==============================
        val btnQueryOK = binding.frlScreenDialog.findViewById<View>(R.id.btnQueryOK)
        btnQueryOK.setOnSingleClickListener {
            // The range is checked on the displayed texts. When it fails, a toast is shown and the
            // panel stays open with the current choices.
            if (!Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(), txvQueryEndTime.text.toString())) {
                showToast(R.string.label_query_date_less_six_month)
            } else {
                // 结束时间、开始时间、账单类型
                orderPageRO = OrderPageCarRO(
                    endDate.toString(),
                    startDate.toString(),
                    "",
                    transType
                )
                // 发起 月账单 查询请求
                LiveEventBus.get<Any>("EVENT_ORDER_SCREEN").post(orderPageRO)
                // The panel hides only after posting; the bus observer in dataObserver then stores
                // the posted filter and calls refreshList.
                binding.frlScreenDialog.visibility = View.GONE
            }
        }

        // 只有在弹框没显示时候才，显示弹框
        binding.frlScreenDialog.visibility = View.VISIBLE
    }

    /**
     * These values are sent as the type in OrderPageCarRO; any other type is shown and sent as all
     * types.
     */
    private object TransType {
        const val MONTH = "6"
        const val PARK = "3"
    }
}
