/*
 * Lists test devices in a pull-to-refresh list; tapping one records its id, posts a selection
 * event and brings MainActivity back to the top. A load starts at the end of initView and again on
 * every swipe. The view model publishes the outcome on deviceListLiveData, and dataObserver
 * handles it: it stops the spinner, then shows new items, an empty layout or a network-error view.
 * onCreate turns the spinner on so the first load appears in progress. The empty-view colouring
 * reads myAppTheme, which initView and syncTheme assign.
 */
package com.prilelor.newenergyandroid.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityHomeDeviceListBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.TestDevice
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.adapter.TestDeviceListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogBlackHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class HomeDeviceListActivity : BaseThemeActivity<ActivityHomeDeviceListBinding>() {

    @BindViewModel
    lateinit var testDeviceListViewModel: TestDeviceListViewModel

    /**
     * This is created in initView. toDeviceMain, dataObserver and showEmptyNicView all use it, so
     * they need initView to have run first.
     */
    private lateinit var testDeviceListAdapter: TestDeviceListAdapter

    lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initBefore() {
        super.initBefore()

    }

    override fun initView() {
        super.initView()
        // Assigned here so that the empty-view colouring in dataObserver has a theme even if
        // syncTheme has not been called yet.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val recyclerView = binding.rvDeviceList
        recyclerView.addItemDecoration(LinearMarginDecoration.create(10.dp2px, RecyclerView.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        testDeviceListAdapter = TestDeviceListAdapter()
        testDeviceListAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }

            toDeviceMain(position)
        }
        recyclerView.adapter = testDeviceListAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOrderList()
        }
        refreshOrderList()
    }

    private fun toDeviceMain(position: Int) {
        val device = testDeviceListAdapter.getItem(position)
        // Only the last argument depends on the tapped row (its equipId); every other argument is
        // the same for each tap.
        val ro = HomePersonalRO(null, 5, null, null, false, device.equipId)
        // A null equipId is stored as an empty string.
        MMKVHelper.setTestDeviceId(device.equipId ?: "")

        // The payload is posted under the EVENT_HOME_TEST_DEVICE key for observers of that key
        // before MainActivity is brought forward.
        LiveEventBus.get<Any>("EVENT_HOME_TEST_DEVICE").post(ro)


        Intent(this, MainActivity::class.java).also {
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it.
            // SINGLE_TOP then makes the existing instance receive the intent in onNewIntent
            // instead of being recreated.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(it)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // This is set after super.onCreate, once binding is available. It stays on until the first
        // result reaches dataObserver.
        binding.swipeRefreshLayout.isRefreshing = true


    }

    override fun dataObserver() {
        super.dataObserver()

        testDeviceListViewModel.deviceListLiveData.observe(this) {
            // The spinner is cleared for both success and failure results.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // On failure the adapter keeps its previous items, because setNewInstance is not
            // called. Only the empty view is replaced, and the current theme is applied again.
            if (it.isFailure) {
                val errorMsg = this.getString(R.string.label_network_error)
                showEmptyNicView(errorMsg, R.drawable.no_station)
                syncTheme(ThemeManager.getInstance().currentTheme)
                return@observe
            }
            // Success path: the result data is used as the device list.
            val matchStations = it.data as List<TestDevice>
            if (matchStations.isEmpty()) {
                // An empty list still goes through setNewInstance, so old rows are cleared before
                // the empty layout appears. The empty layout's title is then tinted with the
                // theme's sub-text colour.
                testDeviceListAdapter.setNewInstance(matchStations.toMutableList())
                testDeviceListAdapter.setEmptyView(R.layout.view_empty_content)
                testDeviceListAdapter.emptyLayout ?.findViewById<TextView>(R.id.txvEmptyTitle) ?.setTextColor(
                    myAppTheme.activitySubTextColor(this)
                )
            } else {
                testDeviceListAdapter.setNewInstance(matchStations.toMutableList())
            }
        }
    }

    override fun initListener() {
        super.initListener()

        val btn = binding.btnBind
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button is disabled immediately and re-enabled 1500 ms later, so taps in that
                // window are ignored and at most one dialog opens per 1.5 seconds.
                btn.isClickable = false
                DialogBlackHelper.showBindSuccessDialog(
                    supportFragmentManager,
                    object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {

                        }
                    })
                // 延迟设置点击事件为true
                btn.postDelayed(
                    Runnable { btn.isClickable = true }, 1500
                )
            }
        })
    }

    /**
     * Inflates a new empty layout with no parent on each call, then sets its top drawable, message
     * and theme text colour. The finished view is handed to the adapter as its empty view.
     */
    private fun showEmptyNicView(message: String, @DrawableRes topDrawable: Int) {
        val inflater = LayoutInflater.from(this)
        val rootView: View = inflater.inflate(R.layout.view_empty_content, null)
        rootView.findViewById<TextView>(R.id.txvEmptyTitle)
            .apply {
                toDrawableTop(topDrawable)
                text = message
                setTextColor(myAppTheme.activityTextColor(this@HomeDeviceListActivity))
                testDeviceListAdapter.setEmptyView(rootView)
            }
    }

    /**
     * This only asks the view model to load. The result arrives later on deviceListLiveData, which
     * dataObserver observes.
     */
    private fun refreshOrderList() {
        testDeviceListViewModel.testDeviceList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_device_list
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_home_device_list
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
