/*
 * Shows a two-tab pager of model lists, with a search box above it and a link to a feedback
 * screen. The tab titles, the page count and the index given to each fragment all come from
 * modelTabs, so adding a title adds a page. Page changes are copied into currentPage, and each
 * edit of the search box posts its trimmed text on a shared event bus.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityModelListBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.ModelListFragment

/**
 * 车型选择: one ModelListFragment a model type (type = page + 1); the chosen CarDto comes back as JSON
 * under "BUNDLE_MODEL_NAME" (ModelListFragment sets the result). The search word goes to the pages
 * through the "words" event; only the current page filters.
 */
class ModelListActivity : BaseActivity<ActivityModelListBinding>() {

    /**
     * The array order sets the page index: position 0 is 乘用车 and position 1 is 商用车.
     */
    private val modelTabs = arrayOf("乘用车", "商用车")

    /**
     * Starts at 0 to match the pager's first page, and only the page callback in onCreate updates
     * it.
     */
    var currentPage = 0

    override fun getLayoutId(): Int = R.layout.activity_model_list

    override fun getToolbarTitleId(): Int = R.string.title_car_type_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vpModelPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = modelTabs.size
            override fun createFragment(position: Int): Fragment = ModelListFragment(position)
        }
        TabLayoutMediator(binding.tabModelTabs, binding.vpModelPager) { tab, position ->
            tab.text = modelTabs[position]
        }.attach()
        binding.vpModelPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    override fun initListener() {
        super.initListener()
        binding.edtModelSearch.doAfterTextChanged {
            // A null Editable or whitespace-only input posts an empty string; for example, "  bus
            // " posts "bus".
            LiveEventBus.get("words", String::class.java).post(it?.toString()?.trim().orEmpty())
        }
        binding.txvOtherCarMode.setOnClickListener {
            startActivity(Intent(this, CarModelFeedbackActivity::class.java))
        }
    }
}
