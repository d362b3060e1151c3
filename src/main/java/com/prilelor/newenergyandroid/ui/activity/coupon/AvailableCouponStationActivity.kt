/*
 * Shows the coupons for one charging station, split into three lists: usable, closed and
 * unavailable. The station id is read from the intent in initBefore, and the three RecyclerViews
 * are set up in initView. onCreate then sends the request with that id. When the result arrives in
 * dataObserver, items are routed into the three adapters by aucUsedStatus, and the divider rows
 * and bottom text are shown or hidden to match which lists have items. The request relies on
 * stationId already being assigned, since reading an unset lateinit throws.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAvailableCouponStationBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.ui.adapter.CouponUseAbleAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowScrollDialog
import com.prilelor.newenergyandroid.ui.viewmodel.AvailableCouponViewModel
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class AvailableCouponStationActivity : BaseActivity<ActivityAvailableCouponStationBinding>() {
    @BindViewModel
    lateinit var couponViewModel: AvailableCouponViewModel

    private lateinit var stationId: String

    /**
     * All three adapters are the same class. The usable list is built with 3, while the closed and
     * unavailable lists are built with 4.
     */
    private lateinit var couponUseAbleAdapter: CouponUseAbleAdapter
    private lateinit var closedAdapter: CouponUseAbleAdapter
    private lateinit var unAvailableAdapter: CouponUseAbleAdapter
    /**
     * A new dialog is created on each click of the closed divider, and this field holds the latest
     * one.
     */
    var dialogScrollKnow: CommonKnowScrollDialog? = null

    override fun initLoadSirView(): ConsecutiveScrollerLayout = binding.svAvailableCoupon

    override fun initBefore() {
        super.initBefore()

        // If the extra is missing, the id falls back to an empty string and the request is still
        // sent with it.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    override fun initView() {
        super.initView()

        initAvailableList()
        initClosedList()
        initUnAvailableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sets the title on the empty view whenever the empty state is shown.
        loadService?.setCallBack(EmptyCallback::class.java) { _, v ->
            v.findViewById<TextView>(R.id.txvEmptyTitle).text = "暂无可用优惠券"
        }

        // The response is delivered asynchronously through couponLiveData, which is handled in
        // dataObserver.
        couponViewModel.stationCoupons(stationId)
    }

    override fun dataObserver() {
        super.dataObserver()

        couponViewModel.couponLiveData.observe(this@AvailableCouponStationActivity, {
            when {
                it.isSuccess -> {
                    showLoadSirSuccess()

                    val availableCoupons = it.data?.availableCoupons
                    val unavailableCoupons = it.data?.unavailableCoupons

                    val listNormal = mutableListOf<CouponItem>()
                    val listClosed = mutableListOf<CouponItem>()
                    val listLock = mutableListOf<CouponItem>()

                    // Status 4 sends an item to the closed list, whichever server list it came
                    // from. For example, available statuses [1,4] and unavailable statuses [4,2]
                    // give normal [1], closed [4,4] and lock [2].
                    availableCoupons?.forEach { item ->
                        if (item.aucUsedStatus != 4) {
                            listNormal.add(item)
                        } else {
                            listClosed.add(item)
                        }
                    }

                    unavailableCoupons?.forEach { item ->
                        if (item.aucUsedStatus != 4) {
                            listLock.add(item)
                        } else {
                            listClosed.add(item)
                        }
                    }

                    // Each adapter receives its own copy of the list, so later changes to the
                    // local lists do not affect what is displayed.
                    couponUseAbleAdapter.setNewInstance(listNormal.toMutableList())
                    closedAdapter.setNewInstance(listClosed.toMutableList())
                    unAvailableAdapter.setNewInstance(listLock.toMutableList())

                    // In all four branches, llSplitLineClosed follows whether the closed list has
                    // items, and llSplitLine follows whether the locked list has items. txvBottom
                    // is hidden only when all three lists are empty. For example, with normal
                    // empty, closed holding 2 and lock empty, the closed divider is shown, the
                    // lock divider is hidden and the bottom text is shown.
                    when {
                        listNormal.isEmpty() && listClosed.isEmpty() -> {
                            if (listLock.isEmpty()) {
                                //可用、已关闭、不可用均为空,则展示empty暂无可用优惠券
                                showLoadSirEmpty()
                                binding.llSplitLineClosed.gone()
                                binding.llSplitLine.gone()
                                binding.txvBottom.gone()
                            } else {
                                binding.llSplitLine.visible()
                                binding.txvBottom.visible()
                            }
                        }
                        //可用优惠券为空,已关闭优惠券不为空
                        listNormal.isEmpty() && listClosed.isNotEmpty() -> {
                            binding.llSplitLineClosed.visible()
                            if (listLock.isEmpty()) {
                                binding.llSplitLine.gone()
                            } else {
                                binding.llSplitLine.visible()
                            }
                            binding.txvBottom.visible()
                        }
                        //可用优惠券不为空,已关闭优惠券为空
                        listNormal.isNotEmpty() && listClosed.isEmpty() -> {
                            binding.llSplitLineClosed.gone()
                            if (listLock.isEmpty()) {
                                binding.llSplitLine.gone()
                            } else {
                                binding.llSplitLine.visible()
                            }
                            binding.txvBottom.visible()
                        }
                        //可用优惠券、已关闭优惠券均不为空
                        listNormal.isNotEmpty() && listClosed.isNotEmpty() -> {
                            binding.llSplitLineClosed.visible()
                            if (listLock.isEmpty()) {
                                binding.llSplitLine.gone()
                            } else {
                                binding.llSplitLine.visible()
                            }
                            binding.txvBottom.visible()
                        }
                    }
                }
                else -> {
                    //加载失败
                    it.message?.let { it1 -> showToast(it1) }
                    showLoadSirError()
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()

        binding.llSplitLineClosed.apply {
            setOnClickListener {
                // Clicks are disabled for 1.5 s so that rapid taps do not stack several dialogs.
                isClickable = false
                dialogScrollKnow = CommonKnowScrollDialog()
                dialogScrollKnow?.show(supportFragmentManager, "lockInfo")
                // The re-enable is posted on the view itself, so it runs on the main thread after
                // 1500 ms.
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }
    }

    override fun getToolbarTitleId(): Int = R.string.title_coupon

    override fun getLayoutId(): Int = R.layout.activity_available_coupon_station

    //初始化优惠券列表
    private fun initAvailableList() {
        binding.rvAvailableList.apply {
            // Each row gets 15dp left and right margins and 10dp top and bottom margins.
            addItemDecoration(LinearMarginDecoration(15.dp2px, 10.dp2px, 15.dp2px, 10.dp2px, 1))
            layoutManager = LinearLayoutManager(this@AvailableCouponStationActivity)
            couponUseAbleAdapter = CouponUseAbleAdapter(3)
            // Load-more is turned off because the whole list arrives in one response and is set
            // with setNewInstance.
            couponUseAbleAdapter.loadMoreModule.isEnableLoadMore = false
            couponUseAbleAdapter.addChildClickViewIds(R.id.imvLimitArrow)
            // Tapping the arrow calls updateShowLimit for that row's position. The other two lists
            // are wired the same way, each to its own adapter.
            couponUseAbleAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.imvLimitArrow) {
                    couponUseAbleAdapter.updateShowLimit(position)
                }
            }
            adapter = couponUseAbleAdapter
        }
    }

    //初始化已关闭优惠券列表
    private fun initClosedList() {
        binding.rvClosedList.apply {
            addItemDecoration(LinearMarginDecoration(15.dp2px, 10.dp2px, 15.dp2px, 10.dp2px, 1))
            layoutManager = LinearLayoutManager(this@AvailableCouponStationActivity)
            // The closed list uses the same adapter setup as the usable list, but is constructed
            // with 4.
            closedAdapter = CouponUseAbleAdapter(4)
            closedAdapter.loadMoreModule.isEnableLoadMore = false
            closedAdapter.addChildClickViewIds(R.id.imvLimitArrow)
            closedAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.imvLimitArrow) {
                    closedAdapter.updateShowLimit(position)
                }
            }
            adapter = closedAdapter
        }
    }

    //初始化不可用优惠券列表
    private fun initUnAvailableList() {
        binding.rvUnAvailableList.apply {
            addItemDecoration(LinearMarginDecoration(15.dp2px, 10.dp2px, 15.dp2px, 10.dp2px, 1))
            layoutManager = LinearLayoutManager(this@AvailableCouponStationActivity)
            // The unavailable list holds the items from unavailableCoupons whose status is not 4.
            unAvailableAdapter = CouponUseAbleAdapter(4)
            unAvailableAdapter.loadMoreModule.isEnableLoadMore = false
            unAvailableAdapter.addChildClickViewIds(R.id.imvLimitArrow)
            unAvailableAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.imvLimitArrow) {
                    unAvailableAdapter.updateShowLimit(position)
                }
            }
            adapter = unAvailableAdapter
        }
    }
}
