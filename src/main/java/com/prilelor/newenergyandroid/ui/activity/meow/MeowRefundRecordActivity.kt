/*
 * Shows refund records as swipeable pages, one MeowRefundRecordFragment per label in the
 * refundTabs array. onCreate gives a RefundRecordPagerAdapter to the ViewPager2 and attaches a
 * TabLayoutMediator that names each tab from the same array. It then styles the tabs through
 * TabLayoutHelper and finally strips each tab view's background, long click and tooltip. Tab
 * labels and page count both come from orderTabs, so they always have the same length.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowRefundRecordBinding
import com.prilelor.newenergyandroid.model.OrderRefundPageRO
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.MeowRefundRecordFragment
import com.prilelor.newenergyandroid.utils.TabLayoutHelper

class MeowRefundRecordActivity : BaseActivity<ActivityMeowRefundRecordBinding>() {

    private val orderTabs: Array<String?>
    private var status = 0

    var orderPageRO: OrderRefundPageRO = OrderRefundPageRO()
        private set

    init {
        // Read from the application's resources because an activity's own context is not yet
        // attached while its initializer runs.
        orderTabs = CustomApplication.inst.resources.getStringArray(R.array.refundTabs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val orderAdapter = RefundRecordPagerAdapter(
            this,
            orderTabs
        )
        // The adapter must be set before the mediator's attach call, which needs a ViewPager2
        // adapter to build the tabs from.
        binding.vpOrderPager.setAdapter(orderAdapter)
        binding.vpOrderPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        TabLayoutMediator(
            binding.tabOrderTabs,
            binding.vpOrderPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text =
                orderTabs[position]
        }.attach()
        // The selected tab gets larger, bold text. The listener stores the selected position 0, 1
        // or 2 in status and leaves it unchanged for any other position.
        val helper = TabLayoutHelper.Builder(binding.tabOrderTabs)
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
            .setOnTabListener { position ->
                when (position) {
                    0 -> status = 0
                    1 -> status = 1
                    2 -> status = 2
                }
            }
            .build()

        // Transparent tab backgrounds, no long click and no tooltip
        for (i in 0 until binding.tabOrderTabs.getTabCount()) {
            // The loop runs after the mediator's attach, so the tabs it adjusts already exist;
            // getTabAt can still return null, hence the check.
            val tab = binding.tabOrderTabs.getTabAt(i)
            if (tab != null) {
                tab.view
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.transparent
                        )
                    )
                tab.view.setLongClickable(false)
                // setTooltipText exists only from API 26 (Android O), so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_refund_record
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_refund_record
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }


    class RefundRecordPagerAdapter(
        activity: FragmentActivity,
        private val orderTabs: Array<String?>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return orderTabs.size
        }

        /**
         * Turns a page position into the filter string passed to the fragment: position 0 gets "",
         * 1 gets "1", 2 gets "3", and any further position gets "0". For example, if refundTabs
         * held four labels, the fourth page would be created with "0". FragmentStateAdapter may
         * call this again to rebuild a page, so the mapping must depend only on position.
         */
        override fun createFragment(position: Int): Fragment {
            return MeowRefundRecordFragment.newInstance(
                when (position) {
                    0 -> ""
                    1 -> "1"
                    2 -> "3"
                    else -> "0"
                }
            )
        }
    }
}
