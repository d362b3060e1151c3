/*
 * Shows distribution orders in swipeable tabs, with a filter panel for date range and status.
 * ViewPager2 uses DisOrderPagerAdapter to build one DisOrderListFragment per tab, each with a
 * fixed status string, and TabLayoutMediator labels the tabs from the orderTabs string array.
 * showScreenDialog toggles the frlScreenDialog overlay. Opening it copies the current filter dates
 * into local variables and wires the radio presets, the two date pickers, reset and confirm.
 * Confirm replaces orderPageRO and posts it on the "EVENT_ORDER_SCREEN" LiveEventBus key. status
 * is shared: the tab listener writes it and the confirm handler reads it.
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
import com.prilelor.newenergyandroid.model.DisOrderPageRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.DisOrderListFragment
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import java.util.Calendar

class MyDisOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    /**
     * Starts as "0", matching tab 0. It is only read when the filter is confirmed, so switching
     * tabs alone sends nothing.
     */
    private var status: String? = "0" //订单状态
    /**
     * Computed once when the activity is constructed; only its "startDate" and "endDate" keys are
     * read.
     */
    val initDate: HashMap<String, String> = Utils.getNearlyMonthRange(3)
    /**
     * Holds the last confirmed filter and starts with the three-month range. Each time the panel
     * opens, its dates seed the panel; it is replaced only by a valid confirm.
     */
    var orderPageRO = DisOrderPageRO(
        endDate = initDate["endDate"],
        startDate = initDate["startDate"]
    )
        private set

    //Tab内容
    private val orderTabs =
        (CustomApplication.inst.getResources().getStringArray(R.array.orderTabs2))

    override fun getLayoutId() = R.layout.activity_my_order

    override fun getToolbarTitleId() = R.string.title_my_dis_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //使用TabLayout控件，左右滑动列表
        //先关联ViewPager2
        binding.vpOrderPager.adapter = DisOrderPagerAdapter(this, orderTabs)
        // The adapter set just above must already be on the ViewPager2 before
        // TabLayoutMediator.attach, which throws without one and builds one tab per adapter item.
        binding.vpOrderPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        //然后与TabLayout连接起来
        TabLayoutMediator(binding.tabOrderTabs, binding.vpOrderPager) { tab, position ->
            tab.text = orderTabs[position]
        }.attach()


        //重新定制Tab样式
        TabLayoutHelper.Builder(binding.tabOrderTabs)
            .setTabItemMarginLeft(20)
            .setNormalTextSize(15f)
            .setSelectedBold(true)
            .setSelectedTextSize(18f)
            .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
            .setTabItemWith(300)
            .setTabItemPadding(20)
            .setTabItemMarginLeft(20)
            .setTabType(2)
            .setOnTabListener {
                // Tab positions map to the same status strings DisOrderPagerAdapter gives each page, so
                // "1,2" asks for two statuses at once. The status is only sent when the screen
                // dialog is confirmed.
                when (it) {
                    // Any index outside 0..2 matches no branch and leaves status unchanged.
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

        //菜单隐藏
        gone(binding.txvMenuInvoice)

        //去除Tab背景与长按效果
        val tabCount = binding.tabOrderTabs.tabCount
        // Runs after attach and the helper's build, so the tabs exist. getTabAt can return null,
        // hence the safe calls.
        for (i in 0 until tabCount) {
            val tab = binding.tabOrderTabs.getTabAt(i)
            //清除背景色
            tab?.view?.setBackgroundColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    R.color.transparent
                )
            )
            //禁止长按
            tab?.view?.isLongClickable = false
            // View.tooltipText only exists from API 26, so older devices skip clearing it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab?.view?.tooltipText = null  //去除长按出现的tab标题
            }

        }


    }

    override fun initBefore() {
        super.initBefore()
    }

    override fun showTitleBottomLine() = false

    /**
     * Both menu entries use the same guard: the view is made unclickable and re-enabled 1500 ms
     * later with postDelayed on that same view, so rapid taps fire once.
     */
    override fun initListener() {
        super.initListener()
        binding.txvMenuScreen.run {
            //处理快速点击
            setOnClickListener {
                it.isClickable = false
                showScreenDialog()
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }
        //防重点击
        binding.txvMenuInvoice.setOnClickListener {
            it.isClickable = false
            // Opens the common web activity on the invoice URL from Environments, with an empty
            // string as the second argument. The entry is hidden in onCreate, so this handler only
            // matters if it is shown again.
            navigateCommonWebActivity(
                this,
                "",
                Environments.getWebUrl(WebType.INVOICE)
            )
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }
    }

    /**
     * Acts as a toggle. If the panel is visible it is hidden, and unconfirmed edits are dropped.
     * Otherwise every listener is set again before the panel is shown, which replaces the previous
     * ones. The new closures then capture this call's fresh startDate and endDate.
     */
    fun showScreenDialog() {
        val dialogLy = binding.frlScreenDialog
        if (dialogLy.visibility == View.VISIBLE) {
            binding.frlScreenDialog.visibility = View.GONE
        } else {
            // Local working copies. Pickers, presets and reset change only these and the text
            // fields. orderPageRO changes only on confirm.
            var startDate = orderPageRO?.startDate
            var endDate = orderPageRO?.endDate

            // The order-type section of the shared panel layout is hidden on this screen.
            val orderTypeLy = dialogLy.findViewById<View>(R.id.llOrderType)
            gone(orderTypeLy)


            //点击背景关闭
            dialogLy.setOnClickListener {
                it.isClickable = false

                binding.frlScreenDialog.visibility = View.GONE

                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
            val queryDate = dialogLy.findViewById<RadioGroup>(R.id.rgpQueryMonth)
            val txvStartDate = dialogLy.findViewById<TextView>(R.id.txvQueryStarTime)
            val txvQueryEndTime = dialogLy.findViewById<TextView>(R.id.txvQueryEndTime)
            Utils.getNearlyMonthRange(3).run {
                // The three-month option is checked only when the current filter still equals a
                // freshly computed three-month range. The fields always show the current filter.
                if (startDate == this["startDate"] && endDate == this["endDate"]) {
                    queryDate.check(R.id.rbQueryThreeMonth)
                } else {
                    queryDate.clearCheck()
                }
                txvStartDate.text = startDate
                txvQueryEndTime.text = endDate
            }
            txvStartDate.setOnClickListener {
                it.isClickable = false

                // The picker's upper bound is today at 00:00:00, and the lower bound is six months
                // earlier at the same time. Example: on 15 Aug the range is 15 Feb to 15 Aug.
                val currentDate = Calendar.getInstance()
                //当前日期
                currentDate.set(
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                currentDate.set(Calendar.HOUR_OF_DAY, 0)

                val olderDate = Calendar.getInstance()

                //6个月前的日期
                olderDate.set(
                    olderDate.get(Calendar.YEAR),
                    olderDate.get(Calendar.MONTH),
                    olderDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                // Calendar.add keeps the day within the target month. From 31 Aug, six months back
                // gives 28 or 29 Feb.
                olderDate.add(Calendar.MONTH, -6)

                val startTime = MaterialDialog(this)
                // A hand-picked date clears the preset radio. clearCheck fires the change listener
                // with -1, which returns at once and leaves the fields alone.
                startTime.datePicker(olderDate, currentDate) { _, dateTime ->
                    queryDate.clearCheck()
                    var selectDate = Timestamp.formatDateWithLeadingZeros(
                        dateTime.year,
                        dateTime.month,
                        dateTime.dayOfMonth
                    )
                    // The new start is checked against the end date currently shown in the text
                    // field. If the check is true, a toast appears and nothing changes. Otherwise
                    // both the field and the local startDate take the picked date.
                    if (Timestamp.isDateOneBigger(
                            selectDate,
                            txvQueryEndTime.text.toString()
                        )
                    ) {
                        showToast(R.string.toast_start_date_more_end_date)
                    } else {
                        txvStartDate.text = selectDate
                        startDate = selectDate
                    }
                }
                startTime.show()

                // The field is re-enabled after 1500 ms whether or not the picker is still open.
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }

            txvQueryEndTime.setOnClickListener {
                it.isClickable = false

                val currentDate = Calendar.getInstance()
                //当前日期
                currentDate.set(
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                currentDate.set(Calendar.HOUR_OF_DAY, 0)

                val olderDate = Calendar.getInstance()

                //6个月前的日期
                olderDate.set(
                    olderDate.get(Calendar.YEAR),
                    olderDate.get(Calendar.MONTH),
                    olderDate.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                olderDate.add(Calendar.MONTH, -6)

                val endTime = MaterialDialog(this)
                // Same bounds and callback shape as the start picker, but the picked value is the
                // end date.
                endTime.datePicker(olderDate, currentDate) { _, dateTime ->
                    queryDate.clearCheck()
                    var selectDate = Timestamp.formatDateWithLeadingZeros(
                        dateTime.year,
                        dateTime.month,
                        dateTime.dayOfMonth
                    )
                    // The arguments are reversed: the displayed start is checked against the
                    // picked end. A true result rejects the pick with the same toast.
                    if (Timestamp.isDateOneBigger(
                            txvStartDate.text.toString(),
                            selectDate
                        )
                    ) {
                        showToast(R.string.toast_start_date_more_end_date)
                    } else {
                        txvQueryEndTime.text = selectDate
                        endDate = selectDate
                    }
                }
                endTime.show()
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }

            // Each preset rewrites both local dates and both fields from getNearlyMonthRange with
            // 1, 3 or 6 months. The -1 sent by clearCheck is ignored, so dates chosen by hand
            // survive.
            queryDate.setOnCheckedChangeListener { _, position ->
                when (position) {
                    -1 -> {
                        return@setOnCheckedChangeListener
                    }

                    R.id.rbQueryOneMonth -> {
                        Utils.getNearlyMonthRange(1).run {
                            startDate = this["startDate"].toString()
                            endDate = this["endDate"].toString()
                            txvStartDate.text = startDate
                            txvQueryEndTime.text = endDate
                        }
                    }

                    R.id.rbQuerySixMonth -> {
                        Utils.getNearlyMonthRange(6).run {
                            startDate = this["startDate"].toString()
                            endDate = this["endDate"].toString()
                            txvStartDate.text = startDate
                            txvQueryEndTime.text = endDate
                        }
                    }

                    R.id.rbQueryThreeMonth -> {
                        Utils.getNearlyMonthRange(3).run {
                            startDate = this["startDate"].toString()
                            endDate = this["endDate"].toString()
                            txvStartDate.text = startDate
                            txvQueryEndTime.text = endDate
                        }
                    }
                }
            }


            val rebackDate = dialogLy.findViewById<View>(R.id.btnQueryReset)
            rebackDate.setOnClickListener {
                it.isClickable = false
                // check fires the listener's three-month branch, and the block below sets the same
                // range directly. Reset neither touches status nor applies the filter; that still
                // needs confirm.
                queryDate.check(R.id.rbQueryThreeMonth)
                Utils.getNearlyMonthRange(3).run {
                    startDate = this["startDate"]
                    endDate = this["endDate"]

                    txvStartDate.text = startDate
                    txvQueryEndTime.text = endDate
                }
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
            //确认筛选
            val surDate = dialogLy.findViewById<View>(R.id.btnQueryOK)
            // Validation uses the displayed text. If isDateRangeWithinMonths fails, a toast about
            // the six-month limit appears and the panel stays open.
            surDate.setOnClickListener {
                it.isClickable = false

                if (!Timestamp.isDateRangeWithinMonths(
                        txvStartDate.text.toString(),
                        txvQueryEndTime.text.toString()
                    )
                ) {
                    showToast(R.string.label_query_date_less_six_month)

                } else {
                    // Built from the local dates, which match the fields, plus status as it stands
                    // right now. This way the current tab's status travels with the dates.
                    orderPageRO =
                        DisOrderPageRO(
                            endDate = endDate.toString(),
                            startDate = startDate.toString(),
                            orderStatus = status
                        )
                    // Subscribers to the "EVENT_ORDER_SCREEN" key receive the whole
                    // DisOrderPageRO.
                    LiveEventBus.get<Any>("EVENT_ORDER_SCREEN").post(orderPageRO)
                    binding.frlScreenDialog.visibility = View.GONE
                }

                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
            // The panel is shown only after all of its listeners and initial values are in place.
            binding.frlScreenDialog.visibility = View.VISIBLE
        }
    }

    //适配器
    class DisOrderPagerAdapter(activity: FragmentActivity, private val orderTabs: Array<String>) :
        FragmentStateAdapter(activity) {
        /**
         * The page count follows the tab title array, so titles and pages stay in step.
         */
        override fun getItemCount(): Int {
            return orderTabs.size
        }

        /**
         * Positions 0, 1 and 2 pass the same status strings the tab listener uses. Any further
         * page falls back to "0".
         */
        override fun createFragment(position: Int): Fragment {
            //按页签位置带入对应状态
            return when (position) {
                0 -> DisOrderListFragment.newInstance("0")
                1 -> DisOrderListFragment.newInstance("1,2")
                2 -> DisOrderListFragment.newInstance("3")
                else -> DisOrderListFragment.newInstance("0")
            }
        }
    }
}
