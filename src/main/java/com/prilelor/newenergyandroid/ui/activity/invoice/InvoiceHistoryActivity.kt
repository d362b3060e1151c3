/*
 * Shows invoice history as swipeable tabs, with one InvoiceHistoryFragment per entry of the
 * invoiceTabs string array. The pager adapter and the TabLayoutMediator both index the same array
 * by position, so the number of pages and the number of tab labels always match. TabLayoutHelper
 * then applies sizes, colours and the indicator style to the tab bar.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityInvoiceHistoryBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.InvoiceHistoryFragment
import com.prilelor.newenergyandroid.utils.TabLayoutHelper

class InvoiceHistoryActivity : BaseActivity<ActivityInvoiceHistoryBinding>() {

  /**
   * Read through the application object because this field is set when the activity is
   * constructed, before the activity has a context of its own.
   */
  private val invoiceTabs =
    CustomApplication.inst.resources.getStringArray(R.array.invoiceTabs)

  override fun getLayoutId(): Int = R.layout.activity_invoice_history

  override fun getToolbarTitleId(): Int = R.string.title_invoice_history

  override fun showTitleBottomLine() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.vpInvoicePager.adapter = InvoiceHistoryAdapter(this)
    binding.vpInvoicePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // attach needs the pager adapter to be set already, so the adapter assignment above has to
    // come first.
    TabLayoutMediator(binding.tabInvoiceTabs, binding.vpInvoicePager) { tab, position ->
      tab.text = invoiceTabs[position]
    }.attach()

    TabLayoutHelper.Builder(binding.tabInvoiceTabs)
      .setIndicatorColor(ContextCompat.getColor(this, R.color.text_yellow_4))
      .setIndicatorHeight(4)
      .setIndicatorWith(120)
      .setTabItemMarginLeft(20)
      .setNormalTextSize(13f)
      .setSelectedTextSize(14f)
      .setSelectedBold(true)
      .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
      .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
      .setIndicatorMargin(40)
      .setTabItemWith(300)
      .setTabItemPadding(20)
      .setTabItemMarginLeft(20)
      .build()
  }

  inner class InvoiceHistoryAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = invoiceTabs.size

    override fun createFragment(position: Int): Fragment {
      // Each page gets its tab label as a constructor argument. FragmentStateAdapter creates pages
      // only when they are needed and may recreate them later.
      return InvoiceHistoryFragment(invoiceTabs[position])
    }

  }
}
