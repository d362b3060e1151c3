/*
 * Shows the user's test reports as two lists, pile and OBD, in tabs, each loaded page by page from
 * PersonalIndexViewModel for one date range that both tabs share. initView builds the two adapters
 * and their load-more hooks, initListener wires the tabs, pull-to-refresh and the date filter,
 * initData asks for the first page, and dataObserver turns each LiveData result into adapter
 * updates, empty or error views, and navigation. The shared state is pileOrOBD, which picks the
 * list that refresh, filter and reload target, plus one page counter per list and
 * orderStartTime/orderEndTime. Each page-result observer reads its page counter to choose between
 * replacing the list and appending to it, so the counter must be set before the request goes out.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestReportListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.ConfirmInformationActivity
import com.prilelor.newenergyandroid.ui.adapter.OBDReportAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestReportAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DateTime
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.Type
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.OrderListViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.utils.ConstUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.util.TimeZone

class TestReportListActivity : BaseActivity<ActivityTestReportListBinding>() {
    @BindViewModel
    lateinit var orderListViewModel: OrderListViewModel

    @BindViewModel
    lateinit var personalIndexViewModel: PersonalIndexViewModel

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    /**
     * Created in initView, so any method that touches either adapter must run after initView.
     */
    private lateinit var testAdapter: TestReportAdapter
    private lateinit var obdAdapter: OBDReportAdapter

    /**
     * Holds the page last requested for the pile list. Load-more increments it before the request,
     * refresh and filter reset it to 1, and a failed load-more rolls it back.
     */
    var pageNumPile: Int = 1
    var pageNumOBD: Int = 1

    /**
     * Every refresh, filter apply and initData call branches on this value, so only the visible
     * list is reloaded.
     */
    private var pileOrOBD: Int = 1 //1: 桩, 2: OBD

    //默认最近3个月数据
    val initDate = Utils.getNearlyMonthRange(3)
    /**
     * orEmpty yields "" if the range map lacks the key, so the value is never null.
     */
    var orderStartTime = initDate["startDate"].orEmpty()
    var orderEndTime = initDate["endDate"].orEmpty()


    override fun getLayoutId(): Int {
        return R.layout.activity_test_report_list
    }

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_test_report
    }

    override fun initView() {
        super.initView()
        binding.pileList.layoutManager = LinearLayoutManager(this)
        testAdapter = TestReportAdapter()
        // Adds the same margins as the OBD list: 8 dp on the first side and 6 dp on the others,
        // converted with getDp2px.
        binding.pileList.addItemDecoration(
            LinearMarginDecoration(
                8.getDp2px(),
                6.getDp2px(),
                6.getDp2px(),
                6.getDp2px(),
                RecyclerView.VERTICAL
            )
        )
        testAdapter.setOnItemClickListener { adapter, view, position ->
            FastClickUtils.isFastClick()
        }
        // Only views registered here reach the child-click listener below.
        testAdapter.addChildClickViewIds(R.id.btnAction, R.id.rlFinishCause)
        testAdapter.setOnItemChildClickListener { adapter, view, position ->
            val testReport = testAdapter.data[position]
            when (view.id) {
                R.id.btnAction -> {
                    // A testResult of "1" fetches the report, "2" offers deletion after a confirm
                    // dialog, and any other value makes the button do nothing.
                    if (testReport.testResult == "1") {
                        //查看报告
                        // The request is sent only when the row has an order code.
                        testReport.chargeOrderCode?.let {
                            showKProgressHUDDialog("")
                            // The result arrives in testReportGetLiveData, whose observer hides
                            // the progress dialog shown here.
                            myOrderDetailViewModel.testReportGet(it)
                        }

                    } else if (testReport.testResult == "2") {
                        //删除订单
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            msgStr = SpannableString("确定删除吗?"),
                            positiveBtnTxt = getString(R.string.ok),
                            negativeBtnTxt = getString(R.string.cancle),
                            positiveListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    // The progress dialog is shown even when chargeOrderCode is
                                    // null, and then no request follows.
                                    showKProgressHUDDialog("")
                                    testReport.chargeOrderCode?.let {
                                        // When the delete succeeds, the orderDeleteLiveData
                                        // observer reloads the pile list from page 1.
                                        orderListViewModel.deleteOrder(it)
                                    }
                                }
                            },
                            cancelable = true
                        )
                    }
                }

                R.id.rlFinishCause -> {
                    testAdapter.updateShowLimit(position)
                }
            }
        }
        testAdapter.apply {
            // Auto load-more is off, so the listener below runs only when the library's load-more
            // view asks for it, not on every scroll.
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.setOnLoadMoreListener {
                // Increments before the request so the result observer sees a page above 1 and
                // appends. On failure the observer steps the counter back so the same page is
                // asked for again.
                pageNumPile++
                personalIndexViewModel.testOrderPage(pageNumPile, orderStartTime, orderEndTime)
            }
        }
        binding.pileList.adapter = testAdapter

        binding.obdList.layoutManager = LinearLayoutManager(this)
        obdAdapter = OBDReportAdapter()
        binding.obdList.addItemDecoration(
            LinearMarginDecoration(
                8.getDp2px(),
                6.getDp2px(),
                6.getDp2px(),
                6.getDp2px(),
                RecyclerView.VERTICAL
            )
        )
        obdAdapter.setOnItemClickListener { adapter, view, position ->
            FastClickUtils.isFastClick()
        }
        obdAdapter.addChildClickViewIds(R.id.btnAction, R.id.rlFinishCause)
        // The tapped row is read but not used. The only handled child is btnAction, which shows a
        // toast and sends no request.
        obdAdapter.setOnItemChildClickListener { adapter, view, position ->
            val testOBD = obdAdapter.data[position]
            when (view.id) {
                R.id.btnAction -> {
                    showToast("当前版本过低,请先升级App");
                }
            }
        }
        obdAdapter.apply {
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.setOnLoadMoreListener {
                pageNumOBD++
                personalIndexViewModel.obdOrderPage(pageNumOBD, orderStartTime, orderEndTime)
            }
        }
        binding.obdList.adapter = obdAdapter


        // Fills the header with the default range. The filter's apply button rewrites it later.
        binding.txvTime.text =
            getString(R.string.label_order_time_info, orderStartTime, orderEndTime)
    }

    override fun initListener() {
        super.initListener()
        binding.image.setOnSingleClickListener {
            showScreenDialog()
        }

        binding.rlIncome.setOnSingleClickListener {
            showPileUI()
        }
        binding.rlOutcome.setOnSingleClickListener {
            showOBDUI()
        }

        // Reloads page 1 of the visible list only. The matching result observer turns the spinner
        // off on both success and failure.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            if (pileOrOBD == 1) {
                pageNumPile = 1
                personalIndexViewModel.testOrderPage(pageNumPile, orderStartTime, orderEndTime)
            } else {
                pageNumOBD = 1
                personalIndexViewModel.obdOrderPage(pageNumOBD, orderStartTime, orderEndTime)
            }
        }

        binding.btnTime.setOnSingleClickListener {
            showScreenDialog()
        }

    }

    override fun initData() {
        super.initData()
        // pileOrOBD starts at 1, so the first load always requests the pile list. The OBD list is
        // loaded the first time its tab is opened.
        showLoadSirLoading()
        if (pileOrOBD == 1) {
            personalIndexViewModel.testOrderPage(pageNumPile, orderStartTime, orderEndTime)
        } else {
            personalIndexViewModel.obdOrderPage(pageNumOBD, orderStartTime, orderEndTime)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any result hides the progress dialog. On success, empty or null data.type opens
        // ConfirmInformationActivity, and a non-empty type opens the report for data.orderCode.
        myOrderDetailViewModel.testReportGetLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                if (it.data?.type.isNullOrEmpty()) {
                    val intent = Intent(this@TestReportListActivity, ConfirmInformationActivity::class.java)
                    // The whole data object is passed as JSON under the "BUNDLE_CAR_DATA" extra,
                    // so the receiving screen must parse the same model.
                    intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
                    startActivity(intent)
                } else {
                    //有报告可以查看
                    it.data?.orderCode?.let { s ->
                        navigateTestReportActivity(this, s)
                    }
                }
            } else {
                // A failure with a null message gives no feedback beyond hiding the dialog.
                it.message?.let { msg -> showToast(msg) }
            }
        }

        // showLoadSirSuccess runs before the result is checked, so the loading state ends on
        // failure too. The page number decides between replace and append.
        personalIndexViewModel.testOrderListLiveData.observe(this) {
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val orders = it.data?.list?.toMutableList()
                if (pageNumPile == 1) {
                    // With page 1 the list is replaced, not appended, which covers refresh, filter
                    // and the first load.
                    testAdapter.setNewInstance(orders)

                    // A null list takes the else path and scrolls instead of showing the empty
                    // view. Only a present, empty list shows "no data".
                    if (orders != null && orders.isEmpty()) {
                        showEmptyFooter()
                    } else {
                        // The scroll to the top runs through delayedLaunchWhenResumed with a 100
                        // ms delay rather than at once.
                        lifecycleScope.delayedLaunchWhenResumed(100L) {
                            binding.pileList.scrollToPosition(0)
                        }
                    }

                } else {
                    // On later pages an empty or null list adds nothing, so the row count stays
                    // the same.
                    if (!orders.isNullOrEmpty()) {
                        testAdapter.addData(orders)
                    }
                }

                val page = it.data
                // Paging ends when the row count equals page.total. For example, with total 25 and
                // 25 rows after an append, load-more is marked ended. With 20 rows it is marked
                // complete and can run again.
                if (page != null && testAdapter.data.size == page.total) {
                    testAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    testAdapter.loadMoreModule.loadMoreComplete()
                }


            } else {
                //第一次加载，显示网络异常view
                if (pageNumPile == 1) {
                    // Only a failure on the first page replaces the list with the network-error
                    // view. Rows that were already shown are kept otherwise.
                    showNetworkErrorFooter()
                } else {
                    // Rolls back the increment from the load-more listener. For example, a failed
                    // page 3 leaves 2, so the next load-more asks for 3 again. The clamp keeps the
                    // counter at 1 or more.
                    pageNumPile--
                    if (pageNumPile < 1) {
                        pageNumPile = 1
                    }
                    testAdapter.loadMoreModule.loadMoreFail()
                }
            }

            // Runs on both success and failure, so the spinner set by refresh, deletion or the OBD
            // tab switch always stops.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // Same flow as the pile observer, but it uses pageNumOBD, obdAdapter and the OBD empty and
        // error views.
        personalIndexViewModel.obdOrderListLiveData.observe(this) {
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val orders = it.data?.list?.toMutableList()
                if (pageNumOBD == 1) {
                    obdAdapter.setNewInstance(orders)

                    if (orders != null && orders.isEmpty()) {
                        showEmptyFooterOBD()
                    } else {
                        lifecycleScope.delayedLaunchWhenResumed(100L) {
                            binding.obdList.scrollToPosition(0)
                        }
                    }

                } else {
                    if (!orders.isNullOrEmpty()) {
                        obdAdapter.addData(orders)
                    }
                }

                val page = it.data
                if (page != null && obdAdapter.data.size == page.total) {
                    obdAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    obdAdapter.loadMoreModule.loadMoreComplete()
                }


            } else {
                //第一次加载，显示网络异常view
                if (pageNumOBD == 1) {
                    showNetworkErrorFooterOBD()
                } else {
                    pageNumOBD--
                    if (pageNumOBD < 1) {
                        pageNumOBD = 1
                    }
                    obdAdapter.loadMoreModule.loadMoreFail()
                }
            }

            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // The observer does not check the result for success. It shows the success toast, then
        // reloads the pile list from page 1 with the spinner on, even if the OBD tab is visible.
        orderListViewModel.orderDeleteLiveData.observe(this) {
            showToast(R.string.toast_delete_success)
            dismissKProgressHUDDialog()

            //刷新数据
            binding.swipeRefreshLayout.isRefreshing = true
            pageNumPile = 1
            personalIndexViewModel.testOrderPage(pageNumPile, orderStartTime, orderEndTime)

        }

        // Only a failure produces a toast. Success just hides the dialog shown by the car-update
        // handler.
        myOrderDetailViewModel.bindCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure()) showToast("绑定爱车失败")
        }
        // Subscribed with this activity as lifecycle owner, so the handler runs only while the
        // activity is active.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java)
            .observe(this) { car ->
                val id = car.id
                val plateNumber = car.plateNumber
                // A bind is sent only when the car has both an id and a plate number, and only
                // when orderListViewModel's orderLiveData already holds a main order code.
                // Otherwise the event is ignored.
                if (!id.isNullOrEmpty() && !plateNumber.isNullOrEmpty()) {
                    orderListViewModel.orderLiveData.value?.data?.mainOrderCode?.let { mainOrderCode ->
                        showKProgressHUDDialog("")

                        myOrderDetailViewModel.orderBandCar(
                            mainOrderCode, MyCar(
                                id, plateNumber
                            )
                        )
                    }
                }
            }
    }

    private fun showEmptyFooter() {
        // A fresh view is inflated with a null parent on each call. The adapter displays it only
        // while it has no rows.
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        view.findViewById<TextView>(R.id.txvEmptyTitle).apply {
            toDrawableTop(R.mipmap.no_card)
            text = "暂无数据"
        }
        // The "no data" view is set on the pile adapter only. showEmptyFooterOBD does the same for
        // the OBD adapter.
        testAdapter.setEmptyView(view)
    }

    /**
     * Uses the same layout as the empty view, but with a different icon and the network-error
     * text.
     */
    private fun showNetworkErrorFooter() {
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        view.findViewById<TextView>(R.id.txvEmptyTitle).apply {
            toDrawableTop(R.drawable.no_station)
            this.text = getString(R.string.label_network_error)
        }
        testAdapter.setEmptyView(view)
    }

    private fun showEmptyFooterOBD() {
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        view.findViewById<TextView>(R.id.txvEmptyTitle).apply {
            toDrawableTop(R.mipmap.no_card)
            text = "暂无数据"
        }
        obdAdapter.setEmptyView(view)
    }

    private fun showNetworkErrorFooterOBD() {
        val view = layoutInflater.inflate(R.layout.view_empty_data, null)
        view.findViewById<TextView>(R.id.txvEmptyTitle).apply {
            toDrawableTop(R.drawable.no_station) // 设置图标
            text = getString(R.string.label_network_error)
        }
        obdAdapter.setEmptyView(view)
    }

    fun showScreenDialog() {
        // The same button toggles the panel: a second tap hides it without applying anything.
        if (binding.frlScreenDialog.isVisible) {
            binding.frlScreenDialog.isVisible = false
            return
        }

        // These locals hold the unapplied choice. The pickers and presets edit them and the text
        // views, and orderStartTime/orderEndTime change only in the apply handler.
        var startDate = orderStartTime
        var endDate = orderEndTime

        val screenLayout = binding.frlScreenDialog

        // The filter panel layout is shared, and its order-type section is hidden for this screen.
        screenLayout.findViewById<View>(R.id.llOrderType).gone()

        // Each open installs new listeners, which replace the ones from the previous open, so
        // every handler captures this call's startDate and endDate.
        binding.frlScreenDialog.setOnSingleClickListener {
            binding.frlScreenDialog.gone()
        }
        val radioGroup = screenLayout.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        val startTextView = screenLayout.findViewById<TextView>(R.id.txvQueryStarTime)
        val endTextView = screenLayout.findViewById<TextView>(R.id.txvQueryEndTime)

        val defaultMonth = Utils.getNearlyMonthRange(3)
        // The range is computed again and compared with the applied one. The three-month preset is
        // checked only when they match, so a custom range opens with no preset checked.
        if ((startDate == defaultMonth["startDate"]) && endDate == defaultMonth["endDate"]) {
            radioGroup.check(R.id.rbQueryThreeMonth)
            startTextView.text = startDate
            endTextView.text = endDate
        }

        startTextView.setOnSingleClickListener {
            // The picker opens at the current startDate. Submitting clears the preset because the
            // range is now custom.
            DialogFragmentHelper.showTimePicker(
                supportFragmentManager, getString(R.string.label_start_time), TimeZone.getDefault(),
                DateTime(Utils.getDateStrToMilliSecond(startDate, ConstUtils.YYYY_MM_DD)), Type(
                    true, true, true, false, false, false
                ), onSubmitButtonClickListener = { date, currentTextView, pickerView ->
                    radioGroup.clearCheck()
                    startDate = Utils.timeStamp2Date(
                        date.milliseconds.toString(), ConstUtils.YYYY_MM_DD
                    )

                    startTextView.text = startDate

                    // 开始日期晚于结束日期时，结束日期跟随开始日期
                    val end = endTextView.text.toString()
                    if (startDate != null && startDate!! > end) {
                        // Only the end text view is moved forward, not endDate. That is enough
                        // because apply reads both dates back from the text views. The comparison
                        // is done on strings.
                        endTextView.text = startDate
                    }
                })
        }

        // Mirrors the start picker. An end date earlier than the shown start pulls the start text
        // back to the end date.
        endTextView.setOnSingleClickListener {
            DialogFragmentHelper.showTimePicker(
                supportFragmentManager, getString(R.string.label_end_time), TimeZone.getDefault(),
                DateTime(Utils.getDateStrToMilliSecond(endDate, ConstUtils.YYYY_MM_DD)), Type(
                    true, true, true, false, false, false
                ), onSubmitButtonClickListener = { date, currentTextView, pickerView ->
                    radioGroup.clearCheck()
                    endDate = Utils.timeStamp2Date(date.milliseconds.toString(), ConstUtils.YYYY_MM_DD)
                    endTextView.text = endDate

                    // 结束日期早于开始日期时，开始日期跟随结束日期
                    val start = startTextView.text.toString()
                    if (endDate != null && start > endDate!!) {
                        startTextView.text = endDate
                    }
                })
        }

        // clearCheck reports checkedId -1, which is ignored so that clearing a preset leaves the
        // dates as they are.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener

            // Each preset sets the last one, three or six months through getNearlyMonthRange and
            // shows the dates at once. Nothing is queried until apply.
            when (checkedId) {
                R.id.rbQueryOneMonth -> {
                    val dates = Utils.getNearlyMonthRange(1)
                    startDate = dates["startDate"].toString()
                    endDate = dates["endDate"].toString()
                    startTextView.text = startDate
                    endTextView.text = endDate
                }

                R.id.rbQueryThreeMonth -> {
                    val dates = Utils.getNearlyMonthRange(3)
                    startDate = dates["startDate"].toString()
                    endDate = dates["endDate"].toString()
                    startTextView.text = startDate
                    endTextView.text = endDate
                }

                R.id.rbQuerySixMonth -> {
                    val dates = Utils.getNearlyMonthRange(6)
                    startDate = dates["startDate"].toString()
                    endDate = dates["endDate"].toString()
                    startTextView.text = startDate
                    endTextView.text = endDate
                }
            }

        }

        val btnReset = screenLayout.findViewById<View>(R.id.btnQueryReset)
        btnReset.setOnSingleClickListener {
            // Reset restores the three-month range but leaves no preset checked.
            radioGroup.clearCheck()
            val dates = Utils.getNearlyMonthRange(3)
            startDate = dates["startDate"].toString()
            endDate = dates["endDate"].toString()

            startTextView.text = startDate
            endTextView.text = endDate
        }
        val applyTextView = screenLayout.findViewById<TextView>(R.id.btnQueryOK)

        applyTextView.setOnSingleClickListener {
            // The text views are the source of truth here, since the picker adjustments change
            // only the texts.
            startDate = startTextView.text.toString()
            endDate = endTextView.text.toString()

            // A blank date keeps the previously applied range, while the header below still shows
            // the blank texts.
            if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
                orderStartTime = startDate
                orderEndTime = endDate
            }

            if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
                // A date that cannot be parsed counts as 0, so it passes or fails the order check
                // as the earliest time.
                val start = Utils.getDateStrToMilliSecond(startDate, ConstUtils.YYYY_MM_DD) ?: 0
                val end = Utils.getDateStrToMilliSecond(endDate, ConstUtils.YYYY_MM_DD) ?: 0

                // A start after the end shows a toast and keeps the panel open without loading
                // anything.
                if (start > end) {
                    showToast("开始时间不能大于结束时间")
                    return@setOnSingleClickListener
                }
            }

            binding.txvTime.text = getString(R.string.label_order_time_info, startDate, endDate)

            showLoadSirLoading()

            // Only the visible list is reloaded from page 1 with the new range. The hidden list
            // keeps rows from the old range.
            if (pileOrOBD == 1) {
                pageNumPile = 1
                personalIndexViewModel.testOrderPage(pageNumPile, orderStartTime, orderEndTime)
            } else {
                pageNumOBD = 1
                personalIndexViewModel.obdOrderPage(pageNumOBD, orderStartTime, orderEndTime)
            }

            binding.frlScreenDialog.gone()
        }

        // The panel is shown only after all of its handlers are wired.
        binding.frlScreenDialog.isVisible = true
    }


    fun showPileUI() {
        // Switching back to pile restyles the tabs and swaps visibility but never reloads. The
        // pile list was loaded by initData.
        if (pileOrOBD == 1) return

        // The active tab label is drawn at 17 sp bold with its underline shown, and the other at
        // 14 sp normal with its underline hidden.
        binding.txvPointIncome.textSize = 17f
        binding.txvPointIncome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        binding.txvIncomeLine.visible()

        binding.txvPointOutcome.textSize = 14f
        binding.txvPointOutcome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        binding.txvOutcomeLine.gone()

        pileOrOBD = 1

        binding.pileList.visible()
        binding.obdList.gone()
    }

    /**
     * Returns early when the OBD tab is already showing. It changes styling and visibility, and
     * loads the first OBD page while the OBD list is still empty.
     */
    fun showOBDUI() {
        if (pileOrOBD == 2) return

        binding.txvPointIncome.textSize = 14f
        binding.txvPointIncome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        binding.txvIncomeLine.gone()

        binding.txvPointOutcome.textSize = 17f
        binding.txvPointOutcome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        binding.txvOutcomeLine.visible()

        // Set before the load below so that the refresh and filter handlers target the OBD list
        // from now on.
        pileOrOBD = 2

        binding.pileList.gone()
        binding.obdList.visible()

        // An empty OBD list, whether never loaded or loaded with no rows, is requested again on
        // every switch to this tab, starting from page 1.
        if (obdAdapter.data.isEmpty()) {
            binding.swipeRefreshLayout.isRefreshing = true
            pageNumOBD = 1
            personalIndexViewModel.obdOrderPage(pageNumOBD, orderStartTime, orderEndTime)
        }

    }
}
