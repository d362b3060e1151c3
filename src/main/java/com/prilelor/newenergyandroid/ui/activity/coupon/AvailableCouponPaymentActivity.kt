/*
 * Shows the coupons that can be applied to one payment, in three lists: available coupons the user
 * can pick, closed coupons (aucUsedStatus 4) and other unavailable ones. Inputs come in as intent
 * extras, with coupon and request objects carried as Gson JSON strings. One view-model request
 * fills payCouponLiveData, and its observer splits the response into the three adapters, restores
 * the coupon passed in as the selection and sets the divider rows. The selected coupon is held in
 * currentCoupon, which is shared by the list click handler, updateAccount and the confirm button;
 * the confirm button returns the choice to the caller as a RESULT_OK intent.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAvailableCouponBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.ui.adapter.ChooseCouponAdapter
import com.prilelor.newenergyandroid.ui.adapter.CouponUseAbleAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowScrollDialog
import com.prilelor.newenergyandroid.ui.viewmodel.AvailableCouponViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class AvailableCouponPaymentActivity : BaseActivity<ActivityAvailableCouponBinding>() {
    /**
     * The scroll layout holding all three lists is the area LoadSir swaps for its loading, empty
     * and error pages.
     */
    override fun initLoadSirView(): ConsecutiveScrollerLayout {
        return binding.svAvailableCoupon
    }

    /**
     * Adapter for the selectable list; the selection is kept in each item's selected flag as well
     * as in currentCoupon.
     */
    private lateinit var couponUseAbleAdapter: ChooseCouponAdapter

    @BindViewModel
    lateinit var couponViewModel: AvailableCouponViewModel
    /**
     * Starts as the coupon passed in by the caller, is swapped for the matching object from the
     * response, and is cleared whenever no available item matches it.
     */
    private var currentCoupon: CouponItem? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_available_coupon
    }

    /**
     * Empty when the caller passes no order code; it is only used when no ChooseCouponRO was
     * supplied.
     */
    private var orderCode: String = ""
    private var chooseCouponRO: ChooseCouponRO? = null

    override fun getToolbarTitleId(): Int {
        return R.string.title_coupon_pay
    }

    override fun initBefore() {
        super.initBefore()
        // Reads the extras that the request in onCreate depends on.
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE").orEmpty()
        // The coupon passed in is only used to preselect a list item and to supply businessType
        // for the order-code request.
        if (intent.hasExtra("BUNDLE_CHOOSE_COUPON")) {
            currentCoupon =
                Gson().fromJson(intent.getStringExtra("BUNDLE_CHOOSE_COUPON"), CouponItem::class.java)
        }

        if (intent.hasExtra("BUNDLE_CHOOSE_COUPON_CHARGE")) {
            chooseCouponRO = Gson().fromJson(
                intent.getStringExtra("BUNDLE_CHOOSE_COUPON_CHARGE"),
                ChooseCouponRO::class.java
            )
        }
    }

    override fun initView() {
        super.initView()
        initAvailableList()
        // The observer and updateAccount touch all three adapters; they are lateinit, so using one
        // before its init method runs throws UninitializedPropertyAccessException.
        initClosedList()
        initUnAvailableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadService?.setCallBack(
            EmptyCallback::class.java
        ) { _: Context?, view: View ->
            val txvEmptyTitle = view.findViewById<TextView>(R.id.txvEmptyTitle)
            // The empty page shows a generic no-data label.
            txvEmptyTitle.text = getString(R.string.label_no_data)
        }
        // A ChooseCouponRO from the caller takes priority; without it the coupons are looked up by
        // order code and the passed coupon's businessType, which is null when no coupon was
        // passed.
        chooseCouponRO?.let {
            couponViewModel.chooseCouponR(chooseCouponRO!!)
        } ?: run {
            couponViewModel.chooseCoupon(orderCode, currentCoupon?.businessType)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        couponViewModel.payCouponLiveData.observe(this) {
            if (it.isSuccess) {
                showLoadSirSuccess()
                val availableCoupons = it.data?.availableCoupons
                val unavailableCoupons = it.data?.unavailableCoupons
                //已关闭的优惠券
                val closedCoupons = arrayListOf<CouponItem>()
                //未关闭的不可用优惠券
                val unCloseCoupons = arrayListOf<CouponItem>()

                // Unavailable coupons are split by aucUsedStatus: status 4 goes to the closed
                // list, and any other status, including null, goes to the unclosed list.
                unavailableCoupons?.forEach { coupon ->
                    coupon.aucUsedStatus?.let { status ->
                        if (status == 4) {
                            closedCoupons.add(coupon)
                        } else {
                            unCloseCoupons.add(coupon)
                        }
                    } ?: run {
                        unCloseCoupons.add(coupon)
                    }
                }


                // With no available coupons nothing can stay selected.
                if (availableCoupons?.isEmpty() == true) {
                    currentCoupon = null
                }
                couponUseAbleAdapter.setNewInstance(availableCoupons?.toMutableList())
                closedAdapter.setNewInstance(closedCoupons.toMutableList())
                unAvailableAdapter.setNewInstance(unCloseCoupons.toMutableList())

                //是否默认选择优惠券
                if (currentCoupon?.aucId?.isNotBlank() == true) {
                    // Matching is by aucId. currentCoupon is replaced with the response's own
                    // object so that the identity check below keeps it and updateAccount reads
                    // fresh amounts.
                    if (availableCoupons?.isNotEmpty() == true) {
                        availableCoupons.forEach { coupon ->
                            if (coupon.aucId == currentCoupon?.aucId) {
                                coupon.selected = true
                                currentCoupon = coupon
                                couponUseAbleAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // If the passed coupon now shows up as unavailable, the selection is dropped and
                // the number of available coupons is posted on EVENT_COUPONS_LOCK, which is null
                // when the response has no available list.
                if (currentCoupon?.aucId?.isNotBlank() == true) {
                    if (unavailableCoupons?.isNotEmpty() == true) {
                        unavailableCoupons.forEach { coupon ->
                            if (coupon.aucId == currentCoupon?.aucId) {
                                //选中的优惠券状态不可用,
                                currentCoupon = null
                                //发送可用优惠券数量
                                LiveEventBus.get<Int>("EVENT_COUPONS_LOCK")
                                    .post(availableCoupons?.size)
                            }
                        }
                    }
                }
                // This uses reference equality. For example, a passed coupon whose aucId is absent
                // from the response is still the Gson copy and is cleared here. When
                // availableCoupons is null, currentCoupon is left as it is.
                if (availableCoupons != null && availableCoupons.none { coupon -> coupon === currentCoupon }) {
                    currentCoupon = null
                }
                // Refreshes the amount and, with no selection, clears every selected flag.
                updateAccount()
                // The closed divider is shown when closed coupons exist, and the unavailable
                // divider when unclosed ones exist. The empty page is used only when all three
                // lists are empty. For example, 0 available, 0 closed and 2 unclosed shows the
                // unavailable divider and leaves the closed divider unchanged. A null
                // availableCoupons matches no branch, so the dividers keep their state.
                if (availableCoupons?.isEmpty() == true && closedCoupons.isEmpty()) {
                    if (unCloseCoupons.isEmpty()) {
                        showLoadSirEmpty()
                        binding.llSplitLineClosed.gone()
                        binding.llSplitLine.gone()
                    } else {
                        binding.llSplitLine.visible()
                    }
                } else if (availableCoupons?.isEmpty() == true && closedCoupons.isNotEmpty()) {
                    binding.llSplitLineClosed.visible()
                    if (unCloseCoupons.isEmpty()) {
                        binding.llSplitLine.gone()
                    } else {
                        binding.llSplitLine.visible()
                    }
                } else if (availableCoupons?.isNotEmpty() == true && closedCoupons.isEmpty()) {
                    binding.llSplitLineClosed.gone()
                    if (unCloseCoupons.isEmpty()) {
                        binding.llSplitLine.gone()
                    } else {
                        binding.llSplitLine.visible()
                    }
                } else if (availableCoupons?.isNotEmpty() == true && closedCoupons.isNotEmpty()) {
                    binding.llSplitLineClosed.visible()
                    if (unCloseCoupons.isEmpty()) {
                        binding.llSplitLine.gone()
                    } else {
                        binding.llSplitLine.visible()
                    }
                }
            } else {
                // On failure the server message, if any, is toasted and the LoadSir error page is
                // shown.
                it.message?.let { message -> showToast(message) }
                showLoadSirError()
            }
        }
    }

    internal var dialogKnow: CommonKnowDialog? = null
    internal var dialogScrollKnow: CommonKnowScrollDialog? = null
    override fun initListener() {
        super.initListener()
        binding.llSplitLineClosed.let { linearLayout ->
            linearLayout.setOnClickListener {
                // Tapping the closed divider opens the lock-info dialog. Clicks are off for 1500
                // ms so a double tap cannot show the dialog twice.
                linearLayout.isClickable = false
                dialogScrollKnow = CommonKnowScrollDialog()
                dialogScrollKnow?.show(supportFragmentManager, "lockInfo")
                linearLayout.postDelayed({
                    linearLayout.isClickable = true
                }, 1500L)
            }
        }
        binding.btnInfo.let { button ->
            button.setOnClickListener {
                // Same 1500 ms guard for the amount-info dialog.
                button.isClickable = false
                dialogKnow = CommonKnowDialog(
                    R.mipmap.ic_coupons_account,
                    "可优惠金额\n不超过实际消费金额"
                )
                dialogKnow?.show(supportFragmentManager, "AvailableCoupon")
                button.postDelayed({
                    button.isClickable = true
                }, 1500L)
            }
        }
        binding.btnChoose.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                // With a selection, the result carries the coupon JSON and the whole response data
                // JSON. Without one, it is an empty intent when no coupons are available, or
                // otherwise carries only the available count under BUNDLE_COUPON_NUM.
                currentCoupon?.let {
                    val s =
                        Gson().toJson(couponViewModel.payCouponLiveData.value?.data)
                    var intent = Intent()
                    intent.putExtra("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
                    intent.putExtra("BUNDLE_CHOOSE_COUPON_ALL", s)
                    setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                } ?: run {

                    if (couponUseAbleAdapter.data.isEmpty()) {
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                        )
                    } else {
                        var intent = Intent()
                        intent.putExtra("BUNDLE_COUPON_NUM", couponUseAbleAdapter.data.size)
                        setResult(
                            Activity.RESULT_OK,
                            intent
                        )
                    }
                }
                // The activity closes right after setting the result; the delayed re-enable only
                // matters if it is still on screen.
                finish()
                button.postDelayed({
                    button.isClickable = true
                }, 1500L)
            }
        }
    }

    /**
     * Sets up the selectable list: margins, a vertical layout, and child clicks for the select
     * button and the limit arrow.
     */
    private fun initAvailableList() {
        binding.rvAvailableList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    15.dp2px,
                    10.dp2px,
                    15.dp2px,
                    10.dp2px,
                    1
                )
            )
            layoutManager = LinearLayoutManager(this@AvailableCouponPaymentActivity)
            couponUseAbleAdapter = ChooseCouponAdapter()
            couponUseAbleAdapter.addChildClickViewIds(
                R.id.btnSelected,
                R.id.imvLimitArrow
            )
            couponUseAbleAdapter.setOnItemChildClickListener { _, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.btnSelected -> {
                        // Tapping the selected coupon clears the selection. Tapping another clears
                        // every flag first, so at most one item is selected. The clearing branch
                        // relies on updateAccount to reset flags and refresh the list.
                        if (couponUseAbleAdapter.data[position].selected == true) {
                            couponUseAbleAdapter.data[position].selected = false
                            currentCoupon = null
                        } else {
                            couponUseAbleAdapter.data.forEach { coupon ->
                                coupon.selected = false
                            }
                            couponUseAbleAdapter.data[position].selected = true
                            currentCoupon = couponUseAbleAdapter.data[position]
                            couponUseAbleAdapter.notifyDataSetChanged()
                        }
                        updateAccount()
                    }

                    R.id.imvLimitArrow -> {
                        // Expands or collapses that item's usage-limit text.
                        couponUseAbleAdapter.updateShowLimit(position)
                    }
                }
            }
            adapter = couponUseAbleAdapter
        }
    }

    private lateinit var unAvailableAdapter: CouponUseAbleAdapter
    private fun initUnAvailableList() {
        binding.rvUnAvailableList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    15.dp2px,
                    10.dp2px,
                    15.dp2px,
                    10.dp2px,
                    1
                )
            )
            layoutManager = LinearLayoutManager(this@AvailableCouponPaymentActivity)
            // The unavailable list is display-only: load-more is off and only the limit arrow
            // responds.
            unAvailableAdapter = CouponUseAbleAdapter(4, true)
            unAvailableAdapter.loadMoreModule.isEnableLoadMore = false
            unAvailableAdapter.addChildClickViewIds(
                R.id.imvLimitArrow
            )
            unAvailableAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imvLimitArrow -> {
                        unAvailableAdapter.updateShowLimit(position)
                    }
                }
            }
            adapter = unAvailableAdapter
        }
    }

    private lateinit var closedAdapter: CouponUseAbleAdapter
    private fun initClosedList() {
        binding.rvClosedList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    15.dp2px,
                    10.dp2px,
                    15.dp2px,
                    10.dp2px,
                    1
                )
            )
            layoutManager = LinearLayoutManager(this@AvailableCouponPaymentActivity)
            // The closed list is set up the same way as the unavailable list.
            closedAdapter = CouponUseAbleAdapter(4, true)
            closedAdapter.loadMoreModule.isEnableLoadMore = false
            closedAdapter.addChildClickViewIds(
                R.id.imvLimitArrow
            )
            closedAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imvLimitArrow -> {
                        closedAdapter.updateShowLimit(position)
                    }
                }
            }
            adapter = closedAdapter
        }
    }

    /**
     * 更新余额
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccount() {
        // The amount shown is the selected coupon's useAmount, or 0.0 when that is null. The help
        // icon appears only for aucType 1 when the deduct amount is more than the amount used; for
        // example, deduct 20.0 and use 15.0 shows it. With no selection, every flag is cleared and
        // 0.00 is shown.
        currentCoupon?.let {
            binding.txvUseAccount.text = getString(R.string.label_money_format, currentCoupon?.useAmount)
            val deductAmount = currentCoupon?.aucDeductAmount ?: 0.0
            val useAmount = currentCoupon?.useAmount ?: 0.0
            if (currentCoupon?.aucType == 1 && deductAmount > useAmount) {
                binding.imgHelp.visible()
            } else {
                binding.imgHelp.gone()
            }
            binding.txvUseAccount.text = getString(R.string.label_money_format, useAmount)
        } ?: run {
            binding.imgHelp.gone()
            couponUseAbleAdapter.data.forEach { coupon ->
                coupon.selected = false
            }
            couponUseAbleAdapter.notifyDataSetChanged()
            binding.txvUseAccount.text = getString(R.string.label_money_format, 0.00)
        }
    }
}
