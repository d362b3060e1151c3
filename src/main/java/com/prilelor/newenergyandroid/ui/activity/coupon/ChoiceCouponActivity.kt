/*
 * Builds a coupon chooser with one swipeable page per title in the choiceCouponTabs string array.
 * The array sets both the page count and the tab labels, which keeps them aligned.
 * TabLayoutMediator links the tab strip to the ViewPager2, and TabLayoutHelper then restyles that
 * strip.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChoiceCouponBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.ChoiceCouponFragment
import com.prilelor.newenergyandroid.utils.TabLayoutHelper

/**
 * 选择优惠券
 */
@Deprecated("")
class ChoiceCouponActivity : BaseActivity<ActivityChoiceCouponBinding>() {

    /**
     * Read from the application's resources when the activity object is constructed, so
     * CustomApplication.inst must already be set by then.
     */
    private var ticketTabs: Array<String> = CustomApplication.inst.resources.getStringArray(R.array.choiceCouponTabs)

    override fun getLayoutId(): Int = R.layout.activity_choice_coupon

    override fun getToolbarTitleId(): Int = R.string.title_choice_coupon

    override fun showTitleBottomLine(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter has to be set before the mediator's attach call, because attach throws if
        // the ViewPager2 has no adapter yet.
        binding.vpCouponPager.adapter = TicketAdapter(this)
        binding.vpCouponPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Labels each tab with the title at the same index that the adapter uses for its page.
        TabLayoutMediator(binding.tabCouponTabs, binding.vpCouponPager) { tab, position ->
            tab.text = ticketTabs[position]
        }.attach()
        // Runs after attach, so the tabs it styles already exist. Selected tabs get text_yellow_3
        // bold text at size 14 against 13 for normal tabs, with an indicator in the same yellow.
        TabLayoutHelper.Builder(binding.tabCouponTabs)
            .setIndicatorColor(ContextCompat.getColor(this, R.color.text_yellow_3))
            .setIndicatorHeight(4)
            .setIndicatorWith(120)
            .setTabItemMarginLeft(20)
            .setNormalTextSize(13F)
            .setSelectedBold(true)
            .setSelectedTextSize(14F)
            .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_yellow_3))
            .setIndicatorMargin(40)
            .setTabItemWith(300)
            .setTabItemPadding(20)
            .setTabItemMarginLeft(20)
            .build()

    }

    /**
     * Declared inner so it can read the activity's ticketTabs.
     */
    inner class TicketAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount() = ticketTabs.size

        /**
         * Each page's fragment receives its tab title. For example, position 1 gets ticketTabs[1].
         */
        override fun createFragment(position: Int): Fragment = this@ChoiceCouponActivity.ticketTabs[position].let {
            ChoiceCouponFragment(it)
        }
    }
}
