/*
 * Runs the screen for buying a test report tied to a charging order: the status passed in at start
 * picks either a result view, which queries report data, or a purchase form. On the purchase path,
 * payment info supplies the plan price, which starts the coupon lookup; the chosen coupon sets the
 * payable amount shown, and the request button creates a report order. An order that needs revenue
 * goes to the cashier screen, and any other order is paid at once, with status polling behind a
 * loading overlay where the reply calls for it. Every successful payment route ends in
 * orderCheckStatus and then testReportGet, which on the purchase path opens the next screen and
 * finishes this one. Shared state lives in the activity fields (selected coupon, coupon count, pay
 * order codes), and later steps read the order and price back from the view model's LiveData
 * values.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestBuyBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.CouponsData
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.ReportBuyRO
import com.prilelor.newenergyandroid.ui.activity.car.ConfirmInformationActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.PayMethodDialog
import com.prilelor.newenergyandroid.ui.viewmodel.TestBuyViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.zhan.mvvm.annotation.BindViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * View visibility, loading states, coupon display and payment follow-ups are coordinated here;
 * click handlers mostly start view-model requests, and the observers registered in dataObserver
 * react to the LiveData those requests update.
 */
class TestBuyActivity : BaseActivity<ActivityTestBuyBinding>() {

    override fun initLoadSirView() = binding.scrollView

    @BindViewModel lateinit var testBuyViewModel: TestBuyViewModel

    /**
     * Charging order code used for the report queries (testReportResultGet, testReportGet);
     * initData sets it to an empty string when the extra is absent.
     */
    private lateinit var chargeOrderCode: String

    // 测试订单编号
    private lateinit var testOrderCode: String

    // 测试订单状态
    private var testOrderStatus: Int? = 0

    /**
     * Station id sent with every coupon request and passed on to the cashier; when it is empty,
     * showNewCouponsDialog returns without showing anything.
     */
    private lateinit var stationId: String

    /**
     * The status branch reads values filled by initData, so initData must have run before it.
     * Status 0, the default, matches no branch, and nothing in this method then clears the loading
     * view. Statuses 10, 1/2/8 and 3 only show fixed result text; 4 and 5 show the result view and
     * query the report; 6 and 7 show the purchase form and load the payment info that starts the
     * coupon chain.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        showLoadSirLoading()
        testBuyViewModel.systemSettings()
        when (testOrderStatus) {
            10 -> {
                showTestResult(true)
                binding.txvResult.fromHtml(getString(R.string.label_test_buy1))
            }

            1, 2, 8 -> {
                showTestResult(true)
                binding.txvResult.fromHtml(getString(R.string.label_test_buy2))
            }

            3 -> {
                showTestResult(true)
                binding.txvResult.fromHtml(getString(R.string.label_test_buy3))
            }

            4, 5 -> {
                showTestResult(true)
                showKProgressHUDDialog("")
                // Status 4 asks for the report result and status 5 for the report;
                // testReportGetLiveData's observer treats status 4 specially, keeping this screen
                // open and showing the end cause.
                if (testOrderStatus == 4) {
                    testBuyViewModel.testReportResultGet(chargeOrderCode)
                } else {
                    testBuyViewModel.testReportGet(chargeOrderCode)
                }
            }

            6, 7 -> {
                showTestResult(false)
                testBuyViewModel.reportPaymentInfo(testOrderCode)
            }
        }

        // launcher ini
        cashierActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            dismissKProgressHUDDialog()
            // The launcher is registered here because AndroidX requires registration before the
            // activity is started. Only RESULT_OK is inspected, and any other result code just
            // closes the HUD. Of the CashierKey values, success re-checks the order created
            // earlier (read back from orderCreateLiveData), while cancel and fail only show a
            // toast.
            if (result?.resultCode == Activity.RESULT_OK) {
                when (result.data?.getStringExtra("CashierKey")) {
                    "success" -> {
                        showKProgressHUDDialog("")
                        testBuyViewModel.orderCreateLiveData.value?.data?.orderCode?.let {
                            testBuyViewModel.orderCheckStatus(
                                it
                            )
                        }
                    }

                    "cancel" -> showToast("支付取消")
                    "fail" -> showToast("支付失败")
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        // Missing extras fall back to "" and 0, so after this runs the lateinit code fields are
        // set.
        chargeOrderCode = intent.getStringExtra("BUNDLE_CHARGE_CODE") ?: ""
        testOrderCode = intent.getStringExtra("BUNDLE_CODE") ?: ""
        testOrderStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", 0)
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    override fun initListener() {
        super.initListener()
        binding.btnCoupons.setOnSingleClickListener { toChooseCoupon() }
        binding.btnCheckRequest.setOnSingleClickListener {
            checkReportOrderCreate()
        }
        // Leaves the screen without sending any request.
        binding.btnToCharge.setOnSingleClickListener { finish() }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun dataObserver() {
        super.dataObserver()
        // When payment info arrives, the observer clears the loading view, fills in the vehicle
        // and charge details, and starts both coupon requests for this plan price. A missing test
        // plan sends a price of 0.0.
        testBuyViewModel.reportPaymentInfoLiveData.observe(this, { response ->
            showLoadSirSuccess()
            binding.txvVinCode.text = response.vinCode
            binding.txvChargeStartTime.text = response.chargeStartTime
            binding.txvChargeEndTime.text = response.chargeEndTime
            response.testPlan?.let { binding.txvTestPlan.text = it.planName + " " + Utils.formatMoney2(CustomApplication.inst, it.deviceTestPrice) }
            val deviceTestPrice = response.testPlan?.deviceTestPrice ?: 0.0
            // getCouponLiveData's observer and disPop send chooseCoupon again with the price read
            // back from this same LiveData, so every coupon query uses this plan price.
            testBuyViewModel.chooseCoupon(deviceTestPrice, stationId)
            // 获取优惠券信息
            testBuyViewModel.getUserStationNotGetCouponInfo(stationId)
        })
        testBuyViewModel.couponsLiveData.observe(this, Observer {
            // This dismissal also closes the HUD that the lock dialog's OK button opens before its
            // coupon refresh.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // An empty list shows the no-coupons text and returns before any coupon is picked.
                if (it.data?.availableCoupons != null && it.data.availableCoupons.isEmpty()) {
                    couponNum = 0
                    showUseAccount()
                    return@Observer
                }
                // Normally the first available coupon is preselected. Right after a lock dialog
                // (dialogKnowShow true), the selection stays cleared and the flag is consumed, so
                // only that one refresh skips preselection. Example: with 3 coupons, the first
                // coupon's discount is shown; after a lock, "3张可用" is shown instead.
                if (dialogKnowShow == false) {
                    currentCoupon = it.data?.availableCoupons?.get(0)
                } else {
                    dialogKnowShow = false
                }
                couponNum = it.data?.availableCoupons?.size
                showUseAccount()
            }
        })

        testBuyViewModel.getCouponInfoLiveData.observe(this,
            Observer {
                if (it.isSuccess) {
                    // showNewCouponsDialog decides on its own whether anything is shown.
                    showNewCouponsDialog(it.data)
                }
            })

        testBuyViewModel.getCouponLiveData.observe(this, Observer {
            if (it.isSuccess) {
                newCouponsDialog?.dismiss()
                DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                    null,
                    SpannableString(getString(R.string.dialog_message_coupons_success)),
                    getString(R.string.i_know),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true)
                // After a claim succeeds, coupons are queried again at the current plan price, so
                // the new coupon can be counted and preselected.
                val deviceTestPrice = testBuyViewModel.reportPaymentInfoLiveData.value?.testPlan?.deviceTestPrice ?: 0.0
                testBuyViewModel.chooseCoupon(deviceTestPrice, stationId)
            } else {
                it.message?.let { error -> showToast(error) }
            }
        })

        testBuyViewModel.orderCreateLiveData.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.let { orderResponse ->
                    if (orderResponse.needRevenue == "1") {
                        val intent = Intent(this@TestBuyActivity, CashierActivity::class.java)
                        intent.putExtra(
                            "BUNDLE_CHARGING_AMOUNT",
                            binding.txvNeedPrice.text.toString().toDouble(),
                        )
                        intent.putExtra("BUNDLE_ORDER_CODE", orderResponse.orderCode)
                        intent.putExtra("BUNDLE_ACTION_TYPE", "12")
                        intent.putExtra("BUNDLE_STATION_ID", stationId)
                        intent.putExtra("BUNDLE_COUPON_NUM", currentCoupon?.aucId)
                        intent.putExtra(
                            "BUNDLE_CARRIER_ID",
                            testBuyViewModel.reportPaymentInfoLiveData.value?.carrierId
                        )
                        cashierActivityLauncher.launch(intent)
                    } else {
                        val useAccount: Double = binding.txvNeedPrice.text.toString().toDouble()
                        testBuyViewModel.immediatePayment(
                            useAccount,
                            "0",
                            testOrderCode,
                            orderResponse.orderCode,
                            stationId,
                            currentCoupon?.aucId
                        )
                    }
                }
            } else {
                // On failure, the main order code is reset before the error message is handled.
                mainOrderCode = ""
                payMethodDialog?.dismiss()
                // Server errors come as a JSON string; a message not starting with "{" is shown
                // as it is, and a malformed one makes JSONObject throw.
                it.message?.let { error ->
                    if (error.startsWith("{")) {
                        val jsonObject = JSONObject(error)
                        if (jsonObject.has("code")) {
                            val code = jsonObject.optString("code")
                            // Code 10013 clears the coupon and shows the lock dialog; 10006 and
                            // 10017 get a dialog with the warm-tips title; any other code that
                            // carries a message only shows a toast.
                            if (code == "10013") {
                                if (jsonObject.has("message")) {
                                    showLockDialog(jsonObject.optString("message"))
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    val errorMsg = jsonObject.optString("message")
                                    if (code == "10006" || code == "10017") {
                                        DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                                            getString(R.string.dialog_title_warm_tips),
                                            SpannableString(errorMsg),
                                            getString(R.string.i_know),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            true)
                                    } else {
                                        showToast(errorMsg)
                                    }
                                }
                            }
                        }
                    } else {
                        showToast(error)
                    }
                }
                // This observer dismisses the HUD only on the failure branch.
                dismissKProgressHUDDialog()
            }
        })

        testBuyViewModel.immediatePaymentLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // With needRevenue "0", the created order is checked at once, and neither the
                // overlay nor polling starts.
                if (testBuyViewModel.orderCreateLiveData.value?.data?.needRevenue == "0") {
                    showKProgressHUDDialog("")
                    testBuyViewModel.orderCreateLiveData.value?.data?.orderCode?.let {
                        testBuyViewModel.orderCheckStatus(it)
                    }
                    return@Observer
                }

                // The overlay is created before polling starts, and the status observer dismisses
                // popup without checking that it was initialized.
                popLoading()
                it.data?.let { itItem ->
                    payChannel = itItem.payChannel
                    payOrderCode = itItem.payOrderCode
                    mainOrderCode = itItem.mainOrderCode
                    getPayStatus()
                }
            } else {
                it.message?.let { error ->
                    if (error.startsWith("{")) {
                        val jsonObject = JSONObject(error)
                        if (jsonObject.has("code")) {
                            val code = jsonObject.optString("code")
                            // Here the lock code is 10014, not the 10013 used when creating the
                            // order; other coded failures only show a toast.
                            if (code == "10014") {
                                if (jsonObject.has("message")) {
                                    showLockDialog(jsonObject.optString("message"))
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    showToast(jsonObject.optString("message"))
                                }
                            }
                        }
                    } else {
                        showToast(error)
                    }
                }
            }
        })

        testBuyViewModel.getPayStatusLiveData.observe(this,
            Observer {
                // Statuses "3", "4" and "5" each stop polling and close the overlay and the pay
                // dialog. Any other value is ignored, which leaves polling running.
                when (it) {
                    // 支付成功
                    "3" -> {
                        popup.dismiss()
                        payMethodDialog?.dismiss()
                        testBuyViewModel.cancelGetPayStatus()
                        showKProgressHUDDialog("")
                        testBuyViewModel.orderCreateLiveData.value?.data?.orderCode?.let {
                            testBuyViewModel.orderCheckStatus(
                                it
                            )
                        }
                    }
                    // 支付失败
                    "4" -> {
                        popup.dismiss()
                        payMethodDialog?.dismiss()
                        // Clearing payOrderCode makes a later getPayStatus call return without
                        // polling.
                        payOrderCode = ""
                        testBuyViewModel.cancelGetPayStatus()
                        showToast("支付失败")
                    }

                    // 支付取消
                    "5" -> {
                        popup.dismiss()
                        payMethodDialog?.dismiss()
                        payOrderCode = ""
                        testBuyViewModel.cancelGetPayStatus()
                        showToast("支付取消")
                    }
                }
            })

        testBuyViewModel.orderCheckStatusLiveData.observe(
            this
        ) {
            // A successful check moves on to fetching the report for the charging order.
            if (it.isSuccess) {
                testBuyViewModel.testReportGet(chargeOrderCode)
            }
        }

        testBuyViewModel.testReportGetLiveData.observe(
            this
        ) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // For every status other than 4, a successful report leaves this screen. An empty
                // type opens ConfirmInformationActivity with the data as JSON and the origin
                // "BUY"; otherwise the report screen opens for the reply's order code.
                if (testOrderStatus != 4) {
                    val type = it.data?.type
                    if (type.isNullOrEmpty()) {
                        val intent =
                            Intent(this@TestBuyActivity, ConfirmInformationActivity::class.java)
                        intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
                        intent.putExtra("BUNDLE_FROM", "BUY")
                        startActivity(intent)
                        finish()
                    } else {
                        it.data?.orderCode?.let { coderCode ->
                            this@TestBuyActivity.navigateTestReportActivity(coderCode)
                        }
                        finish()
                    }
                } else {
                    // Status 4 stays on this screen and only rewrites the result text, including
                    // the end cause when the reply has one.
                    val endCause = it.data?.endCause
                    if (!endCause.isNullOrEmpty()) {
                        binding.txvResult.fromHtml(getString(R.string.label_test_buy4, endCause))
                    } else {
                        binding.txvResult.text = getString(R.string.label_test_buy4_no_end_cause)
                    }
                }
            } else {
                // For status 4, a network-error message, matched by its exact string, falls back
                // to the no-end-cause text instead of a toast.
                if (testOrderStatus == 4 && it.message == getString(R.string.toast_network_error)) {
                    binding.txvResult.text = getString(R.string.label_test_buy4_no_end_cause)
                } else {
                    it.message?.let { message -> showToast(message) }
                }
            }
        }

        // A count posted to EVENT_COUPONS_LOCK clears the selected coupon, and that count is shown
        // in its place.
        LiveEventBus.get("EVENT_COUPONS_LOCK", Int::class.java)
            .observe(this, {
                currentCoupon = null
                couponNum = it
                showUseAccount()
            })

        // Only a "success" payload triggers the order check, which is the same step as the
        // launcher's success result.
        LiveEventBus.get("EVENT_CASHIER", String::class.java)
            .observe(this, {
                lifecycleScope.launch {
                    if (it == "success") {
                        showKProgressHUDDialog("")
                        testBuyViewModel.orderCreateLiveData.value?.data?.orderCode?.let { orderCode ->
                            testBuyViewModel.orderCheckStatus(orderCode)
                        }
                    }
                }
            })
        // This event checks the order whatever its payload, after closing the HUD.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java)
            .observe(this, {
                lifecycleScope.launch {
                    dismissKProgressHUDDialog()
                    testBuyViewModel.orderCreateLiveData.value?.data?.orderCode?.let { orderCode ->
                        testBuyViewModel.orderCheckStatus(orderCode)
                    }
                }
            }
            )
    }

    /**
     * Only popLoading creates popup. disPop checks isInitialized before dismissing it, but the
     * pay-status observer does not.
     */
    lateinit var popup: PopupWindow
    private var payMethodDialog: PayMethodDialog? = null
    private var dialogKnow: CommonKnowDialog? = null
    var actionPay = false
    /**
     * getPayStatus resets this to "1", and ten seconds after polling starts it is compared with
     * "2".
     */
    private var getPayStatus = "1"

    // 主订单号
    private var mainOrderCode: String? = ""

    // 支付订单号
    private var payOrderCode: String? = ""

    private var payChannel = 1
    /**
     * Null when the coupon reply carries no list; 0 selects the no-coupons text in showUseAccount.
     */
    private var couponNum: Int? = 0
    /**
     * The selected coupon: updateNeedPrice subtracts its useAmount, and its aucId goes with the
     * order and the payment.
     */
    private var currentCoupon: CouponItem? = null
    /**
     * Set by showLockDialog and consumed by the next coupon reply, which then skips preselecting
     * the first coupon.
     */
    private var dialogKnowShow: Boolean? = false

    override fun onResume() {
        super.onResume()
    }

    /**
     * The amount sent is the full plan price. With a coupon selected, its useAmount and id travel
     * separately as promotionAmount and testCouponId. userId falls back to "" when
     * UserManager.personal is null.
     */
    fun checkReportOrderCreate() {
        val choseCoupon = currentCoupon
        val deviceTestPrice = testBuyViewModel.reportPaymentInfoLiveData.value?.testPlan?.deviceTestPrice ?: 0.0

        val reportBuyRO =
            if (choseCoupon != null) {
                 ReportBuyRO(
                    amount = deviceTestPrice,
                    orderCode = testOrderCode,
                    platform =  "4",
                    promotionAmount = choseCoupon.useAmount,
                    testCouponId = choseCoupon.aucId,
                    userId = UserManager.personal?.userId ?: ""
                )
            } else {
                 ReportBuyRO(
                    amount = deviceTestPrice,
                    orderCode = testOrderCode,
                    platform = "4",
                    userId = UserManager.personal?.userId ?: ""
                )
            }


        testBuyViewModel.reportOrderCreate(
            reportBuyRO
        )
    }

    /**
     * Returns without polling when payOrderCode is null or empty, for example after a failed or
     * cancelled payment cleared it. The previous loop is cancelled before a new one starts. Ten
     * seconds later, on the main thread, orderCheck runs for the main order only if getPayStatus
     * is "2" and this activity is the task root.
     */
    private fun getPayStatus() {
        val payOrderCode2 = payOrderCode
        if (payOrderCode2.isNullOrEmpty()) {
            return
        }
        getPayStatus = "1"
        testBuyViewModel.cancelGetPayStatus()
        testBuyViewModel.loopGetPayStatus(payOrderCode2)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(10 * 1000)
            if (getPayStatus == "2" && isTaskRoot) {
                testBuyViewModel.orderCheck(mainOrderCode.orEmpty())
            }
        }
    }

    /**
     * Polling stops whenever the activity pauses and restarts only through another getPayStatus
     * call. The isInitialized guard keeps onPause from touching a view model that was never bound.
     */
    override fun onPause() {
        super.onPause()
        if (this::testBuyViewModel.isInitialized) {
            testBuyViewModel.cancelGetPayStatus()
        }
    }

    private var newCouponsDialog: NewCouponsDialog? = null

    /**
     * The dialog is shown at most three times per station and phone. The stored count goes from
     * none to 1, then to 2, then to 3, showing the dialog each time; at 3, the num > 2 check
     * returns early.
     */
    private fun showNewCouponsDialog(data: GetCouponsDetail?) {
        if (data?.coupons.isNullOrEmpty()) {
            return
        }
        if (stationId.isEmpty()) {
            return
        }

        val couponsAll = MMKVHelper.couponsAll
        var couponsData: CouponsData? = null
        if (couponsAll.isNotEmpty()) {
            couponsData = couponsAll.firstOrNull { stationId == it.stationId && UserManager.personal?.userPhone == it.phone }
        }
        if (couponsData != null) {
            if (couponsData.num > 2) {
                return
            }
        }
        // The count is written before the dialog is shown, so a dialog closed without claiming
        // still counts.
        MMKVHelper.setCouponsAll(stationId, couponsData?.num?.plus(1) ?: 1, couponsAll.toMutableList())

        newCouponsDialog = NewCouponsDialog(data)
        newCouponsDialog!!.setOnDialogListener(object : NewCouponsDialog.OnDialogListener {
            override fun onDialogOK() {
                // Confirming claims the not-yet-claimed coupons for this station through the view
                // model.
                testBuyViewModel.getUserStationNotGetCoupon(stationId)
            }

            override fun onDialogCancel() = Unit
        })
        newCouponsDialog!!.show(supportFragmentManager, "NewCouponsDialog")

    }

    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * true shows the result layout and clears the loading view after 300 ms. false shows the
     * purchase form and leaves the loading view for the payment-info observer to clear.
     */
    private fun showTestResult(isShow: Boolean) {
        if (isShow) {
            binding.llChargeBottom.gone()
            binding.llResult.visible()
            binding.llTestBuy.gone()
            binding.rlBottomLayout.visible()
            lifecycleScope.launch {
                delay(300)
                showLoadSirSuccess()
            }
        } else {
            binding.llChargeBottom.visible()
            binding.llResult.gone()
            binding.llTestBuy.visible()
            binding.rlBottomLayout.gone()
        }
    }

    /**
     * Passes the current selection and the plan price to the coupon picker. On an OK result, both
     * the count and the selection are replaced from the returned extras, so a result without
     * BUNDLE_CHOOSE_COUPON means no coupon. A result that is not OK changes nothing.
     */
    fun toChooseCoupon() {
        val bundle: Bundle = Bundle()
        if (currentCoupon != null) {
            bundle.putString("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
        }
        bundle.putString(
            "BUNDLE_CHOOSE_COUPON_CHARGE",
            Gson().toJson(
                ChooseCouponRO(
                    null,
                    null,
                    "2",
                    "1",
                    stationId,
                    testBuyViewModel.reportPaymentInfoLiveData.value?.testPlan?.deviceTestPrice ?: 0.0
                )
            )
        )
        startActivityForResult(
            Intent(this@TestBuyActivity, AvailableCouponPaymentActivity::class.java).putExtras(
                bundle
            ),
            119
        ) { isOK, data: Intent ->
            if (isOK) {
                couponNum = if (data.hasExtra("BUNDLE_COUPON_NUM")) {
                    data.getIntExtra("BUNDLE_COUPON_NUM", 0)
                } else {
                    0
                }
                currentCoupon = if (data.hasExtra("BUNDLE_CHOOSE_COUPON")) {
                    Gson().fromJson(
                        data.getStringExtra("BUNDLE_CHOOSE_COUPON"),
                        CouponItem::class.java
                    )
                } else {
                    null
                }
                showUseAccount()
            }
        }
    }

    /**
     * There are three display states. With no coupon and a count of 0, the gray no-coupons text
     * shows. With no coupon and a nonzero count, a line such as "2张可用" shows. A selected coupon
     * shows its amount in red with a minus sign. The payable price is recomputed on every call.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun showUseAccount() {
        if (currentCoupon == null) {
            if (couponNum == 0) {
                binding.txvTestCoupons.visible()
                binding.txvTestCouponsNum.gone()
                binding.txvTestCoupons.text = getString(R.string.label_un_coupons)
                binding.txvTestCoupons.setTextColor(ContextCompat.getColor(this, R.color.text_gray_2))
            } else {
                binding.txvTestCoupons.gone()
                binding.txvTestCouponsNum.visible()
                binding.txvTestCouponsNum.text = "${couponNum}张可用"
            }
        } else {
            binding.txvTestCoupons.visible()
            binding.txvTestCouponsNum.gone()
            binding.txvTestCoupons.text =
                "-" + getString(R.string.label_money_format_2, currentCoupon?.useAmount)
            binding.txvTestCoupons.setTextColor(ContextCompat.getColor(this, R.color.text_red_7))
        }
        updateNeedPrice()
    }

    /**
     * Doubles go through toString into BigDecimal, so the subtraction works on their decimal text:
     * a price of 9.9 with a 3.0 coupon gives exactly 6.9. A coupon without useAmount subtracts 0.
     * Before any payment info arrives, the value stays null.
     */
    private fun updateNeedPrice() {
        var useAccount: BigDecimal? =
            testBuyViewModel.reportPaymentInfoLiveData.value?.testPlan?.deviceTestPrice?.toString()
                ?.let { BigDecimal(it) }
        if (currentCoupon != null && useAccount != null) {
            useAccount = useAccount.subtract(
                currentCoupon?.useAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
            )
        }
        binding.txvNeedPrice.text = (getString(R.string.label_money_format, useAccount))
    }

    /**
     * Clears the selection and flags the next coupon reply not to preselect; disPop then closes
     * the overlay and refreshes coupons. Literal backslash-n sequences in the message become line
     * breaks. A null or empty message shows no dialog, but the reset still happens.
     */
    fun showLockDialog(message: String?) {
        currentCoupon = null
        dialogKnowShow = true
        disPop()
        dialogKnow?.dismiss()
        message?.let {
            if (message.isNotEmpty()) {
                dialogKnow =
                    CommonKnowDialog(
                        null,
                        message.replace("\\n", "\n")
                    )
                dialogKnow?.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                    override fun onDialogOK() {
                        // OK opens a loading HUD and refreshes coupons again; the coupon observer
                        // closes that HUD.
                        showKProgressHUDDialog(getString(R.string.label_loading_request))
                        disPop()
                    }
                })
                dialogKnow?.show(supportFragmentManager, "Lock")
            }
        }
    }

    /**
     * Shared by the lock dialog and the overlay's close icon: it resets actionPay, closes the
     * overlay if one was ever created, and queries coupons again at the current plan price.
     */
    private fun disPop() {
        actionPay = false
        if (this::popup.isInitialized) {
            popup.dismiss()
        }

        if (this::testBuyViewModel.isInitialized) {
            val deviceTestPrice = testBuyViewModel.reportPaymentInfoLiveData.value?.testPlan?.deviceTestPrice ?: 0.0
            testBuyViewModel.chooseCoupon(deviceTestPrice, stationId)
        }
    }

    /**
     * Covers the whole window with a non-focusable overlay on a semi-transparent background. Each
     * call builds a new PopupWindow and replaces the field. Closing it with the icon runs disPop,
     * which does not cancel status polling.
     */
    @SuppressLint("InflateParams")
    private fun popLoading() {
        popup = PopupWindow(this)
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.popup_pay_loading, null)
        popup.contentView = view
        popup.animationStyle = R.style.picker_view_scale_anim
        popup.isFocusable = false
        popup.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80151821")))
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        popup.height = WindowManager.LayoutParams.MATCH_PARENT
        val loadingClose: ImageView = view.findViewById(R.id.loadingClose)
        loadingClose.setOnSingleClickListener { disPop() }
        popup.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_test_buy

    override fun getToolbarTitleId() = R.string.title_test_buy

}
