/*
 * Shows the user's urging orders as swipeable tabs and holds a date-range filter panel whose
 * result is broadcast to the list pages. The tab titles come from a string array, and the same
 * array sets the number of pages. Each page is an OrderOccupyListFragment built with its own
 * status code. The filter panel keeps its working dates in locals of showScreenDialog, which are
 * seeded from orderPageRO each time the panel opens. Only the OK button writes those dates back
 * into orderPageRO and posts it on LiveEventBus under "EVENT_ORDER_SCREEN", together with the
 * status chosen by the last tab tap.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.OrderOccupyListFragment
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.databinding.ActivityMyUrgingOrderBinding
import java.util.Calendar

/**
 * @Description: 我的催单
 */
@SuppressLint("RestrictedApi")
class MyUrgingOrderActivity : BaseActivity<ActivityMyUrgingOrderBinding>() {

    /**
     * Read from the application's resources because this initializer runs during construction,
     * before the activity has a usable context; the array gives both the tab titles and the page
     * count.
     */
    private val orderTabs = CustomApplication.inst.resources.getStringArray(R.array.orderTabs)

    /**
     * Status code that goes into the posted filter; it changes only in the tab listener and is
     * read only when OK is pressed, so it keeps whatever tab was last tapped.
     */
    var status = 0

    override fun initBefore() {
        super.initBefore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page's fragment is created lazily by the adapter from its position, so the page
        // count always equals orderTabs.size.
        val orderAdapter = OccupyOrderPagerAdapter(this, orderTabs)
        binding.vpOrderPager.adapter = orderAdapter
        binding.vpOrderPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The mediator fills tab titles by position from the same array the adapter sized itself
        // with, so titles and pages stay aligned.
        TabLayoutMediator(binding.tabOrderTabs, binding.vpOrderPager) { tab, position ->
            tab.text = orderTabs[position]
        }.attach()
        // The helper styles the tabs after the mediator has created them, so this call must come
        // after attach().
        TabLayoutHelper.Builder(binding.tabOrderTabs).run {
            setTabItemMarginLeft(20)
                .setNormalTextSize(15f)
                .setSelectedBold(true)
                .setSelectedTextSize(18f)
                .setNormalTextColor(ContextCompat.getColor(this@MyUrgingOrderActivity, R.color.text_black_1))
                .setSelectedTextColor(ContextCompat.getColor(this@MyUrgingOrderActivity, R.color.text_black_4))
                .setTabItemWith(300)
                .setTabItemPadding(20)
                .setTabItemMarginLeft(20)
                .setTabType(2)
                .setOnTabListener { index ->
                    when (index) {
                        // Tab index maps to a filter status as 0→0, 1→1, 2→5, 3→3; these codes
                        // differ from the ones createFragment passes to the pages, and any other
                        // index leaves status unchanged.
                        0 -> status = 0
                        1 -> status = 1
                        2 -> status = 5
                        3 -> status = 3
                    }
                }.build()
            // Every tab view gets a transparent background and loses its long-press popup.
            for (i in 0 until binding.tabOrderTabs.tabCount) {
                val tab = binding.tabOrderTabs.getTabAt(i)
                if (tab != null) {
                    tab.view.setBackgroundColor(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.transparent
                        )
                    )
                    //移除TabLayout中长按Tab时弹出来的toast
                    tab.view.isLongClickable = false
                    // tooltipText exists only from API 26, so on older devices only the long-click
                    // flag is cleared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.tooltipText = null
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The menu item is made unclickable for 1.5 s to stop a double tap from toggling the panel
        // twice.
        binding.txvMenuScreen.setOnClickListener {
            it.isClickable = false
            showScreenDialog()
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        // Opens the shared web screen on the invoice URL from Environments, with the same 1.5 s
        // tap guard.
        binding.txvMenuInvoice.setOnClickListener {
            it.isClickable = false
            navigateCommonWebActivity(
                this,
                "",
                Environments.getWebUrl(WebType.INVOICE)
            )
            it.postDelayed({ it.isClickable = true }, 1500)
        }
    }

    /** 筛选*/
    fun showScreenDialog() {
        // A second tap on the menu closes an open panel without applying any change.
        if (binding.frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }
        // Working copies that the pickers, radio buttons and reset change; they reach orderPageRO
        // only through OK, so edits are lost if the panel is closed and reopened.
        var startDate = orderPageRO.startDate
        var endDate = orderPageRO.endDate
        // Tapping the panel's backdrop closes it without applying anything.
        binding.frlScreenDialog.setOnClickListener {
            it.isClickable = false
            binding.frlScreenDialog.visibility = View.GONE
            it.postDelayed({ binding.frlScreenDialog.isClickable = true }, 1500)
        }
        val rgpQueryMonth = binding.frlScreenDialog.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        val txvQueryStarTime =
            binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryStarTime)
        val txvQueryEndTime = binding.frlScreenDialog.findViewById<TextView>(R.id.txvQueryEndTime)

        //设置初始的查询时间
        val date = Utils.getNearlyMonthRange(3)!!
        // The three-month radio button is shown as checked only when the stored range equals the
        // current three-month range; for example, a range picked by hand shows no button checked.
        if (startDate == date["startDate"] && endDate == date["endDate"]) {
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
        } else {
            rgpQueryMonth.clearCheck()
        }
        txvQueryStarTime.text = startDate
        txvQueryEndTime.text = endDate

        // Listeners are set again on every opening, and each replaces the previous one.
        txvQueryStarTime.setOnClickListener {
            it.isClickable = false
            // The picker's upper bound is today at midnight, so dates in the future cannot be
            // picked.
            val timestamp = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY, 0) // 设置小时为0
            }
            // The lower bound is six months before today, so a picker opened on 15 August starts
            // at 15 February.
            val minimumTimestamp = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE), 0, 0, 0)
                add(Calendar.MONTH, -6)
            }
            // A manual pick clears the radio selection because the range no longer matches a
            // preset; clearing it fires the radio listener with -1, which that listener ignores.
            MaterialDialog(this).datePicker(minimumTimestamp, timestamp) { _, date ->
                rgpQueryMonth.clearCheck()
                val yearStr = date.year
                val monthOfYearStr = date.month
                val dayOfMonthStr = date.dayOfMonth
                val selectDate =
                    Timestamp.formatDateWithLeadingZeros(yearStr, monthOfYearStr, dayOfMonthStr)
                // The picked start is rejected with a toast when it is later than the shown end
                // date, and the old start stays.
                val isDateOneBigger = Timestamp.isDateOneBigger(selectDate, txvQueryEndTime.text.toString())
                if (isDateOneBigger) {  //结束时间早于开始时间
                    showToast(R.string.toast_start_date_more_end_date)
                } else {
                    txvQueryStarTime.text = selectDate;
                    startDate = selectDate
                }

            }.show()
            it.postDelayed({ txvQueryStarTime.isClickable = true }, 1500)
        }
        txvQueryEndTime.setOnClickListener {
            it.isClickable = false
            val timestamp = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY, 0) // 设置小时为0
            }
            val minimumTimestamp = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE), 0, 0, 0)
                add(Calendar.MONTH, -6)
            }
            MaterialDialog(this).datePicker(minimumTimestamp, timestamp) { _, date ->
                rgpQueryMonth.clearCheck()
                val yearStr = date.year
                val monthOfYearStr = date.month
                val dayOfMonthStr = date.dayOfMonth
                val selectDate =
                    Timestamp.formatDateWithLeadingZeros(yearStr, monthOfYearStr, dayOfMonthStr)
                // The argument order is mirrored here: the current start is compared against the
                // picked end, so an end earlier than the start is rejected.
                val isDateOneBigger = Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), selectDate)
                if (isDateOneBigger) {  //结束时间早于开始时间
                    showToast(R.string.toast_start_date_more_end_date)
                } else {
                    txvQueryEndTime.text = selectDate;
                    endDate = selectDate
                }
            }.show()
            it.postDelayed({ txvQueryEndTime.isClickable = true }, 1500)
        }
        // Each preset replaces both dates with a range from Utils.getNearlyMonthRange; a cleared
        // group reports -1 and returns early so that a manual date is not overwritten.
        rgpQueryMonth.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.rbQueryOneMonth -> {
                    val date = Utils.getNearlyMonthRange(1)!!
                    startDate = date["startDate"].toString()
                    endDate = date["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQueryThreeMonth -> {
                    val date = Utils.getNearlyMonthRange(3)!!
                    startDate = date["startDate"].toString()
                    endDate = date["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQuerySixMonth -> {
                    val date = Utils.getNearlyMonthRange(6)!!
                    startDate = date["startDate"].toString()
                    endDate = date["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
            }
        }
        val btnQueryReset = binding.frlScreenDialog.findViewById<View>(R.id.btnQueryReset)
        btnQueryReset.setOnClickListener {
            it.isClickable = false
            // check() already fires the three-month branch of the radio listener; the lines below
            // set the same range again directly.
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
            val date = Utils.getNearlyMonthRange(3)!!
            startDate = date["startDate"]
            endDate = date["endDate"]
            txvQueryStarTime.text = startDate
            txvQueryEndTime.text = endDate
            it.postDelayed({ btnQueryReset.isClickable = true }, 1500)
        }
        val btnQueryOK = binding.frlScreenDialog.findViewById<View>(R.id.btnQueryOK)
        btnQueryOK.setOnClickListener {
            it.isClickable = false
            // The query goes out only when Timestamp.isDateRangeWithinMonths accepts the shown
            // start and end; otherwise a toast is shown and the panel stays open.
            val isMoreSix = Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(), txvQueryEndTime.text.toString())
            if (!isMoreSix) {  //查询时间范围超出限制
                showToast(R.string.label_query_date_less_six_month)
            } else {
                // Arguments go as end, start, status and "5", in the order OrderPageRO's
                // constructor takes them; status is the code from the last tab tap.
                orderPageRO = OrderPageRO(endDate.toString(), startDate.toString(), status.toString(),"5")
                // Subscribers to "EVENT_ORDER_SCREEN" receive the new filter object, and the panel
                // closes only after it has been posted.
                LiveEventBus.get<Any>("EVENT_ORDER_SCREEN").post(orderPageRO)
                binding.frlScreenDialog.visibility = View.GONE
            }
            it.postDelayed({ btnQueryOK.isClickable = true }, 1500)
        }
        binding.frlScreenDialog.visibility = View.VISIBLE
    }

    /**
     * Initialized at construction, before any opening of the panel; the !! throws if no range map
     * is returned.
     */
    val initDate = Utils.getNearlyMonthRange(3)!!
    /**
     * The filter starts with the three-month range, so the first opening of the panel shows the
     * three-month button as checked.
     */
    var orderPageRO = OrderPageRO(initDate["endDate"], initDate["startDate"])

    override fun getLayoutId(): Int {
        return R.layout.activity_my_urging_order
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_urging_order
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    /**
     * Builds one page per tab title, and a page is created by the adapter only when it is needed.
     */
    class OccupyOrderPagerAdapter(activity: FragmentActivity, private val orderTabs: Array<String>) :
        FragmentStateAdapter(activity) {

        //定义Fragment的数量
        override fun getItemCount(): Int {
            return orderTabs.size
        }

        /**
         * The page position becomes the fragment's status string as 0→"0", 1→"1", 2→"2", 3→"4",
         * and any other position gets "0".
         */
        override fun createFragment(position: Int): Fragment {
            return OrderOccupyListFragment.newInstance(
                when (position) {
                    0 -> "0"
                    1 -> "1"
                    2 -> "2"
                    3 -> "4"
                    else -> "0"
                }
            )
        }

    }
}
