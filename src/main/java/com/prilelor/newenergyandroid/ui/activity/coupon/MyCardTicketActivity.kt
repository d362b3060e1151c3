/*
 * Shows a ticket screen that pages through CardTicketFragment instances, one per entry in the
 * ticketTabs string array, with a TabLayout kept in step with the ViewPager2 by TabLayoutMediator
 * and styled through TabLayoutHelper. Push open-click extras in the launching intent are read and
 * logged in initData, and again in onNewIntent, which also jumps back to the first tab. System
 * back and the toolbar home button both go through checkTask.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyCardTicketBinding
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.CardTicketFragment
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.zhan.ktwing.ext.logw
import org.json.JSONObject

class MyCardTicketActivity : BaseActivity<ActivityMyCardTicketBinding>() {

    /**
     * Read once when the activity object is built; its length is the page count and the mediator
     * indexes it by page position, so titles and pages always match in number.
     */
    private var ticketTabs: Array<String> =
        CustomApplication.inst.resources.getStringArray(R.array.ticketTabs)

    override fun getLayoutId(): Int = R.layout.activity_my_card_ticket

    override fun getToolbarTitleId(): Int =
        R.string.title_card_ticket


    override fun showTitleBottomLine(): Boolean {
        return false
    }


    /**
     * Enabled from the start, so system back always runs checkTask instead of the default finish;
     * it is registered in onCreate against this activity's lifecycle.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            getMyIntent(it)
        }
        if (binding.vpTicketPager != null) {
            // Resets both pager and tab so a reused instance reopens on the first tab, whatever
            // page was shown before.
            binding.vpTicketPager.currentItem = 0
            binding.tabTicketTabs.getTabAt(0)?.select()
        }

        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        super.initData()
        intent?.let {
            getMyIntent(it)
        }
    }

    private fun getMyIntent(intentNew: Intent) {
        // A non-empty extras string is parsed with JSONObject only to log it; a string that is not
        // valid JSON makes the constructor throw JSONException.
        val extras = JPushExtras.handleOpenClick(intentNew)
        if (extras != null && extras.isNotEmpty()) {
            val extra = JSONObject(extras).toString()
            logw(extra)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        val adapter = TicketAdapter(this)
        // Keeps up to three pages on each side of the current one alive, so pages are not
        // recreated on every swipe.
        binding.vpTicketPager.offscreenPageLimit = 3
        binding.vpTicketPager.adapter = adapter
        binding.vpTicketPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter must be set before attach, which throws if the pager has no adapter; attach
        // also creates the tabs that the styling and the loop below work on.
        TabLayoutMediator(
            binding.tabTicketTabs,
            binding.vpTicketPager
        ) { tab, position ->
            tab.text = ticketTabs[position]
        }.attach()
        TabLayoutHelper.Builder(binding.tabTicketTabs)
            .setTabItemMarginLeft(20)
            .setNormalTextSize(15f)
            .setSelectedBold(true)
            .setSelectedTextSize(18f)
            .setNormalTextColor(
                ContextCompat.getColor(
                    this@MyCardTicketActivity,
                    R.color.text_black_1
                )
            )
            .setSelectedTextColor(
                ContextCompat.getColor(
                    this@MyCardTicketActivity,
                    R.color.text_black_4
                )
            )
            .setTabItemWith(300)
            .setTabItemPadding(20)
            .setTabItemMarginLeft(20)
            .setTabType(2)
            .build()
        // Runs after attach because only then do the tabs exist; each tab gets a transparent
        // background and loses its long-press action.
        val count: Int = binding.tabTicketTabs.tabCount
        for (i in 0 until count) {
            val tab: TabLayout.Tab? = binding.tabTicketTabs.getTabAt(i)
            if (tab != null) {
                tab.view.setBackgroundColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.transparent
                    )
                )
                tab.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Suppress the long-press tooltip on tabs
                    tab.view.tooltipText = null
                }
            }
        }
    }


    inner class TicketAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return ticketTabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // The position passed in is the same index used for the tab title.
            return CardTicketFragment(position)
        }
    }

}
