/*
 * Shows a toolbar title and a tabbed pager of order lists, with one page for each entry of the
 * orderTabs string array. The inner adapter reads those names once and creates an
 * OrderListFragment for each page from its tab name. It uses the same name as the tab title, so
 * the array alone sets the count, order and labels of the tabs.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.base.BaseFragment

/**
 * @Description:    订单
 */
@Deprecated("")
class OrderIndexFragment : BaseFragment<ViewBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_storage_index, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.txvToolbarTitle).text = getString(R.string.lable_tab_order)
        val orderAdapter = OrderAdapter(childFragmentManager)
        // Keeps one page on each side of the current one alive; because of the adapter's behaviour
        // flag, only the visible page is resumed.
        requireView().findViewById<ViewPager>(R.id.vpOrderPager).offscreenPageLimit = 1

        // Links the tab row to the pager; the tabs take their titles from the adapter assigned
        // below through getPageTitle.
        requireView().findViewById<TabLayout>(R.id.tabOrderTabs)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpOrderPager))

        requireView().findViewById<ViewPager>(R.id.vpOrderPager).adapter = orderAdapter
    }

    inner class OrderAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var orderTabs = CustomApplication.inst.resources.getStringArray(R.array.orderTabs)

        /**
         * The pager calls this only when it holds no fragment for the position yet; the position
         * indexes orderTabs, and getCount bounds it.
         */
        override fun getItem(position: Int): Fragment {
            return OrderListFragment.newInstance(orderTabs[position], "", "")
        }

        override fun getCount(): Int {
            return orderTabs.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return orderTabs[position]
        }
    }
}
