/*
 * Shows a charging pile's orders in two tabs: charging orders and occupancy orders. Each tab has
 * its own RecyclerView, paged adapter, page counter and date range, all held in this activity.
 * initBefore reads the device id from the BLE parameters and the admin flag and pile state from
 * the intent. The load-more and pull-to-refresh listeners call PersonalPileViewModel, and
 * dataObserver turns its LiveData replies into a first page or appended pages. A filter panel
 * edits a draft date range and writes it to the current tab's query fields only on confirm, then
 * reloads page 1.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileOrderBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingActivity
import com.prilelor.newenergyandroid.ui.adapter.NicOccupyOrderAdapter
import com.prilelor.newenergyandroid.ui.adapter.PersonalPileOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalPileViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.prilelor.newenergyandroid.widget.ThemeLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearMarginDecoration

import java.util.Calendar

class NicOrderActivity : BaseThemeActivity<ActivityPersonalPileOrderBinding>() {

    lateinit var myAppTheme: ParentTheme
    /**
     * Called with the new theme; the cast throws ClassCastException for any AppTheme that is not a
     * ParentTheme.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    /**
     * Passed unchanged to both adapters' constructors.
     */
    private var isAdamin: Boolean = false
    /**
     * Pile status from the intent, 0 when absent; -1 stops charging and occupying orders from
     * being opened.
     */
    private var pileState: Int = 0

    lateinit var deviceCode: String
    lateinit var deviceId: String
    lateinit var snCode: String

    private lateinit var personalPileOrderAdapter: PersonalPileOrderAdapter
    private lateinit var occupyOrderAdapter: NicOccupyOrderAdapter

    /**
     * Page index of the occupancy list, kept apart from pageNum so each tab pages on its own.
     */
    var pageNumOccupy = 1
    /**
     * Month button restored in the filter panel for the occupancy tab; -1 once a custom date was
     * picked and confirmed.
     */
    var monthCheckIdOccupy = R.id.rbQueryThreeMonth
    /**
     * False until the filter panel is first opened on the occupancy tab; the first opening shows
     * the default three-month range.
     */
    private var hasInitQueryOccupy = false

    @BindViewModel
    lateinit var personalPileViewModel: PersonalPileViewModel

    /**
     * Page index of the charging list: reset to 1 on refresh and raised by load-more. The observer
     * lowers it again when a request fails, so the next load-more asks for the same page.
     */
    var pageNum = 1

    // 查询参数
    val initDate = Utils.getNearlyMonthRange(3)
    var queryStartTime: String? = initDate["startDate"]
    var queryEndTime: String? = initDate["endDate"]
    var queryStartTimeOccupy: String? = initDate["startDate"]
    var queryEndTimeOccupy: String? = initDate["endDate"]

    /**
     * Decides which list, query fields and refresh spinner the filter panel and its confirm button
     * act on.
     */
    var tabType = 0 // 0：历史充电订单  1：占位订单

    /**
     * Written at once by the order-type radio group in the filter panel, so the next charging-list
     * request uses it; the occupancy request takes no order type.
     */
    var orderType = 0 // 订单类型 0-全部1-个桩充电2-分享充电
    var powerType = 0
    private var hasInitQuery = false
    var monthCheckId = R.id.rbQueryThreeMonth


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the spinner before the first load; the list observer turns it off when a reply
        // arrives.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun getLayoutId() = R.layout.activity_personal_pile_order

    override fun getToolbarTitleId(): Int {
        return R.string.label_my_order
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initBefore() {
        super.initBefore()

        // deviceId and snCode come from the BLE parameters, not the intent; deviceId keys every
        // list request and the offline-order count.
        val bleManager = NicBleManager.getBleBasicParam()
        // Falls back to an empty string when the extra is missing, so the lateinit field is always
        // set.
        deviceCode = intent.getStringExtra("BUNDLE_DEVICE_CODE") ?: ""
        deviceId = bleManager.deviceId
        snCode = bleManager.pileCode
        isAdamin = intent.getBooleanExtra("BUNDLE_FAMILY_IS_ADMIN", false)
        pileState = intent.getIntExtra("BUNDLE_PILE_STATUS", 0)
    }


    override fun initView() {
        super.initView()

        // The adapters built below take the theme in their constructors, so it has to be set
        // before them.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        binding.rvOrderList.run {
            addItemDecoration(
                LinearMarginDecoration.create(
                    10.dp2px,
                    RecyclerView.VERTICAL,
                    false,
                    object : DecorationLookup {
                        // no margin after the last item
                        override fun shouldApplyDecoration(
                            viewHolder: RecyclerView.ViewHolder,
                            itemCount: Int
                        ): Boolean {
                            // Leaves out the bottom margin only for the last position, so the list
                            // ends without extra space.
                            return viewHolder.layoutPosition != itemCount - 1
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(context)
        }

        // PersonalPileOrderAdapter receives isAdamin, pileState and the theme when it is created.
        personalPileOrderAdapter = PersonalPileOrderAdapter(isAdamin, pileState, myAppTheme)

        personalPileOrderAdapter.loadMoreModule.loadMoreView = ThemeLoadMoreView()
        personalPileOrderAdapter.loadMoreModule.isEnableLoadMore = true
        personalPileOrderAdapter.loadMoreModule.isAutoLoadMore = true

        // Fires when the user scrolls to the end. It moves to the next page and asks for it with
        // the same filters. The observer appends the reply, or steps pageNum back when the request
        // fails.
        personalPileOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            personalPileViewModel.orderList(
                deviceId, pageNum, orderType, queryStartTime, queryEndTime
            )
        }

        personalPileOrderAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val item = personalPileOrderAdapter.data[position]

            // Status 1 opens the live charging screen with the order and pile codes; any other
            // status opens the order detail.
            if (item.chargeStatus == 1) {
                // A charging order is not opened while the pile state is -1; a dialog explains
                // instead.
                if (pileState == -1) {
                    showDeviceOfflineDialog()
                    return@setOnItemClickListener
                }
                Intent(this, NicChargingActivity::class.java).run {
                    putExtra("BUNDLE_ORDER_CODE", item.orderCode)
                    putExtra("BUNDLE_PILE_CODE", item.deviceCode)
                    startActivity(this)
                }
            } else {
                Intent(this, NicOrderDetailActivity::class.java).let {
                    it.putExtra("BUNDLE_ORDER_CODE", item.orderCode) // 订单编号
                    startActivity(it)
                }
            }
        }

        personalPileOrderAdapter.addChildClickViewIds(R.id.txvOrderDel)
        // Only the delete view is registered above, so this is the one child click handled; it
        // asks for confirmation before deleting.
        personalPileOrderAdapter.setOnItemChildClickListener { _, view, pos ->
            val item = personalPileOrderAdapter.data[pos]
            when (view.id) {
                R.id.txvOrderDel -> {
                    showDeleteOrderDialog(item.orderCode)
                }
            }
        }

        // Theme is given again through setTheme after the constructor.
        personalPileOrderAdapter.setTheme(ThemeManager.getInstance().currentTheme)

        binding.rvOrderList.adapter = personalPileOrderAdapter

        binding.rvOccupyOrderList.run {
            addItemDecoration(
                LinearMarginDecoration.create(
                    10.dp2px,
                    RecyclerView.VERTICAL,
                    false,
                    object : DecorationLookup {
                        // no margin after the last item
                        override fun shouldApplyDecoration(
                            viewHolder: RecyclerView.ViewHolder,
                            itemCount: Int
                        ): Boolean {
                            return viewHolder.layoutPosition != itemCount - 1
                        }
                    }
                )
            )
            layoutManager = LinearLayoutManager(context)
        }
        occupyOrderAdapter = NicOccupyOrderAdapter(isAdamin, pileState, myAppTheme)

        occupyOrderAdapter.loadMoreModule.loadMoreView = ThemeLoadMoreView()

        occupyOrderAdapter.loadMoreModule.isEnableLoadMore = true
        occupyOrderAdapter.loadMoreModule.isAutoLoadMore = true

        // Works the same way as the charging list's load-more, but uses the occupancy page counter
        // and date range.
        occupyOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNumOccupy++
            personalPileViewModel.nicOccupyOrderList(
                deviceId, pageNumOccupy, queryStartTimeOccupy, queryEndTimeOccupy
            )
        }

        occupyOrderAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val item = occupyOrderAdapter.data[position]

            val status = item.status
            // A null status counts as not occupying; only status 1 is blocked while the pile state
            // is -1.
            val isOccupying = (null != status && 1 == status)
            if (isOccupying) {
                if (pileState == -1) {
                    showDeviceOfflineDialog()
                    return@setOnItemClickListener
                }
                // An ongoing occupancy order (status 1) opens the same detail screen as a finished
                // one.
                Intent(this, NicOccupyOrderDetailActivity::class.java).run {
                    putExtra("BUNDLE_ORDER_CODE", item.orderCode)
                    startActivity(this)
                }
            } else {
                Intent(this, NicOccupyOrderDetailActivity::class.java).let {
                    it.putExtra("BUNDLE_ORDER_CODE", item.orderCode) // 订单编号
                    startActivity(it)
                }
            }
        }

        occupyOrderAdapter.addChildClickViewIds(R.id.txvOrderDel)
        occupyOrderAdapter.setOnItemChildClickListener { _, view, pos ->
            val item = occupyOrderAdapter.data[pos]
            when (view.id) {
                R.id.txvOrderDel -> {
                    showDeleteOrderDialog(item.orderCode)
                }
            }
        }

        occupyOrderAdapter.setTheme(ThemeManager.getInstance().currentTheme)

        binding.rvOccupyOrderList.adapter = occupyOrderAdapter

        // Each pull-to-refresh reloads only its own tab from page 1.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOrderList()
        }

        binding.swipeRefreshLayoutOccupy.setOnRefreshListener {
            refreshOccupyOrderList()
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on each resume, so the count follows changes made on other screens.
        updateOfflineOrderText()

        // Reloads only the charging list on each resume; the occupancy list keeps its pages.
        refreshOrderList()
    }

    private fun updateOfflineOrderText() {
        // Counts the offline orders stored for this device and puts the count in the tab label.
        val orderList = MMKVHelper.getNicOfflineOrderList(deviceId)
        binding.txvOfflineOrder.text = "离线订单(" + orderList.size + ")"
    }

    /**
     * Starts the charging list again from page 1; the observer then replaces rather than appends
     * the data.
     */
    private fun refreshOrderList() {
        pageNum = 1

        personalPileViewModel.orderList(
            deviceId, pageNum, orderType, queryStartTime, queryEndTime
        )
    }


    private fun refreshOccupyOrderList() {
        pageNumOccupy = 1

        personalPileViewModel.nicOccupyOrderList(
            deviceId, pageNumOccupy, queryStartTimeOccupy, queryEndTimeOccupy
        )
    }

    /**
     * Both list observers do the same steps. They clear the spinner, and on failure step the page
     * back and mark load-more failed. Page 1 replaces the data and any later page appends.
     * Load-more stops once the item count reaches the server total.
     */
    override fun dataObserver() {
        super.dataObserver()

        personalPileViewModel.orderListLiveData.observe(this) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it.isFailure) {
                pageNum--
                personalPileOrderAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }

            val list = it.data?.list
            // An empty page 1 shows the empty header and an empty view. Only a non-null empty list
            // takes this branch; a null list goes to the else branch, which adds the header and
            // gives the adapter null.
            if (pageNum == 1) {
                if (list != null && list.isEmpty()) {
                    binding.empty.visible()
                    // The empty view gets the same header data as the list header, so the date
                    // range and its filter button stay shown when there are no rows.
                    binding.empty.addHeadData(0)
                    personalPileOrderAdapter.setNewInstance(list.toMutableList())
                    personalPileOrderAdapter.setEmptyView(R.layout.view_empty_content)
                    // Colours the empty-view title with the theme's sub-text colour; the safe
                    // calls skip this when the layout or title is absent.
                    personalPileOrderAdapter.emptyLayout?.findViewById<TextView>(R.id.txvEmptyTitle)?.setTextColor(myAppTheme.activitySubTextColor(this))
                }else{
                    fillOrderHeader()
                    personalPileOrderAdapter.setNewInstance(list?.toMutableList())
                }
            } else {
                list?.let {
                    personalPileOrderAdapter.addData(it.toMutableList())
                }
            }
            // A null total counts as 0, so load-more ends. Example: with page 1 holding 10 items
            // and a total of 25, 10 < 25 keeps load-more open; once pages bring the count to 25,
            // 25 >= 25 ends it.
            if (personalPileOrderAdapter.data.size >= (it.data?.total ?: 0)) {
                personalPileOrderAdapter.loadMoreModule.loadMoreEnd()
            } else {
                personalPileOrderAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        personalPileViewModel.occupyOrderListLiveData.observe(this) {
            if (binding.swipeRefreshLayoutOccupy.isRefreshing) {
                binding.swipeRefreshLayoutOccupy.isRefreshing = false
            }
            if (it.isFailure) {
                // A failed first page leaves pageNumOccupy at 0, and the next load-more raises it
                // back to 1.
                pageNumOccupy--
                occupyOrderAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }

            val list = it.data?.list
            if (pageNumOccupy == 1) {
                if (list != null && list.isEmpty()) {
                    binding.empty.visible()
                    // Passes 1 so the empty header shows the occupancy date range instead of the
                    // charging one.
                    binding.empty.addHeadData(1)
                    occupyOrderAdapter.setNewInstance(list.toMutableList())
                    occupyOrderAdapter.setEmptyView(R.layout.view_empty_content)

                    occupyOrderAdapter.emptyLayout?.findViewById<TextView>(R.id.txvEmptyTitle)?.setTextColor(myAppTheme.activitySubTextColor(this))
                } else {
                    fillOrderHeaderOcc()
                    occupyOrderAdapter.setNewInstance(list?.toMutableList())
                }
            } else {
                list?.let {
                    occupyOrderAdapter.addData(it.toMutableList())
                }
            }
            if (occupyOrderAdapter.data.size >= (it.data?.total ?: 0)) {
                occupyOrderAdapter.loadMoreModule.loadMoreEnd()
            } else {
                occupyOrderAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        // After a delete is confirmed, only the charging list is reloaded from page 1, whichever
        // list held the order.
        personalPileViewModel.orderDeleteLiveData.observe(this) {
            showToast(R.string.toast_delete_success)

            pageNum = 1
            personalPileViewModel.orderList(
                deviceId, pageNum, orderType, queryStartTime, queryEndTime
            )
        }

        // Any Boolean posted on this event key reloads the charging list; the posted value is
        // ignored.
        LiveEventBus.get("BUNDLE_NIC_ORDER_REFRESH", Boolean::class.java).observe(this) {
            refreshOrderList()
        }
    }

    /**
     * Hides the empty view and puts a fresh header on the list, removing old ones first so headers
     * do not pile up across refreshes.
     */
    private fun fillOrderHeader() {
        binding.empty.gone()
        personalPileOrderAdapter.removeAllHeaderView()

        // Inflated with a null parent, so the adapter's header container supplies the layout
        // params.
        val headLayout = LayoutInflater.from(this).inflate(R.layout.header_order_total_nic, null)
        headLayout.addHeadData(0)
        personalPileOrderAdapter.addHeaderView(headLayout)
    }
    private fun fillOrderHeaderOcc() {
        binding.empty.gone()
        occupyOrderAdapter.removeAllHeaderView()

        val headLayout = LayoutInflater.from(this).inflate(R.layout.header_order_total_nic, null)
        headLayout.addHeadData(1)
        occupyOrderAdapter.addHeaderView(headLayout)
    }

    @SuppressLint("SetTextI18n")
    private fun View.addHeadData(currentTabType:Int){
        val headView = this
        headView.findViewById<LinearLayout>(R.id.headRoot).setBackgroundColor(myAppTheme.viewStatusBarColor(this@NicOrderActivity))
        val btnTime: RoundRelativeLayout = headView.findViewById(R.id.btnTime)
        // Theme id 1 picks one pair of hard-coded colours, and every other id picks the other
        // pair.
        btnTime.delegate.setBackgroundColor(
            Color.parseColor(
                if (myAppTheme.id() == 1) "#383838" else "#EDF3FF"
            )
        )
        val txvTime: TextView = headView.findViewById(R.id.txvTime)
        val labTime: TextView = headView.findViewById(R.id.labTime)
        txvTime.setTextColor(Color.parseColor(if (myAppTheme.id() == 1) "#E5E5E5" else "#616266"))
        labTime.setTextColor(Color.parseColor(if (myAppTheme.id() == 1) "#FFC300" else "#1F66FF"))
        // Tints the label's compound drawables with the same colour as the label text.
        labTime.compoundDrawableTintList = ColorStateList.valueOf(
            Color.parseColor(
                if (myAppTheme.id() == 1) "#FFC300" else "#1F66FF"
            )
        )

        // Shows the committed query range of the tab passed in; a range that is only a draft in
        // the panel does not show here.
        if (currentTabType == 0) {
            txvTime.text = getString(
                R.string.label_order_time_info, queryStartTime, queryEndTime
            )
        } else {
            txvTime.text = getString(
                R.string.label_order_time_info, queryStartTimeOccupy, queryEndTimeOccupy
            )
        }
        // The header button opens the same filter panel as the menu item.
        btnTime.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            showScreenDialog()
        }
    }

    override fun initListener() {
        super.initListener()

        // Clicks on the offline-order label are handled by InitListenerClickListener, built with
        // the label and this activity.
        binding.txvOfflineOrder.setOnClickListener(InitListenerClickListener(binding.txvOfflineOrder, this))

        // Switches to the charging tab. It loads only when the adapter has no data, so pages
        // already loaded are kept when switching back.
        binding.llChargeOrder.setOnClickListener {
            binding.llOfflineOrder.visible()
            binding.txvChargeOrderLine.visible()
            binding.txvOccupyOrderLine.invisible()

            binding.swipeRefreshLayout.visible()
            binding.swipeRefreshLayoutOccupy.gone()

            // Set before the refresh so the filter panel and confirm button act on this tab.
            tabType = 0

            if (personalPileOrderAdapter.data.isNullOrEmpty()) {
                binding.empty.visible()
                binding.empty.addHeadData(0)
                binding.swipeRefreshLayout.isRefreshing = true
                refreshOrderList()
            } else {
                binding.empty.gone()
            }
        }

        // Switches to the occupancy tab and hides the offline-order row, which belongs only to
        // charging orders. The occupancy list loads the first time this tab opens with no data.
        binding.llOccupyOrder.setOnClickListener {
            binding.llOfflineOrder.gone()
            binding.txvChargeOrderLine.invisible()
            binding.txvOccupyOrderLine.visible()

            binding.swipeRefreshLayout.gone()
            binding.swipeRefreshLayoutOccupy.visible()

            tabType = 1

            if (occupyOrderAdapter.data.isNullOrEmpty()) {
                binding.empty.visible()
                // The empty header is shown at once, before the reply comes back.
                binding.empty.addHeadData(1)
                binding.swipeRefreshLayoutOccupy.isRefreshing = true
                refreshOccupyOrderList()
            } else {
                binding.empty.gone()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_order, menu)
        // Read again here because the menu can be built before or after initView; only theme id 1
        // gets the recoloured icon.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        if (myAppTheme.id() == 1) {
            val item = menu.findItem(R.id.item_screen)
            val icon = item?.icon as Drawable
            // Mutates the drawable so the filter changes only this icon and not other users of the
            // same drawable.
            icon.mutate()
            // BlendModeColorFilter exists from API 29 (Q); older versions use the PorterDuff
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_screen -> {
                // Each tap toggles the filter panel: it opens it, or closes it when it is already
                // shown.
                showScreenDialog()
            }

            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeviceOfflineDialog() {
        MaterialDialog(this).show {
            message(R.string.dialog_message_device_offline_order)
            positiveButton(R.string.i_know)
        }
    }

    private fun showDeleteOrderDialog(orderCode: String) {
        MaterialDialog(this).show {
            message(R.string.dialog_message_delete_order)
            negativeButton(R.string.cancle)
            positiveButton(R.string.ok) {
                // Sends the delete request; the reply comes through orderDeleteLiveData, whose
                // observer shows a toast and reloads the list.
                personalPileViewModel.delteOrder(orderCode)
            }
        }
    }

    /** The date as the query fields show it ("yyyy-MM-dd"). */
    fun convertDate(calendar: Calendar): String = DateFormat.format("yyyy-MM-dd", calendar).toString()

    /** [date] ("yyyy-MM-dd") moved [month] months later. */
    fun getOtherEndTime(date: String, month: Int): String = addMonths(date, month)

    /** [date] ("yyyy-MM-dd") moved [month] months earlier. */
    fun getOtherStartTime(date: String, month: Int): String = addMonths(date, -month)

    private fun addMonths(date: String, months: Int): String {
        // Splits a "yyyy-MM-dd" string into numbers. Fewer than three parts throw
        // IndexOutOfBoundsException, and a part that is not a number throws NumberFormatException.
        val (y, m, d) = date.split("-").map { it.toInt() }
        // Calendar months start at 0, hence m - 1. Adding months keeps the day when it exists and
        // otherwise clamps it, so a 31st moved one month into a 30-day month becomes the 30th.
        return convertDate(Calendar.getInstance().apply { set(y, m - 1, d); add(Calendar.MONTH, months) })
    }

    /**
     * Opens the inline filter panel, or closes it when it is already open. Each opening rewires
     * every listener for the current tab. Date picks and month buttons change only draft values,
     * and the confirm button copies the shown dates into that tab's query fields and reloads page
     * 1.
     */
    fun showScreenDialog() {

        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }

        // Draft dates captured by the listeners below; the picker and month buttons update them,
        // while the confirm button reads the text views instead.
        var startDate = if (tabType == 0) queryStartTime else queryStartTimeOccupy
        var endDate = if (tabType == 0) queryEndTime else queryEndTimeOccupy

        binding.frlScreenDialog.run {
            // A tap on the backdrop outside the card closes the panel without applying anything.
            setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                binding.frlScreenDialog.visibility = View.GONE
            }

            findViewById<RoundLinearLayout>(R.id.rootDialogOrder).run {
                // Setting even a null listener makes the card clickable, so taps on it are
                // consumed and do not reach the backdrop listener that closes the panel.
                setOnClickListener(null)
                delegate.setGradientDrawable(
                    myAppTheme.dialogStartColor(this@NicOrderActivity),
                    myAppTheme.dialogEndColor(this@NicOrderActivity),
                    GradientDrawable.Orientation.BOTTOM_TOP.name
                )
            }

            findViewById<TextView>(R.id.rgpOrderTypeLab).setTextColor(
                myAppTheme.activityTextColor(this@NicOrderActivity)
            )
            findViewById<TextView>(R.id.rgpQueryMonthLab).setTextColor(
                myAppTheme.activityTextColor(this@NicOrderActivity)
            )
            findViewById<TextView>(R.id.txvQueryStarTimeLab).setTextColor(
                myAppTheme.activityTextColor(this@NicOrderActivity)
            )
            findViewById<RoundTextView>(R.id.btnQueryReset).run {
                delegate.setBackgroundColor(
                    myAppTheme.buttonResetBackground(this@NicOrderActivity)
                )
                setTextColorEx(myAppTheme.buttonResetTextColor(this@NicOrderActivity))
            }
            findViewById<RoundTextView>(R.id.txvQueryStarTime).run {
                delegate.setBackgroundColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.colorTransparent else R.color.colorWhite
                    )
                )
                delegate.setStrokeColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.text_gray_1 else R.color.bg_blue_light_2
                    )
                )

                setHintTextColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.text_gray_1 else R.color.bg_blue_light_2
                    )
                )
                setTextColorEx(myAppTheme.buttonResetTextColor(this@NicOrderActivity))
            }
            findViewById<RoundTextView>(R.id.txvQueryEndTime).run {
                delegate.setBackgroundColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.colorTransparent else R.color.colorWhite
                    )
                )
                delegate.setStrokeColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.text_gray_1 else R.color.bg_blue_light_2
                    )
                )

                setHintTextColor(
                    ContextCompat.getColor(
                        this@NicOrderActivity,
                        if (myAppTheme.id() == 1) R.color.text_gray_1 else R.color.bg_blue_light_2
                    )
                )
                setTextColorEx(myAppTheme.buttonResetTextColor(this@NicOrderActivity))
            }
            // Only theme id 1 changes the radio buttons' text colours and backgrounds; other
            // themes keep the layout's own.
            if (myAppTheme.id() == 1) {
                findViewById<RadioButton>(R.id.rbQueryOrderAll).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }
                findViewById<RadioButton>(R.id.rbQueryNicOrder).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }
                findViewById<RadioButton>(R.id.rbQueryShareOrder).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }
                findViewById<RadioButton>(R.id.rbQueryOneMonth).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }

                findViewById<RadioButton>(R.id.rbQueryThreeMonth).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }

                findViewById<RadioButton>(R.id.rbQuerySixMonth).run {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@NicOrderActivity, R.drawable.skin1_rb_query_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.skin1_rb_query)
                }
            }
            val rgpOrderType = findViewById<RadioGroupPlus>(R.id.rgpOrderType)
            val spaceOrderType = findViewById<Space>(R.id.spaceOrderType)
            val rgpOrderTypeLab = findViewById<TextView>(R.id.rgpOrderTypeLab)
            val rgpQueryMonth = findViewById<RadioGroup>(R.id.rgpQueryMonth)
            val txvQueryStarTime = findViewById<TextView>(R.id.txvQueryStarTime)
            val txvQueryEndTime = findViewById<TextView>(R.id.txvQueryEndTime)
            // The order-type group shows only on the charging tab, since only that list request
            // takes an order type.
            if (tabType == 0) {
                rgpOrderTypeLab.visible()
                rgpOrderType.visible()
                spaceOrderType.visible()
                // The first opening shows the default three-month range. Later openings show the
                // committed range and month button of this tab, not unconfirmed edits.
                if (!hasInitQuery) {
                    rgpOrderType.check(R.id.rbQueryOrderAll)
                    rgpQueryMonth.check(R.id.rbQueryThreeMonth)

                    txvQueryStarTime.text = initDate["startDate"]
                    txvQueryEndTime.text = initDate["endDate"]
                    hasInitQuery = true
                } else {
                    txvQueryStarTime.text = queryStartTime
                    txvQueryEndTime.text = queryEndTime
                    rgpQueryMonth.check(monthCheckId)
                }
            } else {
                rgpOrderTypeLab.gone()
                rgpOrderType.gone()
                spaceOrderType.gone()
                if (!hasInitQueryOccupy) {
                    rgpQueryMonth.check(R.id.rbQueryThreeMonth)

                    txvQueryStarTime.text = initDate["startDate"]
                    txvQueryEndTime.text = initDate["endDate"]
                    hasInitQueryOccupy = true
                } else {
                    txvQueryStarTime.text = queryStartTimeOccupy
                    txvQueryEndTime.text = queryEndTimeOccupy
                    rgpQueryMonth.check(monthCheckIdOccupy)
                }
            }

            txvQueryStarTime.setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                MaterialDialog(
                    this@NicOrderActivity,
                    BottomSheet(if (myAppTheme.id() == 1) LayoutMode.WRAP_CONTENT else LayoutMode.MATCH_PARENT)
                ).show {
                    title(text = "开始时间")
                    // The picker does not allow dates after today. A picked date clears the month
                    // buttons, so the range counts as custom, and the month listener records -1.
                    datePicker(maxDate = Calendar.getInstance()) { _, dateTime ->
                        startDate = DateFormat.format("yyyy-MM-dd", dateTime).toString()
                        txvQueryStarTime.text = startDate
                        rgpQueryMonth.clearCheck()
                    }
                    lifecycleOwner(this@NicOrderActivity)
                }
            }

            txvQueryEndTime.setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener

                MaterialDialog(
                    this@NicOrderActivity,
                    BottomSheet(if (myAppTheme.id() == 1) LayoutMode.WRAP_CONTENT else LayoutMode.MATCH_PARENT)
                ).show {
                    title(text = "结束时间")
                    datePicker(maxDate = Calendar.getInstance()) { _, dateTime ->
                        endDate = DateFormat.format("yyyy-MM-dd", dateTime).toString()
                        txvQueryEndTime.text = endDate
                        rgpQueryMonth.clearCheck()
                    }
                    lifecycleOwner(this@NicOrderActivity)
                }
            }

            // Clearing the group reports -1, which maps to 0 (all orders); ids not listed leave
            // orderType as it is.
            rgpOrderType.setOnCheckedChangeListener { _, checkId ->
                orderType = when (checkId) {
                    R.id.rbQueryOrderAll -> 0
                    R.id.rbQueryNicOrder -> 1
                    R.id.rbQueryShareOrder -> 2
                    -1 -> 0
                    else -> return@setOnCheckedChangeListener
                }
            }
            // Draft month choice for this opening, written to the tab's monthCheckId field only on
            // confirm, so cancelling keeps the old choice.
            var monthCheckedIdTemp = if (tabType == 0) monthCheckId else monthCheckIdOccupy
            rgpQueryMonth.setOnCheckedChangeListener { _, checkId ->
                if (-1 == checkId) {
                    monthCheckedIdTemp = -1
                    return@setOnCheckedChangeListener
                }
                monthCheckedIdTemp = checkId
                when (checkId) {
                    // Each month button replaces both draft dates with a range of that many months
                    // from Utils.getNearlyMonthRange and shows it.
                    R.id.rbQueryOneMonth -> {
                        val queryTime = Utils.getNearlyMonthRange(1)
                        startDate = queryTime["startDate"].toString()
                        endDate = queryTime["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }

                    R.id.rbQueryThreeMonth -> {
                        val queryTime = Utils.getNearlyMonthRange(3)
                        startDate = queryTime["startDate"].toString()
                        endDate = queryTime["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }

                    R.id.rbQuerySixMonth -> {
                        val queryTime = Utils.getNearlyMonthRange(6)
                        startDate = queryTime["startDate"].toString()
                        endDate = queryTime["endDate"].toString()
                        txvQueryStarTime.text = startDate
                        txvQueryEndTime.text = endDate
                    }

                    else -> return@setOnCheckedChangeListener
                }
            }

            // Reset clears the order type, which its listener maps to 0, and selects three months.
            // The dates shown are then taken from the draft values.
            findViewById<View>(R.id.btnQueryReset).setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                rgpOrderType.clearCheck()
                rgpQueryMonth.check(R.id.rbQueryThreeMonth)
                txvQueryStarTime.text = startDate
                txvQueryEndTime.text = endDate
            }

            findViewById<View>(R.id.btnQueryOK).setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener
                // Shows the spinner of the current tab before the request; its list observer hides
                // it again.
                if (tabType == 0) {
                    binding.swipeRefreshLayout.isRefreshing = true
                } else {
                    binding.swipeRefreshLayoutOccupy.isRefreshing = true
                }
                when (tabType) {
                    0 -> {
                        // The committed range is read from the text views, trimmed, whatever set
                        // them: default, month button or picker.
                        queryStartTime = txvQueryStarTime.text.toString().trim()
                        queryEndTime = txvQueryEndTime.text.toString().trim()
                        monthCheckId = monthCheckedIdTemp
                    }

                    1 -> {
                        queryStartTimeOccupy = txvQueryStarTime.text.toString().trim()
                        queryEndTimeOccupy = txvQueryEndTime.text.toString().trim()
                        monthCheckIdOccupy = monthCheckedIdTemp
                    }
                }
                // The panel is hidden before reloading, so the refreshed list is visible.
                binding.frlScreenDialog.visibility = View.GONE
                if (tabType == 0) {
                    refreshOrderList()
                } else {
                    refreshOccupyOrderList()
                }
            }

            // Shown only after every view is themed and wired, so the panel never appears with the
            // previous opening's state.
            binding.frlScreenDialog.visibility = View.VISIBLE
        }

    }
}
