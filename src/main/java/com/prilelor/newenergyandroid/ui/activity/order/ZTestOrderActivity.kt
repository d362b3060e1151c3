/*
 * Shows orders in a tabbed ViewPager2 of list fragments, plus an in-layout filter panel for
 * choosing a date range. The tab listener keeps `status` current. `showScreenDialog` opens the
 * panel, where presets or date pickers edit local start and end dates. Only the OK button turns
 * those dates, together with `status`, into a new `orderPageRO` and posts it on LiveEventBus under
 * "EVENT_ORDER_SCREEN". Closing the panel any other way drops unconfirmed edits, and the next open
 * starts again from `orderPageRO`.
 */
package com.prilelor.newenergyandroid.ui.activity.order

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
import com.prilelor.newenergyandroid.databinding.ActivityMyOrderBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.ZTestOrderListFragment
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import java.util.Calendar

class ZTestOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_my_order

    override fun getToolbarTitleId(): Int
        = R.string.title_z_test_order

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    /**
     * Status text sent with the next confirmed filter, set by the tab listener: tab 0 gives "0",
     * tab 1 gives "1,2", tab 2 gives "3". It starts at "0" to match the first tab.
     */
    var status = "0"

    /**
     * Default three-month window, read through the keys "startDate" and "endDate", both here and
     * in the filter panel.
     */
    val initDate = Utils.getNearlyMonthRange(3)

    /**
     * The constructor takes the end date first and the start date second, as in the OK handler.
     * The private setter means only the OK handler replaces it, and this initial value carries no
     * status.
     */
    var orderPageRO: OrderPageRO = OrderPageRO(initDate["endDate"], initDate["startDate"])
        private set

    /**
     * Tab titles. The array size sets the page count, and index order must match both the
     * adapter's position mapping and the tab listener's cases.
     */
    private val orderTabs =
        CustomApplication.inst.resources.getStringArray(R.array.orderTabs2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vpOrderPager.apply {
            adapter = ZTestOrderPagerAdapter(this@ZTestOrderActivity, orderTabs)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        // Attached after the adapter is set, because the mediator builds one tab per adapter item
        // and names each tab from `orderTabs` at the same position.
        TabLayoutMediator(binding.tabOrderTabs, binding.vpOrderPager) { tab, position ->
            tab.text = orderTabs[position]
        }.attach()

        // The listener receives the selected tab index. Only indices 0 to 2 change `status`, so
        // any other index leaves the previous value in place.
        TabLayoutHelper.Builder(binding.tabOrderTabs)
            .setTabItemMarginLeft(20)//tab之间的间距 20px
            .setNormalTextSize(15f)
            .setSelectedBold(true)
            .setSelectedTextSize(18f)
            .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
            .setTabItemWith(300) // 宽度 300px
            .setTabItemPadding(20)// 内间距 20px
            .setTabItemMarginLeft(20)
            .setTabType(2) // 设置TabLayout的模式
            .setOnTabListener {
                when (it) {
                    0 -> {
                        status = "0"
                    }

                    1 -> {
                        status = "1,2"
                    }

                    2 -> {
                        status = "3"
                    }

                }
            }
            .build()

        // 解决长按BUG
        for (i in 0 until binding.tabOrderTabs.tabCount) {
            // This runs after `attach()`, since the tabs only exist once the mediator has created
            // them.
            val tab = binding.tabOrderTabs.getTabAt(i)
            tab?.apply {
                //这里隐藏BUG长按后显示的Toast提示，这个Bug出现的原因是tabLayout中关联的
                // viewpager2的setTooltipText默认显示出来，创建view的时候这个值就拥有了值，
                // 以下代码实现了置空操作
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        CustomApplication.inst, R.color.transparent
                    )
                )
                view.isLongClickable = false
                // `tooltipText` exists only from API 26, so older devices rely on `isLongClickable
                // = false` alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    view.tooltipText = null
                }
            }

        }
    }

    override fun initBefore() {
        super.initBefore()
    }


    override fun initListener() {
        super.initListener()
        /**
         * 订单查询弹框
         */
        binding.txvMenuScreen.apply {
            // Each menu button disables itself for 1500 ms so that rapid repeated taps cannot open
            // the panel or page twice.
            setOnClickListener {
                binding.txvMenuScreen.isClickable = false
                showScreenDialog()
                postDelayed({ isClickable = true }, 1500)
            }
        }
        /**
         * 电子发票
         */
        binding.txvMenuInvoice.apply {
            setOnClickListener {
                binding.txvMenuInvoice.isClickable = false
                // Opens the invoice web page with an empty title.
                navigateCommonWebActivity(this@ZTestOrderActivity,"",Environments.getWebUrl(WebType.INVOICE))
                postDelayed({ isClickable = true }, 1500)
            }
        }

    }

    /**
     * Acts as a toggle: if the panel is visible it is hidden and nothing else runs. Otherwise
     * every control is rewired, replacing earlier listeners, and the panel is shown. `startDate`
     * and `endDate` are local copies that the presets, pickers and reset edit, and only OK writes
     * them back.
     */
    fun showScreenDialog() {
        val frlScreenDialog = binding.frlScreenDialog
        if (frlScreenDialog.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }
        var startDate: String? = orderPageRO.startDate
        var endDate: String? = orderPageRO.endDate
        // The order-type row is hidden, so this panel filters by date only.
        frlScreenDialog.findViewById<View>(R.id.llOrderType).gone()
        // Tapping the panel's background closes it without applying anything.
        frlScreenDialog.setOnClickListener{
            frlScreenDialog.isClickable = false
            binding.frlScreenDialog.visibility = View.GONE
            frlScreenDialog.postDelayed({ frlScreenDialog.isClickable = true }, 1500)
        }
        val group = frlScreenDialog.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        val txvQueryStarTime = frlScreenDialog.findViewById<TextView>(R.id.txvQueryStarTime)
        val txvQueryEndTime = frlScreenDialog.findViewById<TextView>(R.id.txvQueryEndTime)

        val map = Utils.getNearlyMonthRange(3)
        // The three-month preset is pre-checked only if the stored range still equals a freshly
        // computed three-month range. After a custom range has been applied, the radio buttons and
        // text fields keep whatever they last showed.
        if (startDate == map["startDate"] && endDate == map["endDate"]) {
            group.check(R.id.rbQueryThreeMonth)
            txvQueryStarTime.text = startDate
            txvQueryEndTime.text = endDate
        }

        // Date picker for the start date, limited to the period from six months ago up to today,
        // with the time fields zeroed.
        txvQueryStarTime.setOnClickListener {
            txvQueryStarTime.isClickable = false
            // 获取当前日期
            val maxDateCalendar = Calendar.getInstance().apply {
                set(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH),
                    0, 0, 0
                )
                set(Calendar.HOUR_OF_DAY, 0) // 不包括之后的时和分
            }

            // 计算六个月前的日期
            val minDateCalendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                // `Calendar.add` clamps the day when the target month is shorter. For example, 31
                // August moves back to the last day of February, and 15 August moves back to 15
                // February.
                add(Calendar.MONTH, -6) // 往前推六个月
            }

            val dialog0 = MaterialDialog(this)

            // A picked date first clears the radio selection, because a custom date no longer
            // matches any preset. The `clearCheck` call reaches the checked-change listener with
            // -1, which returns early, so the picked date is not overwritten.
            dialog0.datePicker(
                minDateCalendar,
                maxDateCalendar
            ) { _, date ->
                group.clearCheck()

                val dateText =
                    Timestamp.formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)

                // The start date is compared with the end date currently shown. If the start would
                // fall after the end, a toast appears and both the label and the local start date
                // keep their previous values.
                if (Timestamp.isDateOneBigger(dateText, txvQueryEndTime.text.toString())) {
                    showToast(R.string.toast_start_date_more_end_date)
                } else {
                    txvQueryStarTime.text = dateText
                    startDate = dateText
                }
            }

            dialog0.show()
            txvQueryStarTime.postDelayed({ txvQueryStarTime.isClickable = true }, 1500)

        }

        // Same bounds and flow as the start picker, but for the end date.
        txvQueryEndTime.setOnClickListener {
            txvQueryEndTime.isClickable = false
            // 获取当前日期
            val maxDateCalendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                set(Calendar.HOUR_OF_DAY, 0) // 不包括之后的时和分
            }

            // 计算六个月前的日期
            val minDateCalendar = Calendar.getInstance().apply {
                set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                add(Calendar.MONTH, -6) // 往前推六个月
            }

            val dialog0 = MaterialDialog(this)

            dialog0.datePicker(
                minDateCalendar,
                maxDateCalendar
            ) { _, date ->
                group.clearCheck()

                val dateText =
                    Timestamp.formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)

                // The check mirrors the one in the start picker: a chosen end date earlier than
                // the shown start date is rejected and the old end date is kept.
                if (Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), dateText)) {
                    showToast(R.string.toast_start_date_more_end_date)
                } else {
                    txvQueryEndTime.text = dateText
                    endDate = dateText
                }
            }

            dialog0.show()

            txvQueryEndTime.postDelayed({ txvQueryEndTime.isClickable = true }, 1500)
        }

        // Each preset fills both local dates and both labels from `Utils.getNearlyMonthRange` with
        // 1, 3 or 6 months.
        group.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) {
                return@setOnCheckedChangeListener
            }
            when (checkedId) {
                R.id.rbQueryOneMonth -> {
                    val map = Utils.getNearlyMonthRange(1)
                    startDate = map["startDate"].toString()
                    endDate = map["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQueryThreeMonth -> {
                    val map = Utils.getNearlyMonthRange(3)
                    startDate = map["startDate"].toString()
                    endDate = map["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQuerySixMonth -> {
                    val map = Utils.getNearlyMonthRange(6)
                    startDate = map["startDate"].toString()
                    endDate = map["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
            }
        }

        val btnQueryReset = frlScreenDialog.findViewById<View>(R.id.btnQueryReset)
        // Reset assigns the dates explicitly after `check`. `RadioGroup.check` does not fire the
        // listener when the three-month button is already checked, so without these lines a custom
        // range could survive a reset.
        btnQueryReset.setOnClickListener{
            btnQueryReset.isClickable = false
            group.check(R.id.rbQueryThreeMonth)
            val map = Utils.getNearlyMonthRange(3)
            startDate = map["startDate"]
            endDate = map["endDate"]
            txvQueryStarTime.text = startDate
            txvQueryEndTime.text = endDate
            btnQueryReset.postDelayed({ btnQueryReset.isClickable = true }, 1500)
        }

        val btnQueryOK = frlScreenDialog.findViewById<View>(R.id.btnQueryOK)
        btnQueryOK.setOnClickListener{
            btnQueryOK.isClickable = false
            // Validation reads the displayed texts rather than the local variables. When it fails,
            // a toast appears and the panel stays open.
            val isRight = Timestamp.isDateRangeWithinMonths(
                txvQueryStarTime.text.toString(),
                txvQueryEndTime.text.toString()
            )
            if (!isRight) {
                showToast(R.string.label_query_date_less_six_month)
            } else {
                // The new filter takes the current tab's `status`, and the end date comes first as
                // the constructor expects. It is stored, then posted for observers of
                // "EVENT_ORDER_SCREEN".
                orderPageRO = OrderPageRO(endDate.toString(), startDate.toString(), status)

                //列表筛选
                LiveEventBus.get<OrderPageRO>("EVENT_ORDER_SCREEN").post(orderPageRO)

                //这里隐藏弹框
                binding.frlScreenDialog.setVisibility(View.GONE)
            }
            btnQueryOK.postDelayed({ btnQueryOK.isClickable = true }, 1500)
        }
        // The panel is shown only after all of its listeners have been wired.
        binding.frlScreenDialog.setVisibility(View.VISIBLE)
    }

    /**
     * Creates one page per tab title. `createFragment` turns the position into the status text
     * given to `ZTestOrderListFragment.newInstance`: 0 gives "0", 1 gives "2", 2 gives "3", and
     * any other position gives "0". These values differ from the `status` strings that the tab
     * listener sets for the filter.
     */
    class ZTestOrderPagerAdapter(activity: FragmentActivity, private val orderTabs: Array<String>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return orderTabs.size
        }

        override fun createFragment(position: Int): Fragment {
            val pos = when (position) {
                0 -> {
                    "0"
                }

                1 -> {
                    "2"
                }

                2 -> {
                    "3"
                }

                else -> {
                    "0"
                }
            }
            return ZTestOrderListFragment.newInstance(pos)
        }
    }

}
