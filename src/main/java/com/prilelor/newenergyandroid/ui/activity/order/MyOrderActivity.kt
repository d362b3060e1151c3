/*
 * Shows the user's orders as one swipeable page per tab. Each page is an `OrderListFragment` built
 * by the nested pager adapter. A filter panel in the layout (`frlScreenDialog`) lets the user pick
 * a transaction type and a date range. When confirmed, the panel builds an `OrderPageRO` and posts
 * it on the `LiveEventBus` key `EVENT_ORDER_SCREEN`. The `status` field is set by the tab listener
 * and read only when that request is built, so the tab selected at confirm time decides the status
 * sent. A non-empty `userId` extra switches the screen to another user's orders: it hides the
 * invoice menu and the order-type section and replaces the title.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.prilelor.newenergyandroid.ui.fragment.OrderListFragment
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import java.util.Calendar

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    /**
     * Read from application resources when the activity object is constructed. It supplies both
     * the tab titles and the adapter's page count.
     */
    private val orderTabs: Array<String> =
        CustomApplication.inst.resources.getStringArray(R.array.orderTabs)
    /**
     * Both `lateinit` fields are read in `onCreate` and `showScreenDialog`, so `initBefore` must
     * have assigned them first; otherwise Kotlin throws `UninitializedPropertyAccessException`. A
     * missing extra becomes an empty string, and an empty `userId` means the user's own orders.
     */
    private lateinit var userId: String
    private lateinit var chargingCardNo: String
    override fun getToolbarTitleId(): Int {
        return R.string.title_my_order
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initBefore() {
        super.initBefore()
        userId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""

    }

    override fun initListener() {
        super.initListener()
        // Both menu items turn off their own clickability and turn it back on 1500 ms later, so a
        // quick double tap cannot toggle the panel twice or open the web page twice.
        binding.txvMenuScreen.let {view->
            view.setOnClickListener {
                view.isClickable=false
                showScreenDialog()
                it.postDelayed({
                    view.isClickable=true
                },1500)
            }

        }
        binding.txvMenuInvoice.let {view->
            view.setOnClickListener {
                view.isClickable=false
                this.navigateCommonWebActivity("",Environments.getWebUrl(WebType.INVOICE))
                it.postDelayed({
                    view.isClickable=true
                },1500)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //适配器
        val adapter = OrderListPagerAdapter(this, orderTabs, userId, chargingCardNo)
        binding.vpOrderPager.adapter = adapter
        binding.vpOrderPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        //滑动关联
        TabLayoutMediator(
            binding.tabOrderTabs,
            binding.vpOrderPager
        ) { tab, position ->
            // 定制 tab 名称
            tab.text = orderTabs[position]
        }.attach()

        // The listener turns the tab index into the order status used by the filter. Tab 2 maps to
        // status 5, not 2. For example, confirming the filter while the third tab is selected
        // sends status "5". An index above 3 leaves the previous status in place.
        TabLayoutHelper.Builder(binding.tabOrderTabs) //tab item 的左边的一个情况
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
            .setOnTabListener { _index ->
                when (_index) {
                    0 -> {
                        status = 0
                    }
                    1 -> {
                        status = 1
                    }
                    2 -> {
                        status = 5
                    }
                    3 -> {
                        status = 3
                    }
                }
            }
            .build()
        // For another user's orders there is no invoice entry, and the title becomes the fixed
        // text shown.
        if (userId.isNotEmpty()) {
            binding.txvMenuInvoice.gone()
            updateToolbarTitle("他的订单")
        }
        //自定义样式
        repeat(binding.tabOrderTabs.tabCount) { i ->
            binding.tabOrderTabs.getTabAt(i)?.let { tab ->
                //禁止下面的黑线
                tab.view.setBackgroundColor(
                    ContextCompat.getColor(CustomApplication.inst, R.color.transparent))
                //禁止长按文本
                tab.view.isLongClickable = false
                //禁用悬停文本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }
            }
        }

    }

    /**
     * Starts at 0, matching tab 0, until the tab listener changes it.
     */
    private var status = 0
    /**
     * Evaluated once, when the activity object is constructed, so the default three-month window
     * is fixed at that moment.
     */
    val initDate: HashMap<String, String> = Utils.getNearlyMonthRange(3)

    //筛选
    var orderPageRO = OrderPageRO(initDate["endDate"], initDate["startDate"])

    /**
     * Toggles the filter panel. If the panel is showing, this hides it and returns. Otherwise it
     * rebinds every listener, seeds the controls from the saved `orderPageRO`, and shows the
     * panel. The local `transType`, `startDate` and `endDate` are captured by this open's lambdas,
     * so edits made in the panel stay local until confirm replaces `orderPageRO`.
     */
    fun showScreenDialog() {
        if (binding.frlScreenDialog.isVisible) {
            binding.frlScreenDialog.visibility = View.GONE
            return
        }
        // transType is only changed by the type radio listener bound further down. It starts from
        // the saved type on every open.
        var transType = orderPageRO.type ?: ""
        var startDate = orderPageRO.startDate
        var endDate = orderPageRO.endDate
        val dialogView = binding.frlScreenDialog
        // Tapping the panel's own background closes it without applying anything.
        dialogView.setOnClickListener {
            dialogView.isClickable=false
            binding.frlScreenDialog.visibility = View.GONE
            dialogView.postDelayed({
                dialogView.isClickable=true
            },1500)
        }
        if (userId.isNotEmpty()) {
            dialogView.findViewById<View>(R.id.llOrderType).gone()
        }
        val rgpTransType = dialogView.findViewById<RadioGroupPlus>(R.id.rgpTransType)
        // This `check` runs before this open's type listener is bound further down. It therefore
        // updates only the radio buttons, while `transType` already holds the saved value. An
        // unknown or null type falls back to All.
        when (orderPageRO.type) {
            "8" -> {
                rgpTransType.check(R.id.rbQuerySpace)
            }
            "1" -> {
                rgpTransType.check(R.id.rbQueryCharge)
            }
            "2" -> {
                rgpTransType.check(R.id.rbQueryTest)
            }
            else -> {
                rgpTransType.check(R.id.rbQueryAll)
            }
        }
        val rgpQueryMonth =
            dialogView.findViewById<RadioGroup>(R.id.rgpQueryMonth)
        val txvQueryStarTime =
            dialogView.findViewById<TextView>(R.id.txvQueryStarTime)
        val txvQueryEndTime =
            dialogView.findViewById<TextView>(R.id.txvQueryEndTime)
        val initDate: Map<String, String> = Utils.getNearlyMonthRange(3)
        // The three-month preset is checked only when the saved range equals a freshly computed
        // three-month range. For any other range, the radio group and date texts are left as they
        // were from the previous open.
        if(startDate == initDate["startDate"] && endDate == initDate["endDate"]){
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
            txvQueryStarTime.text = startDate
            txvQueryEndTime.text = endDate
        }

        // Both date pickers limit the choice to a window running from six months before today up
        // to today, each bound set to midnight.
        txvQueryStarTime.setOnClickListener {
            txvQueryStarTime.isClickable=false
            val maximum = Calendar.getInstance()
            maximum.set(
                maximum.get(Calendar.YEAR),
                maximum.get(Calendar.MONTH),
                maximum.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
            // Repeats the zeroing of the hour that the six-argument `set` already did.
            maximum.set(Calendar.HOUR_OF_DAY, 0)

            val minimum = Calendar.getInstance()
            minimum.set(
                minimum.get(Calendar.YEAR),
                minimum.get(Calendar.MONTH),
                minimum.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
            minimum.add(Calendar.MONTH, -6)

            MaterialDialog(this).datePicker(minimum, maximum) { dialog, date ->
                rgpQueryMonth.clearCheck()
                // Use result
                val mDate = Timestamp.formatDateWithLeadingZeros(date.year, date.month,
                    date.dayOfMonth
                )
                // Compares the pick against the end date currently shown. If the pick is later,
                // the toast appears and both the text and `startDate` stay unchanged.
                if(Timestamp.isDateOneBigger(mDate,txvQueryEndTime.text.toString())){
                    showToast(R.string.toast_start_date_more_end_date)
                }else{
                    txvQueryStarTime.text = mDate
                    startDate = mDate
                }
            }.show()
            it.postDelayed({
                //1.5秒后恢复
                txvQueryStarTime.isClickable=true
            },1500)
        }

        txvQueryEndTime.setOnClickListener {
            txvQueryEndTime.isClickable=false
            val maximum = Calendar.getInstance()
            maximum.set(
                maximum.get(Calendar.YEAR),
                maximum.get(Calendar.MONTH),
                maximum.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
            maximum.set(Calendar.HOUR_OF_DAY, 0)
            val minimum = Calendar.getInstance()
            minimum.set(
                minimum.get(Calendar.YEAR),
                minimum.get(Calendar.MONTH),
                minimum.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
            minimum.add(Calendar.MONTH, -6)
            MaterialDialog(this).datePicker(minimum, maximum) { dialog, date ->
                // Use result
                rgpQueryMonth.clearCheck()
                val mDate = Timestamp.formatDateWithLeadingZeros(date.year,
                    date.month,
                    date.dayOfMonth
                )
                // Mirrors the start picker: the shown start date is compared with the new end
                // date, and the end date is rejected if it would come before the start.
                if(Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(),mDate)){
                    showToast(R.string.toast_start_date_more_end_date)
                }else {
                    txvQueryEndTime.text = mDate
                    endDate = mDate
                }
            }.show()
            it.postDelayed({
                //1.5秒后恢复
                txvQueryEndTime.isClickable=true
            },1500)
        }

        //交易类型选择
        rgpTransType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbQueryAll -> {
                    transType = ""
                }
                R.id.rbQuerySpace -> {
                    transType = "8"
                }
                R.id.rbQueryCharge -> {
                    transType = "1"
                }
                R.id.rbQueryTest -> {
                    transType = "2"
                }
            }
        }
        //查询时间段选择
        rgpQueryMonth.setOnCheckedChangeListener { group, checkedId ->
            val mDate:Map<String, String>
            // Clearing the check, as the date pickers do, matches no branch, so the dates remain
            // as they are.
            when (checkedId) {
                R.id.rbQueryOneMonth -> {
                    //近一个月
                    mDate = Utils.getNearlyMonthRange(1)
                    startDate = mDate["startDate"].toString()
                    endDate = mDate["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQueryThreeMonth -> {
                    //近三个月
                    mDate = Utils.getNearlyMonthRange(3)
                    startDate = mDate["startDate"].toString()
                    endDate = mDate["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate
                }
                R.id.rbQuerySixMonth -> {
                    //近六个月
                    mDate = Utils.getNearlyMonthRange(6)
                    startDate = mDate["startDate"].toString()
                    endDate = mDate["endDate"].toString()
                    txvQueryStarTime.text = startDate
                    txvQueryEndTime.text = endDate

                }
            }
        }

        //重置
        dialogView.findViewById<View>(R.id.btnQueryReset).setOnClickListener{ view->
            view.isClickable=false
            // Checking a button that is already checked does not fire a `RadioGroup` change
            // listener. For that reason, the type and the three-month range are also assigned
            // directly below.
            rgpTransType.check(R.id.rbQueryAll)
            rgpQueryMonth.check(R.id.rbQueryThreeMonth)
            // Sets the type here as well, not only through the type listener.
            transType = ""
            val mDate = Utils.getNearlyMonthRange(3)
            startDate = mDate["startDate"]
            endDate = mDate["endDate"]
            txvQueryStarTime.text = startDate
            txvQueryEndTime.text = endDate
            view.postDelayed({
                //1.5秒后恢复
                view.isClickable=true
            },1500)
        }

        //确定
        dialogView.findViewById<View>(R.id.btnQueryOK).setOnClickListener { it ->
            it.isClickable=false
            // Clickability is restored after 1500 ms even when validation fails and the panel
            // stays open.
            it.postDelayed({
                //1.5秒后恢复
                it.isClickable=true
            },1500)
            // The range is validated from the displayed texts. If it fails, only the toast
            // appears: `orderPageRO` is unchanged and nothing is posted.
            if(!Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(),txvQueryEndTime.text.toString())){
                showToast(R.string.label_query_date_less_six_month)
            }else {
                // The status string comes from the tab selected at this moment, converted by the
                // mapping in `onCreate`.
                orderPageRO =
                    OrderPageRO(txvQueryEndTime.text.toString(),txvQueryStarTime.text.toString(), status.toString(), transType)
                // Subscribers to this key receive the new filter; this code only posts it and
                // closes the panel.
                LiveEventBus.get<Any>("EVENT_ORDER_SCREEN").post(orderPageRO)
                binding.frlScreenDialog.visibility = View.GONE
            }
        }
        // Shown last, after every control and listener has been bound.
        binding.frlScreenDialog.visibility = View.VISIBLE
    }

    /**
     * Builds one `OrderListFragment` per entry of `orderTabs`. Each fragment gets its charge type
     * plus the same user id and card number.
     */
    class OrderListPagerAdapter(
        activity: FragmentActivity,
        private val orderTabs: Array<String>,
        private val userId: String,
        private val chargingCardNo: String
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return orderTabs.size
        }

        /**
         * Indexes 0 to 3 map to the same number as a string. Any index beyond 3, possible only if
         * the tab array is longer, falls back to "0". This mapping differs from the status mapping
         * in `onCreate`, where tab 2 maps to status 5.
         */
        override fun createFragment(index: Int): Fragment {
            val chargeType = when (index) {
                0 -> {
                    "0"
                }
                1 -> {
                    "1"
                }
                2 -> {
                    "2"
                }
                3 -> {
                    "3"
                }
                else -> "0"

            }

            return OrderListFragment.newInstance(chargeType, userId, chargingCardNo)
        }
    }
}
