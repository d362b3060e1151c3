/*
 * Shows the settlement of one parking-space occupancy order and lets the user pay it. getMyIntent
 * takes the order code from push-click extras or from the BUNDLE_ORDER_CODE extra, and
 * ParkSpaceSettlementViewModel.occupySettlement loads the settlement. The observer in dataObserver
 * fills the views from that result and shows or hides the payment controls by order status. The
 * pay button opens CashierActivity through cashierActivityLauncher, and a "success" result closes
 * this screen and opens OccupySettlementSuccessActivity. Cashier messages on LiveEventBus appear
 * in a CommonKnowDialog.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityParkSpaceSettlementBinding
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ParkSpaceSettlementViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ParkSpaceSettlementActivity : BaseActivity<ActivityParkSpaceSettlementBinding>() {
    @BindViewModel
    lateinit var parkSpaceSettlementViewModel: ParkSpaceSettlementViewModel
    /**
     * Registered in onCreate so it exists before any click reaches the pay button's listener.
     */
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Must be assigned by getMyIntent before onCreate reads it at the occupySettlement call; a
     * lateinit read before assignment throws. It holds "" when neither push extras nor
     * BUNDLE_ORDER_CODE supplied a code.
     */
    private lateinit var orderCode: String

    override fun getLayoutId(): Int = R.layout.activity_park_space_settlement

    override fun getToolbarTitleId(): Int = R.string.title_occupy_detail

    override fun initLoadSirView(): LinearLayout? {
        return binding.llOrderContent
    }

    override fun initBefore() {
        super.initBefore()
        if (intent != null) getMyIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadShadowView()
        // Skips the request when orderCode is empty, so a screen opened without a code makes no
        // settlement call.
        if (orderCode.isNotEmpty()) parkSpaceSettlementViewModel.occupySettlement(orderCode)
        // The result arrives after CashierActivity finishes. Any non-OK result, or an OK result
        // whose CashierKey is anything but "success", only dismisses the progress HUD and leaves
        // this screen open.
        cashierActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            dismissKProgressHUDDialog()
            if (it.resultCode == RESULT_OK) {
                val cashierKey = it.data?.getStringExtra("CashierKey")
                if (cashierKey == "success") {
                    finish()
                    val intent = Intent(this@ParkSpaceSettlementActivity, OccupySettlementSuccessActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Non-empty push extras win: they are read as JSON and their orderCode is requested at once.
     * Without them the order code comes from the intent extra, or "" when absent.
     */
    private fun getMyIntent(intent: Intent) {

        val map = JPushExtras.handleOpenClick(intent)
        if (!map.isNullOrEmpty()) {
            val orderCodeJson = JSONObject(map)
            orderCode = orderCodeJson.optString("orderCode")
            parkSpaceSettlementViewModel.occupySettlement(orderCode)
        } else {
            orderCode = if (intent.getStringExtra("BUNDLE_ORDER_CODE") != null) intent.getStringExtra("BUNDLE_ORDER_CODE")!! else ""
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        parkSpaceSettlementViewModel.settlementInfo.observe(this) {
            // Cleared on both success and failure, so a pull-to-refresh never stays spinning after
            // a response.
            binding.srlOccupyRefresh.isRefreshing = false
            if (it.isSuccess) {
                showLoadSirSuccess()
                val dataSource = it.data
                binding.txvStationName.text = dataSource?.stationName
                binding.txvTerminalCode.text = "终端编号：${dataSource?.pileCode}"
                binding.txvOrderCode.text = dataSource?.orderCode
                binding.txvBillingStartTime.text = dataSource?.billingStartTime ?: "-"
                binding.txvOccupyTimeTime.text = dataSource?.occupyDuration ?: "-"
                binding.txvBillingDuration.text = dataSource?.billingDuration ?: "-"

                // A null amount, or null data, shows "-" in both price fields instead of a
                // formatted number.
                if (dataSource?.actualAmount == null) {
                    binding.txvOrderPrice.text = "-"
                    binding.txvActualAmount.text = "-"
                } else {
                    binding.txvOrderPrice.text =
                        getString(R.string.label_money_format_2, dataSource.actualAmount)

                    binding.txvActualAmount.text =
                        getString(R.string.label_money_format_2, dataSource.actualAmount)
                }

                // With priceTime 1 the unit reads "<price>/分钟". With, for example, priceTime 15
                // the else branch builds "<price>/15分钟" after passing the price through
                // Utils.replaceDoubleZero and back to Double for the format string.
                if (dataSource?.priceTime?.toInt() == 1) {
                    binding.txvOccupyPrice.text = getString(
                        R.string.label_money_format_2,
                        dataSource.occupyPrice
                    ) + "/分钟"
                } else {
                    binding.txvOccupyPrice.text = getString(
                        R.string.label_money_format_2,
                        Utils.replaceDoubleZero(dataSource?.occupyPrice).toDouble()
                    ) + "/" +
                            "${dataSource?.priceTime}" + "分钟"

                }

                // Status "1" shows the park-space tip and hides the price and the pay button. "2"
                // shows the price and the pay button. "3" shows the price with no pay button. "4"
                // hides the whole bottom area. Any other status hides only the tips and the bottom
                // layout; other views keep their earlier visibility.
                when (dataSource?.status) {
                    "1" -> {
                        binding.llBottomLayout.visible()
                        binding.txvParkSpaceTip.visible()
                        binding.txvOccupyTips.visible()
                        binding.txvOrderPriceTitle.gone()
                        binding.txvOrderPrice.gone()
                        binding.txvOrderPayment.gone()
                    }
                    "2" -> {
                        binding.llBottomLayout.visible()
                        binding.txvParkSpaceTip.gone()
                        binding.txvOccupyTips.visible()
                        binding.txvOrderPriceTitle.visible()
                        binding.txvOrderPrice.visible()
                        binding.txvOrderPayment.visible()
                    }
                    "3" -> {
                        binding.llBottomLayout.visible()
                        binding.txvParkSpaceTip.gone()
                        binding.txvOccupyTips.visible()
                        binding.txvOrderPriceTitle.visible()
                        binding.txvOrderPrice.visible()
                        binding.txvOrderPayment.gone()
                    }
                    "4" -> {
                        binding.llBottomLayout.gone()
                        binding.txvOccupyTips.gone()
                        binding.txvParkSpaceTip.gone()
                        binding.txvOrderPriceTitle.gone()
                        binding.txvOrderPrice.gone()
                        binding.txvOrderPayment.gone()
                    }
                    else -> {
                        binding.txvOccupyTips.gone()
                        binding.llBottomLayout.gone()
                    }
                }
            } else {
                showLoadSirError()
                it.message?.let { it1 -> showToast(it1) }
            }
        }

        // cashier eventBus
        LiveEventBus.get("EVENT_CASHIER", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                showLockDialog(it)
                dismissKProgressHUDDialog()
            }
        }

        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                showLockDialog(it)
                dismissKProgressHUDDialog()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The HUD shown here is dismissed when the cashier result returns or when a cashier event
        // arrives. Values are read from the last settlement result, so a null result sends amount
        // 0.00 and null codes.
        binding.txvOrderPayment.setOnClickListener {
            showKProgressHUDDialog(null)
            val dataSource = parkSpaceSettlementViewModel.settlementInfo.value?.data
            val intent = Intent(this@ParkSpaceSettlementActivity, CashierActivity::class.java)
            intent.putExtra("BUNDLE_CHARGING_AMOUNT", dataSource?.actualAmount ?: 0.00)
            intent.putExtra("BUNDLE_ORDER_CODE", dataSource?.mainOrderCode)
            intent.putExtra("BUNDLE_OCC_CODE", dataSource?.orderCode)
            // Action type "11" is the value this screen always sends to CashierActivity.
            intent.putExtra("BUNDLE_ACTION_TYPE", "11")
            intent.putExtra("BUNDLE_STATION_ID", dataSource?.stationId)
            intent.putExtra("BUNDLE_CARRIER_ID", dataSource?.carrierId)
            cashierActivityLauncher.launch(intent)
        }

        binding.txvStationName.setOnClickListener {
            val dataSource = parkSpaceSettlementViewModel.settlementInfo.value?.data
            // Navigation happens only when a settlement with a station id has loaded.
            dataSource?.stationId?.let{
                navigateStationDetailActivity(this , it)
            }
        }

        binding.imvCopyOrderCode.run {
            setOnClickListener {
                // Clicks are disabled for 1500 ms to debounce repeated copies. The re-enable runs
                // even when there is no order code to copy.
                isClickable = false
                val dataSource = parkSpaceSettlementViewModel.settlementInfo.value?.data
                dataSource?.orderCode?.let { orderCode ->
                    Utils.copyText(this@ParkSpaceSettlementActivity, orderCode)
                    showToast("订单编号复制成功")
                }
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }

        binding.srlOccupyRefresh.setOnRefreshListener {
            // Re-requests with the current orderCode, including "" if none was found at startup.
            parkSpaceSettlementViewModel.occupySettlement(orderCode)
        }
    }

    /**
     * Holds the last shown dialog so a new message can dismiss it before replacing it.
     */
    private var dialogKnow: CommonKnowDialog? = null

    fun showLockDialog(message: String) {
        // An empty message only dismisses the existing dialog. The stale reference stays in
        // dialogKnow.
        dialogKnow?.dismiss()
        if (message.isNotEmpty()) {
            // Turns literal backslash-n sequences in the event text into real line breaks.
            dialogKnow = CommonKnowDialog(message = message.replace("\\n", "\n"),)
            dialogKnow!!.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                // Confirming does nothing beyond the dialog's own handling.
                override fun onDialogOK() {

                }
            })

            // Uses the tag "Lock" in the fragment manager.
            dialogKnow!!.show(supportFragmentManager, "Lock")
        }

    }

    /**
     * Gives the three info cards a white background with a 15 dp corner radius and a 2 dp
     * bg_shadow shadow with zero x and y offset.
     */
    private fun loadShadowView() {
        val viewList = listOf(
            binding.llStationInfo,
            binding.llOccupyInfo,
            binding.llMoneyInfo
        )

        for (view in viewList) {
            ShadowDrawable.setShadowDrawable(
                view,
                ContextCompat.getColor(this, R.color.white),
                15.getDp2px(),
                ContextCompat.getColor(this, R.color.bg_shadow),
                2.getDp2px(),
                0,
                0
            )
        }
    }

}
